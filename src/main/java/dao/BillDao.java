package dao;

import androidx.room.Dao;

/**
 * The bills' table. No built screen queries it.
 */
@Dao
public interface BillDao {
}
