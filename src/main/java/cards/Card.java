package cards;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A payment card (table payment_cards). createdAt is in epoch milliseconds.
 */
@Entity(tableName = "payment_cards")
public class Card {
    @PrimaryKey
    @NonNull
    public String id = "";
    public String number;
    public String wspayNumber;
    public String expiryDate;
    public String token;
    public String username;
    public boolean isDefault;
    public String type;
    public long createdAt;
}
