package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;

import eu.lorvetro.nisgodrive.db.Offer;

import java.util.List;

/**
 * The offers of the offer details screen.
 */
@Dao
public interface OfferDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Offer> offers);
}
