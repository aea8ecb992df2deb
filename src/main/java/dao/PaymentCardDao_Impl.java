package dao;

import androidx.room.RoomDatabase;

/**
 * What Room's compiler makes of PaymentCardDao (written by hand: no annotation processor runs).
 */
public final class PaymentCardDao_Impl implements PaymentCardDao {
    /** The database (Room's __db). */
    public final RoomDatabase database;

    public PaymentCardDao_Impl(RoomDatabase database) {
        this.database = database;
    }
}
