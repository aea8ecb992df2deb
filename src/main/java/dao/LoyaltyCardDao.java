package dao;

import androidx.room.Dao;

/**
 * The loyalty cards' table. No screen queries it.
 */
@Dao
public interface LoyaltyCardDao {
}
