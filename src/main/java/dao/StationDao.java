/*
 * Declares one write for the stations table: a batch insert where a row with an existing key
 * replaces the stored one.
 */
package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import eu.lorvetro.nisgodrive.db.Station;

import java.util.List;

/**
 * The stations of the map screen.
 */
@Dao
public interface StationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Station> stations);
}
