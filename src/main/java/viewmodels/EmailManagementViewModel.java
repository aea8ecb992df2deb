package viewmodels;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import dagger.hilt.android.lifecycle.HiltViewModel;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.dto.error.Error;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.base.SuccessResponse;

import javax.inject.Inject;

/**
 * State of EmailManagementActivity. The screen sends the address over a socket pair built from
 * context and socketSession: for a sign-in ("initSignIn") or for a change of the signed-in user's
 * address ("changeEmail"). The answers come back here (EmailResponseConsumer).
 */
@HiltViewModel
public class EmailManagementViewModel extends ViewModel {
    /** The code went out to the address. */
    public final MutableLiveData<Boolean> responseState = new MutableLiveData<>();
    /** Sign-in: the server's reason for refusing the address. */
    public final MutableLiveData<String> failureMessage = new MutableLiveData<>();
    /** Sign-in: no user has this address (a string resource). */
    public final MutableLiveData<Integer> emailError = new MutableLiveData<>();
    /** Change: the server's reason for refusing the address. */
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /** Sign-in: the request's stream failed. */
    public final MutableLiveData<Boolean> networkError = new MutableLiveData<>();
    /** Change: the address belongs to another user (a string resource). */
    public final MutableLiveData<Integer> errorType = new MutableLiveData<>();
    /** Change: the request's stream failed. */
    public final MutableLiveData<Boolean> serviceNotConnected = new MutableLiveData<>();
    /** Change: the user's session is not valid any more (the server's reason). */
    public final MutableLiveData<String> errorReason = new MutableLiveData<>();

    /** The socket settings the parent Scarlet is built from. */
    public final Application context;
    /** The lifecycle of this view model's sockets; the activity creates it on the first submit. */
    public LifecycleRegistry socketSession;

    @Inject
    public EmailManagementViewModel(Application context) {
        this.context = context;
    }

    /** The sign-in request's answer; 404 means no user has the address. */
    public void onLoginResponse(SuccessResponse<Object> response) {
        if ("Success".equals(response.getType())) {
            responseState.postValue(true);
        } else if (status(response.getError()) == 404) {
            emailError.postValue(R.string.email_management_unknown_email);
        } else {
            failureMessage.postValue(message(response.getError()));
        }
    }

    public void onLoginFailure(Throwable error) {
        networkError.postValue(true);
    }

    /** The change request's answer; 406 means the address is taken, 401 a session that ended. */
    public void onChangeResponse(SuccessResponse<Object> response) {
        if ("Success".equals(response.getType())) {
            responseState.postValue(true);
        } else if (status(response.getError()) == 406) {
            errorType.postValue(R.string.taken_email_error);
        } else if (status(response.getError()) == 401) {
            errorReason.postValue(message(response.getError()));
        } else {
            errorMessage.postValue(message(response.getError()));
        }
    }

    public void onChangeFailure(Throwable error) {
        serviceNotConnected.postValue(true);
    }

    private static int status(Error error) {
        return error == null || error.getStatus() == null ? 0 : error.getStatus();
    }

    private static String message(Error error) {
        return error == null ? null : error.getMessage();
    }

    /** Closes the sockets of this view model. */
    @Override
    protected void onCleared() {
        if (socketSession != null) {
            socketSession.onNext(LifecycleState.Destroyed.INSTANCE);
        }
    }
}
