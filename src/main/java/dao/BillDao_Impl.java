package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.lorvetro.nisgodrive.db.Bill;

import io.reactivex.Single;
import java.util.List;

/**
 * What Room's compiler makes of BillDao (written by hand: no annotation processor runs).
 */
public final class BillDao_Impl implements BillDao {
    /** The database (Room's __db); the screens reach its invalidation tracker through it. */
    public final RoomDatabase database;
    private final EntityInsertionAdapter<Bill> insertionAdapter;

    public BillDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Bill>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `bills` (`id`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Bill entity) {
                statement.bindString(1, entity.id);
            }
        };
    }

    @Override
    public void insertAll(List<Bill> bills) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(bills);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<Bill> getBill(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM bills where id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return Single.fromCallable(new QueryCallable(this, query, 5));
    }
}
