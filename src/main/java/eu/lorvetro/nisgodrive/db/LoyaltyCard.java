package eu.lorvetro.nisgodrive.db;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A loyalty card (table loyalty_cards).
 */
@Entity(tableName = "loyalty_cards")
public class LoyaltyCard {
    @PrimaryKey
    @NonNull
    public String id = "";
}
