/*
 * Writes a batch of stations in one transaction, through an insertion adapter that binds each
 * station to an INSERT OR REPLACE statement. A row with the same key replaces the stored one.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.lorvetro.nisgodrive.db.Station;

import java.util.List;

/**
 * What Room's compiler makes of StationDao (written by hand: no annotation processor runs).
 */
public final class StationDao_Impl implements StationDao {
    /** The database (Room's __db); the screens reach its invalidation tracker through it. */
    public final RoomDatabase database;
    private final EntityInsertionAdapter<Station> insertionAdapter;

    public StationDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Station>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `stations` (`id`,`name`,`latitude`,`longitude`,`fuels`,`services`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Station entity) {
                // The id has no null branch, so each station needs an id; name, fuels and services
                // become NULL when null.
                statement.bindString(1, entity.id);
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                // Coordinates are bound as doubles with no null case, in columns 3 and 4 as the
                // statement orders them.
                statement.bindDouble(3, entity.latitude);
                statement.bindDouble(4, entity.longitude);
                if (entity.fuels == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.fuels);
                }
                if (entity.services == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.services);
                }
            }
        };
    }

    @Override
    public void insertAll(List<Station> stations) {
        // Room throws here if the call is made inside a coroutine transaction, where this blocking
        // path may not run.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(stations);
            database.setTransactionSuccessful();
        } finally {
            // This always runs, and it commits only after setTransactionSuccessful, so one failing
            // row rolls back the whole list.
            database.endTransaction();
        }
    }
}
