package dao;

import androidx.room.Dao;

/**
 * The banks' table. No built screen queries it.
 */
@Dao
public interface BankDao {
}
