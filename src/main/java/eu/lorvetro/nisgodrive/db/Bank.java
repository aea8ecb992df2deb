package eu.lorvetro.nisgodrive.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An m-banking bank (table banks), counted by the cards screen.
 */
@Entity(tableName = "banks")
public class Bank {
    @PrimaryKey
    @NonNull
    public String id = "";
}
