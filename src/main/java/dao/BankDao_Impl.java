package dao;

import androidx.room.RoomDatabase;

/**
 * What Room's compiler makes of BankDao (written by hand: no annotation processor runs).
 */
public final class BankDao_Impl implements BankDao {
    /** The database (Room's __db). */
    public final RoomDatabase database;

    public BankDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
