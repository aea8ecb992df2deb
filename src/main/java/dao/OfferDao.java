package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import eu.lorvetro.nisgodrive.db.Offer;

import io.reactivex.Single;

import java.util.List;

/**
 * The offers of the offer details screen.
 */
@Dao
public interface OfferDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Offer> offers);

    /** Runs when subscribed; an id with no offer ends in an error. */
    @Query("SELECT * FROM offers where id = ?")
    Single<Offer> getOffer(String id);
}
