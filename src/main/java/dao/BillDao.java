package dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import eu.lorvetro.nisgodrive.db.Bill;

import io.reactivex.Single;

import java.util.List;

/**
 * The bills of the bill details screen.
 */
@Dao
public interface BillDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Bill> bills);

    /** Runs when subscribed; an id with no bill ends in an error. */
    @Query("SELECT * FROM bills where id = ?")
    Single<Bill> getBill(String id);
}
