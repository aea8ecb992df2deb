package dao;

import androidx.room.RoomDatabase;

/**
 * What Room's compiler makes of BillDao (written by hand: no annotation processor runs).
 */
public final class BillDao_Impl implements BillDao {
    /** The database (Room's __db). */
    public final RoomDatabase database;

    public BillDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
