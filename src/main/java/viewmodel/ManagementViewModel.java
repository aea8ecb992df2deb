package viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import dagger.hilt.android.lifecycle.HiltViewModel;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;

import javax.inject.Inject;

import prefs.PreferencesHelper;

/**
 * State of PhoneManagementActivity. The activity sends the number over a socket pair built from
 * application and session; the answer comes back through onPhoneResponse (onSignUpResponse for
 * a sign-up).
 */
@HiltViewModel
public class ManagementViewModel extends ViewModel {
    /** The preference the app keeps the user's phone in. */
    private static final String USER_PHONE = "USER_PHONE";

    /** The string resource of a message for the user. */
    public final MutableLiveData<Integer> statusMessage = new MutableLiveData<>();
    /** The string resource of the message for a refused number. */
    public final MutableLiveData<Integer> errorEvent = new MutableLiveData<>();
    /** True once the backend has sent the code: the screen goes on to the code. */
    public final MutableLiveData<Boolean> successEvent = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    /** True when the screen is done. */
    public final MutableLiveData<Boolean> finishEvent = new MutableLiveData<>();
    /** True once a code went out to the number. */
    public final MutableLiveData<Boolean> codeSent = new MutableLiveData<>();
    /** Whether the number may be sent. */
    public final MutableLiveData<Boolean> phoneValid = new MutableLiveData<>();
    /** The error code of the last answer, 0 for a success. */
    public final MutableLiveData<Integer> resultCode = new MutableLiveData<>();
    /** The application the parent Scarlet is built from. */
    public final Application application;
    /** The lifecycle of this view model's sockets; the activity creates it on the first request. */
    public LifecycleRegistry session;
    private final PreferencesHelper prefs;

    @Inject
    public ManagementViewModel(Application application, PreferencesHelper prefs) {
        this.application = application;
        this.prefs = prefs;
    }

    /** The answer to a sign-up by phone: the number the backend took is the user's. */
    public void onSignUpResponse(SuccessResponse<Object> response, String phone) {
        if ("Success".equals(response.getType())) {
            prefs.put(phone, USER_PHONE);
        }
        onPhoneResponse(response);
    }

    /** The answer to a sign-up or change of number. Error code 17 is a number someone else has. */
    public void onPhoneResponse(SuccessResponse<Object> response) {
        loadingState.postValue(false);
        if ("Success".equals(response.getType())) {
            resultCode.postValue(0);
            codeSent.postValue(true);
            statusMessage.postValue(R.string.phone_code_sent);
            successEvent.postValue(true);
        } else {
            Integer code = response.getError() == null ? null : response.getError().getErrorCode();
            resultCode.postValue(code);
            errorEvent.postValue(Integer.valueOf(17).equals(code) ? R.string.phone_exists : R.string.default_error);
        }
    }

    /** The request or its answer failed on the way. */
    public void onRequestFailed(Throwable error) {
        loadingState.postValue(false);
        errorEvent.postValue(R.string.default_error);
    }

    /** Closes the sockets of this view model. */
    @Override
    protected void onCleared() {
        if (session != null) {
            session.onNext(LifecycleState.Destroyed.INSTANCE);
        }
    }
}
