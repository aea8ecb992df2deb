package dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.lorvetro.nisgodrive.db.Bank;

import java.util.List;

/**
 * What Room's compiler makes of BankDao (written by hand: no annotation processor runs).
 */
public final class BankDao_Impl implements BankDao {
    /** The database (Room's __db); the screens reach its invalidation tracker through it. */
    public final RoomDatabase database;
    private final EntityInsertionAdapter<Bank> insertionAdapter;

    public BankDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Bank>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `banks` (`id`) VALUES (?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Bank entity) {
                statement.bindString(1, entity.id);
            }
        };
    }

    @Override
    public void insertAll(List<Bank> banks) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(banks);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<Integer> count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM banks", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"banks"}, false,
                new QueryCallable(this, query, 2));
    }
}
