package eu.lorvetro.nisgodrive.db;

import O8.e_2;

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

import p8.j_2;

import schema.AppDatabaseOpenDelegate;

import x0.b_2;

/**
 * Every DAO is created lazily, at most once per database instance, and then reused.
 */
public final class AppDatabase_Impl extends AppDatabase {
    /**
     * The DAO fields are volatile so a DAO published inside the lock is seen fully built by
     * threads that read it without the lock.
     */
    public volatile LoyaltyCardDao loyaltyCardDao;
    public volatile PaymentCardDao paymentCardDao;
    public volatile StationDao stationDao;
    public volatile BillDao billDao;
    public volatile OfferDao offerDao;
    public volatile BankDao bankDao;

    @Override
    public final x0.k_2 e() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // Lists the six table names this database tracks; a new table needs its name added here.
        return new x0.k_2(this, hashMap, hashMap2, "loyalty_cards", "payment_cards", "stations", "bills", "offers", "banks");
    }

    @Override
    public final B0.d_2 f(b_2 config) {
        // The two hash strings are passed through as given; changing the schema without changing
        // them leaves them out of step with it.
        e_2 open = new e_2(config, new AppDatabaseOpenDelegate(this), "f84b09e953ff5c688eef9fa59efca7e1", "0595f8073496875a06e31a4adf62ab07");
        Context context = config.a;
        j_2.f(context, "context");
        B0.b_2 helper = new B0.b_2(context, config.b, open, false, false);
        // The helper is built with both trailing flags false and handed to the factory from the
        // config.
        return config.c.g(helper);
    }

    @Override
    public final List g(LinkedHashMap map) {
        // Returns a new empty list on every call, whatever map is passed.
        return new ArrayList();
    }

    @Override
    public final Set i() {
        // Returns a new empty set on every call.
        return new HashSet();
    }

    @Override
    public final Map j() {
        // No DAO needs type converters.
        HashMap result = new HashMap();
        // Every DAO class needs an entry here, even an empty one; add new DAOs the same way.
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
        // The fast path skips the lock once the DAO exists. The value is copied inside the lock so
        // the return does not read the field a second time.
        if (this.billDao != null) {
            return this.billDao;
        }
        // This locks on the database object itself, so it shares that lock with any other code
        // that synchronizes on this instance.
        synchronized (this) {
            if (this.billDao == null) {
                this.billDao = new BillDao(this);
            }
            billDao = this.billDao;
        }
        return billDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final BankDao getBankDao() {
        BankDao bankDao;
        if (this.bankDao != null) {
            return this.bankDao;
        }
        synchronized (this) {
            if (this.bankDao == null) {
                this.bankDao = new BankDao(this);
            }
            bankDao = this.bankDao;
        }
        return bankDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final OfferDao getOfferDao() {
        OfferDao offerDao;
        if (this.offerDao != null) {
            return this.offerDao;
        }
        synchronized (this) {
            if (this.offerDao == null) {
                this.offerDao = new OfferDao(this);
            }
            offerDao = this.offerDao;
        }
        return offerDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final LoyaltyCardDao getLoyaltyCardDao() {
        LoyaltyCardDao loyaltyCardDao;
        if (this.loyaltyCardDao != null) {
            return this.loyaltyCardDao;
        }
        synchronized (this) {
            if (this.loyaltyCardDao == null) {
                this.loyaltyCardDao = new LoyaltyCardDao(this);
            }
            loyaltyCardDao = this.loyaltyCardDao;
        }
        return loyaltyCardDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final PaymentCardDao getPaymentCardDao() {
        PaymentCardDao paymentCardDao;
        if (this.paymentCardDao != null) {
            return this.paymentCardDao;
        }
        synchronized (this) {
            if (this.paymentCardDao == null) {
                this.paymentCardDao = new PaymentCardDao(this);
            }
            paymentCardDao = this.paymentCardDao;
        }
        return paymentCardDao;
    }

    @Override // eu.lorvetro.nisgodrive.db.AppDatabase
    public final StationDao getStationDao() {
        StationDao stationDao;
        if (this.stationDao != null) {
            return this.stationDao;
        }
        synchronized (this) {
            if (this.stationDao == null) {
                this.stationDao = new StationDao(this);
            }
            stationDao = this.stationDao;
        }
        return stationDao;
    }
}
