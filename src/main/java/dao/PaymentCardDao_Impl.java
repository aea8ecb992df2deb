package dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import cards.Card;

/**
 * What Room's compiler makes of PaymentCardDao (written by hand: no annotation processor runs).
 */
public final class PaymentCardDao_Impl implements PaymentCardDao {
    /** The database (Room's __db); the screens reach its invalidation tracker through it. */
    public final RoomDatabase database;
    private final EntityInsertionAdapter<Card> insertionAdapter;

    public PaymentCardDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Card>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `payment_cards` (`id`,`number`,`wspayNumber`,`expiryDate`,`token`,`username`,`isDefault`,`type`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Card entity) {
                statement.bindString(1, entity.id);
                if (entity.number == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.number);
                }
                if (entity.wspayNumber == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.wspayNumber);
                }
                if (entity.expiryDate == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.expiryDate);
                }
                if (entity.token == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.token);
                }
                if (entity.username == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.username);
                }
                statement.bindLong(7, entity.isDefault ? 1 : 0);
                if (entity.type == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.type);
                }
                statement.bindLong(9, entity.createdAt);
            }
        };
    }

    @Override
    public void insertCard(Card card) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(card);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public LiveData<Integer> count() {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM payment_cards", 0);
        return database.getInvalidationTracker().createLiveData(new String[]{"payment_cards"}, false,
                new QueryCallable(this, query, 3));
    }
}
