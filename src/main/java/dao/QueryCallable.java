package dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import eu.lorvetro.nisgodrive.db.Offer;
import eu.lorvetro.nisgodrive.db.Station;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room's query Callables of the DAOs, in one class: the id picks the query and the DAO it reads
 * through. 1: an offer by id (OfferDao_Impl), 4: every station (StationDao_Impl). The by-id read
 * gives null when no row has the id, which ends its Single in an error; it releases its query when
 * done. The stations' read runs again on each change of its table, so its query is released with
 * the Callable.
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
            default:
                return readStations(((StationDao_Impl) dao).database);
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
                offer.barcode = cursor.getString(CursorUtil.getColumnIndexOrThrow(cursor, "barcode"));
            }
            return offer;
        } finally {
            cursor.close();
            query.release();
        }
    }

    private List<Station> readStations(RoomDatabase database) {
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int latitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int longitudeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int fuelsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fuels");
            int servicesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "services");
            List<Station> stations = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Station station = new Station();
                station.id = cursor.getString(idIndex);
                station.name = cursor.getString(nameIndex);
                station.latitude = cursor.getDouble(latitudeIndex);
                station.longitude = cursor.getDouble(longitudeIndex);
                station.fuels = cursor.getString(fuelsIndex);
                station.services = cursor.getString(servicesIndex);
                stations.add(station);
            }
            return stations;
        } finally {
            cursor.close();
        }
    }

    @Override
    protected void finalize() {
        if (id == 4) {
            query.release();
        }
    }
}
