package eu.lorvetro.nisgodrive.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A bill (table bills), read by its id.
 */
@Entity(tableName = "bills")
public class Bill {
    @PrimaryKey
    @NonNull
    public String id = "";
}
