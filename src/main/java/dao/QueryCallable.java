package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import eu.lorvetro.nisgodrive.db.Bill;
import eu.lorvetro.nisgodrive.db.Offer;
import eu.lorvetro.nisgodrive.db.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's query Callables of the DAOs, in one class: the id picks the query and the DAO it reads
 * through. 1: an offer by id (OfferDao_Impl), 2: the banks' count (BankDao_Impl), 3: the payment
 * cards' count (PaymentCardDao_Impl), 4: every station (StationDao_Impl), 5: a bill by id
 * (BillDao_Impl). A by-id read gives null when no row has the id, which ends its Single in an
 * error; it releases its query when done. The others run again on each change of their table, so
 * their query is released with the Callable.
 */
public final class QueryCallable implements Callable {
    public final Object dao;
    public final RoomSQLiteQuery query;
    public final int id;

    public QueryCallable(Object dao, RoomSQLiteQuery query, int id) {
        this.dao = dao;
        this.query = query;
        this.id = id;
    }

    /** The order of the map screen's call. */
    public QueryCallable(Object dao, int id, RoomSQLiteQuery query) {
        this(dao, query, id);
    }

    @Override
    public Object call() {
        switch (id) {
            case 1:
                return readOffer(((OfferDao_Impl) dao).database);
            case 2:
                return readCount(((BankDao_Impl) dao).database);
            case 3:
                return readCount(((PaymentCardDao_Impl) dao).database);
            case 4:
                return readStations(((StationDao_Impl) dao).database);
            default:
                return readBill(((BillDao_Impl) dao).database);
        }
    }

    private Offer readOffer(RoomDatabase database) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            Offer offer = null;
            if (cursor.moveToFirst()) {
                offer = new Offer();
                offer.id = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
                offer.name = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "name"));
                offer.description = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "description"));
                offer.images = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "images"));
            }
            return offer;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private Bill readBill(RoomDatabase database) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            Bill bill = null;
            if (cursor.moveToFirst()) {
                bill = new Bill();
                bill.id = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "id"));
            }
            return bill;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private Integer readCount(RoomDatabase database) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() && !cursor.isNull(0) ? cursor.getInt(0) : null;
        } finally {
            cursor.close();
        }
    }

    private List<Station> readStations(RoomDatabase database) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            List<Station> stations = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Station station = new Station();
                station.id = cursor.getString(idIndex);
                station.name = cursor.getString(nameIndex);
                station.latitude = cursor.getDouble(latitudeIndex);
                station.longitude = cursor.getDouble(longitudeIndex);
                stations.add(station);
            }
            return stations;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        if (id >= 2 && id <= 4) {
            query.release();
        }
    }
}
