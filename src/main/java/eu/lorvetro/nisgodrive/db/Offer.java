package eu.lorvetro.nisgodrive.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An offer (table offers), read by its id. images holds the gallery's image URLs joined by
 * commas (ActionResponseDtoKt: toSavingString, getActionList).
 */
@Entity(tableName = "offers")
public class Offer {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String name;
    public String description;
    public String images;
}
