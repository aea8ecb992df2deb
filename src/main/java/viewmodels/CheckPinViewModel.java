package viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import dagger.hilt.android.lifecycle.HiltViewModel;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.pin.CheckPinDto;

import javax.inject.Inject;

import prefs.PreferencesHelper;

/**
 * State of CheckPinActivity. The activity sends the PIN over a socket pair built from
 * application and lifecycleRegistry; the answer comes back through onCheckPinResponse.
 */
@HiltViewModel
public class CheckPinViewModel extends ViewModel {
    /** Whether a PIN was ever created on this device. */
    public final MutableLiveData<Boolean> pinCreated;
    /** The string resource of the message for a refused check. */
    public final MutableLiveData<Integer> error = new MutableLiveData<>();
    /** The fueling token of an accepted PIN. */
    public final MutableLiveData<String> success = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    /** The application the parent Scarlet is built from. */
    public final Application application;
    /** The lifecycle of this view model's sockets; the activity creates it on the first check. */
    public LifecycleRegistry lifecycleRegistry;

    @Inject
    public CheckPinViewModel(Application application, PreferencesHelper prefs) {
        this.application = application;
        this.pinCreated = new MutableLiveData<>((Boolean) prefs.get(Boolean.FALSE, "spPinCreated"));
    }

    /** Error code 8 is a wrong PIN; any other error gets the general message. */
    public void onCheckPinResponse(CheckPinDto response) {
        loading.postValue(false);
        if ("Success".equals(response.getType())) {
            success.postValue(response.getFuelingToken());
        } else if (response.getError() != null && Integer.valueOf(8).equals(response.getError().getErrorCode())) {
            error.postValue(R.string.pin_error);
        } else {
            error.postValue(R.string.default_error);
        }
    }

    /** Closes the sockets of this view model. */
    @Override
    protected void onCleared() {
        if (lifecycleRegistry != null) {
            lifecycleRegistry.onNext(LifecycleState.Destroyed.INSTANCE);
        }
    }
}
