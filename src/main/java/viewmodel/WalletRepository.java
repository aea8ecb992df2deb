package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

/** The prepaid balance: the amount, in the app's price format, that the approved preauthorization holds for fueling. */
public final class WalletRepository {
    final MutableLiveData<String> balance = new MutableLiveData<>();

    public LiveData<String> getBalance() {
        return balance;
    }
}
