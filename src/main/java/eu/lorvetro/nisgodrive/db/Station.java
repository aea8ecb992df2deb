package eu.lorvetro.nisgodrive.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A fuel station of the map (table stations).
 */
@Entity(tableName = "stations")
public class Station {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String name;
    public double latitude;
    public double longitude;
}
