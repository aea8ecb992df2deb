package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import cards.Card;

/**
 * The payment cards; the cards screen counts them.
 */
@Dao
public interface PaymentCardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertCard(Card card);

    /** Emits again whenever the payment_cards table changes. */
    @Query("SELECT COUNT(*) FROM payment_cards")
    LiveData<Integer> count();
}
