package dao;

import androidx.room.RoomDatabase;

/**
 * What Room's compiler makes of LoyaltyCardDao (written by hand: no annotation processor runs).
 */
public final class LoyaltyCardDao_Impl implements LoyaltyCardDao {
    /** The database (Room's __db). */
    public final RoomDatabase database;

    public LoyaltyCardDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
