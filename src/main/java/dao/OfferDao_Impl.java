/*
 * Writes a batch of offers to the offers table in one transaction. The insertion adapter holds the
 * INSERT OR REPLACE statement and binds each offer to it, and insertAll runs it for every item of
 * the list.
 */
package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.lorvetro.nisgodrive.db.Offer;

import java.util.List;

/**
 * What Room's compiler makes of OfferDao (written by hand: no annotation processor runs).
 */
public final class OfferDao_Impl implements OfferDao {
    /** The database (Room's __db); the screens reach its invalidation tracker through it. */
    public final RoomDatabase database;
    private final EntityInsertionAdapter<Offer> insertionAdapter;

    public OfferDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Offer>(database) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `offers` (`id`,`name`,`description`,`images`,`barcode`) VALUES (?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Offer entity) {
                // The id is bound without a null check, so every offer must carry an id; the other
                // four columns take NULL when their field is null.
                statement.bindString(1, entity.id);
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                if (entity.description == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.description);
                }
                if (entity.images == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.images);
                }
                if (entity.barcode == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.barcode);
                }
            }
        };
    }

    @Override
    public void insertAll(List<Offer> offers) {
        // Room throws here if the call is made inside a coroutine transaction, where this blocking
        // path is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(offers);
            database.setTransactionSuccessful();
        } finally {
            // Sits in finally, so the transaction always ends; it commits only if
            // setTransactionSuccessful was reached, and otherwise a failure on any offer rolls
            // back the whole batch.
            database.endTransaction();
        }
    }
}
