/*
 * Room database implementation behind six tables (loyalty_cards, payment_cards, stations, bills,
 * offers, banks), with one DAO per table. createOpenHelper combines a RoomOpenHelper, built around
 * AppDatabaseOpenDelegate, with the SQLite helper factory from the configuration. Each DAO getter
 * builds its implementation on first use and caches it in a volatile field, so later calls return
 * the same instance. clearAllTables empties all six tables in one transaction, then checkpoints
 * and compacts the file.
 */
package eu.lorvetro.nisgodrive.db;

import androidx.room.RoomOpenHelper;

import android.content.Context;

import dao.BankDao;
import dao.BillDao;
import dao.LoyaltyCardDao;
import dao.OfferDao;
import dao.PaymentCardDao;
import dao.StationDao;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import schema.AppDatabaseOpenDelegate;

import androidx.room.DatabaseConfiguration;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Each DAO field starts null and is filled at most once, by its getter, while holding the lock
     * on this database. It is volatile so that the unlocked first check in the getter sees a fully
     * built instance.
     */
    public volatile LoyaltyCardDao loyaltyCardDao;
    public volatile PaymentCardDao paymentCardDao;
    public volatile StationDao stationDao;
    public volatile BillDao billDao;
    public volatile OfferDao offerDao;
    public volatile BankDao bankDao;

    @Override
    public final androidx.room.InvalidationTracker createInvalidationTracker() {
        // Both maps are empty because no table has shadow tables and no views are tracked. Changes
        // are tracked only for the six table names given after them, and the order of those names
        // matches the DELETE statements in clearAllTables.
        HashMap shadowTablesMap = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new androidx.room.InvalidationTracker(this, shadowTablesMap, viewTables, "loyalty_cards", "payment_cards", "stations", "bills", "offers", "banks");
    }

    @Override
    public final androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // RoomOpenHelper takes the two strings as the current and legacy schema identity hashes.
        // It compares them with the identity stored in an existing database file before the open
        // delegate runs.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new AppDatabaseOpenDelegate(this), "f84b09e953ff5c688eef9fa59efca7e1", "0595f8073496875a06e31a4adf62ab07");
        Context context = config.context;
        // Throws NullPointerException naming the context parameter if the configuration carries no
        // context, before any helper is built.
        Intrinsics.checkNotNullParameter(context, "context");
        androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration configuration = new androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration(context, config.name, openHelper, false, false);
        // The configuration is built with both trailing flags false and handed to the factory
        // from the config.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    public final List getAutoMigrations(Map map) {
        // No auto-migrations are declared, so each call returns a new empty list.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // There are no auto-migration specs to supply, so each call returns a new empty set.
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        // No DAO needs type converters.
        HashMap result = new HashMap();
        result.put(LoyaltyCardDao.class, Collections.emptyList());
        result.put(PaymentCardDao.class, Collections.emptyList());
        result.put(StationDao.class, Collections.emptyList());
        result.put(BillDao.class, Collections.emptyList());
        result.put(OfferDao.class, Collections.emptyList());
        result.put(BankDao.class, Collections.emptyList());
        return result;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final BillDao getBillDao() {
        BillDao billDao;
        // Fast path without locking once the DAO exists. On a miss, the null check is repeated
        // inside synchronized(this), so two threads racing here build only one BillDao_Impl and
        // both get that instance.
        if (this.billDao != null) {
            return this.billDao;
        }
        synchronized (this) {
            if (this.billDao == null) {
                this.billDao = new dao.BillDao_Impl(this);
            }
            billDao = this.billDao;
        }
        return billDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final BankDao getBankDao() {
        BankDao bankDao;
        // Same locked lazy creation as getBillDao, for the bank DAO.
        if (this.bankDao != null) {
            return this.bankDao;
        }
        synchronized (this) {
            if (this.bankDao == null) {
                this.bankDao = new dao.BankDao_Impl(this);
            }
            bankDao = this.bankDao;
        }
        return bankDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final OfferDao getOfferDao() {
        OfferDao offerDao;
        // Same locked lazy creation as getBillDao, for the offer DAO.
        if (this.offerDao != null) {
            return this.offerDao;
        }
        synchronized (this) {
            if (this.offerDao == null) {
                this.offerDao = new dao.OfferDao_Impl(this);
            }
            offerDao = this.offerDao;
        }
        return offerDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final LoyaltyCardDao getLoyaltyCardDao() {
        LoyaltyCardDao loyaltyCardDao;
        // Same locked lazy creation as getBillDao, for the loyalty card DAO.
        if (this.loyaltyCardDao != null) {
            return this.loyaltyCardDao;
        }
        synchronized (this) {
            if (this.loyaltyCardDao == null) {
                this.loyaltyCardDao = new dao.LoyaltyCardDao_Impl(this);
            }
            loyaltyCardDao = this.loyaltyCardDao;
        }
        return loyaltyCardDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final PaymentCardDao getPaymentCardDao() {
        PaymentCardDao paymentCardDao;
        // Same locked lazy creation as getBillDao, for the payment card DAO.
        if (this.paymentCardDao != null) {
            return this.paymentCardDao;
        }
        synchronized (this) {
            if (this.paymentCardDao == null) {
                this.paymentCardDao = new dao.PaymentCardDao_Impl(this);
            }
            paymentCardDao = this.paymentCardDao;
        }
        return paymentCardDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final StationDao getStationDao() {
        StationDao stationDao;
        // Same locked lazy creation as getBillDao, for the station DAO.
        if (this.stationDao != null) {
            return this.stationDao;
        }
        synchronized (this) {
            if (this.stationDao == null) {
                this.stationDao = new dao.StationDao_Impl(this);
            }
            stationDao = this.stationDao;
        }
        return stationDao;
    }

    @Override
    public final void clearAllTables() {
        // Room's check here refuses to run on the main thread unless the database allows
        // main-thread queries. The deletes and VACUUM below can take a long time.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction. If any statement throws,
            // setTransactionSuccessful is skipped, endTransaction rolls back, and every table
            // keeps its rows.
            super.beginTransaction();
            db.execSQL("DELETE FROM `loyalty_cards`");
            db.execSQL("DELETE FROM `payment_cards`");
            db.execSQL("DELETE FROM `stations`");
            db.execSQL("DELETE FROM `bills`");
            db.execSQL("DELETE FROM `offers`");
            db.execSQL("DELETE FROM `banks`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs in finally, so it also runs after a rollback. The checkpoint query is made only
            // for its effect of writing the write-ahead log back into the main file, and its
            // cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when an outer transaction is
            // still open, for example when clearAllTables was called from within another
            // transaction.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * AppDatabaseOpenDelegate.onOpen lands here: the open database and the invalidation tracker's
     * start are RoomDatabase's protected members, in reach of this subclass only.
     */
    public final void onOpened(androidx.sqlite.db.SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
