package dao;

import androidx.room.Dao;

/**
 * The payment cards' table. No built screen queries it.
 */
@Dao
public interface PaymentCardDao {
}
