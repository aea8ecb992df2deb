package dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import eu.lorvetro.nisgodrive.db.Bank;

import java.util.List;

/**
 * The m-banking banks; the cards screen counts them.
 */
@Dao
public interface BankDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Bank> banks);

    /** Emits again whenever the banks table changes. */
    @Query("SELECT COUNT(*) FROM banks")
    LiveData<Integer> count();
}
