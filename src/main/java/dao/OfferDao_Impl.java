package dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import eu.lorvetro.nisgodrive.db.Offer;

import io.reactivex.Single;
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
                return "INSERT OR REPLACE INTO `offers` (`id`,`name`,`description`,`images`) VALUES (?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, Offer entity) {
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
            }
        };
    }

    @Override
    public void insertAll(List<Offer> offers) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(offers);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Single<Offer> getOffer(String id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM offers where id = ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        return Single.fromCallable(new QueryCallable(this, query, 1));
    }
}
