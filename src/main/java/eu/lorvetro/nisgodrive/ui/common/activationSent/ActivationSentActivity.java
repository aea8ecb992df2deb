/*
 * Shows the screen after an activation email is sent, and lets the user either resend the code, up
 * to a retry limit, or go on to code entry. The email and a "type" come from intent extras. Type
 * "activation_register" sends the resend through the injected presenter, while
 * "ACTIVATION_EDIT_MAIL" opens a socket service here and listens for its answer. Both paths end in
 * hideLoader and enableOrDisableResend, which count attempts in numberOfRetry and re-enable the
 * resend button only below three. The presenter must be injected and attached in onCreate before
 * any click, and it is detached in onDestroy.
 */
package eu.lorvetro.nisgodrive.ui.common.activationSent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.ResendNewEmailActivationCodeService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.ResendNewEmailActivationEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ActivationSentActivity extends BaseActivity implements ActivationSentMvpView {

    @Inject
    ActivationSentPresenter<ActivationSentMvpView> presenter;
    @BindView(R.id.activationSentContainer)
    ConstraintLayout root;
    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.stepImage)
    ImageView stepImage;
    @BindView(R.id.activationSentSendAgain)
    Button activationSentSendAgain;
    @BindView(R.id.activationSentNextButton)
    ConstraintLayout activationSentNextButton;
    @BindView(R.id.activationSentProgressBar)
    ProgressBar activationSentProgressBar;
    /**
     * Counts answered resend attempts and is compared against 3 in onResume and
     * enableOrDisableResend; once it reaches 3, the resend button is never re-enabled.
     */
    private int numberOfRetry = 0;
    /**
     * Stays empty unless an "email" extra is given; goNext forwards it only when it is non-empty.
     */
    String email = "";
    /**
     * Chooses the resend path and defaults to the register flow when there is no "type" extra. Any
     * other value makes resendCode do nothing after the network check.
     */
    private String type = "activation_register";

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ActivationSentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activation_sent);

        // Extras are read before injection and binding. A missing or null string leaves the
        // default in place.
        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getString("email") != null)
            email = getIntent().getExtras().getString("email");

        if (getIntent() != null && getIntent().getExtras() != null &&
                getIntent().getExtras().getString("type") != null)
            type = getIntent().getExtras().getString("type");

        // Injection has to come before presenter.onAttach, or presenter is still null. Binding has
        // to come before stepImage is used below.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(this);

        numberOfRetry = 0;

        // The edit-mail flow hides the step indicator with INVISIBLE, so the layout keeps its
        // space.
        if (type.equals("ACTIVATION_EDIT_MAIL")) {
            stepImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the controls that back, goNext or resendCode disabled, and hides any leftover
        // progress bar. Resend stays off once three attempts are used.
        hideLoader();
        backButton.setEnabled(true);
        activationSentNextButton.setEnabled(true);
        if(numberOfRetry < 3)
            activationSentSendAgain.setEnabled(true);
    }

    @OnClick(R.id.backButton)
    void back() {
        // Disabled so that a second tap cannot arrive while finish runs.
        backButton.setEnabled(false);
        finish();
    }

    @Override
    protected void onDestroy() {
        presenter.onDetach();
        super.onDestroy();
    }

    @Override
    @OnClick(R.id.activationSentSendAgain)
    public void resendCode() {
        Logger.d("resendEmail","resend: " + type );
        // Drops the presenter's listeners from an earlier resend, so old answers don't update the
        // view again or count twice.
        presenter.clearDisposable();
        // When NetworkUtils reports no connection, the method returns without showing the spinner
        // or changing the retry count.
        if(!NetworkUtils.networkCheck(this, root))
            return;

        RequestResponseSocket socket;

        if (type.equals("activation_register")) {
            Logger.d("resend","register");
            activationSentProgressBar.setVisibility(View.VISIBLE);
            // Stays disabled until an answer arrives. The presenter's callbacks then call
            // enableOrDisableResend, which decides whether to enable it again.
            activationSentSendAgain.setEnabled(false);

            presenter.sendActivationCodeEmail(email);
        }else if (type.equals("ACTIVATION_EDIT_MAIL")) {
            Logger.d("resend","email");
            activationSentProgressBar.setVisibility(View.VISIBLE);
            activationSentSendAgain.setEnabled(false);

            // The socket supplies a request service that emits the resend event and a response
            // service that carries the server's answer. Both subscriptions below are tied to this
            // activity's lifecycle through bindToLifecycle.
            socket = SocketClient.getResendNewEmailActivationCode(getApplication(), getLifecycleRegistry());
            ((ResendNewEmailActivationCodeService) socket.getRequestService())
                    .observeWebSocketEvent()
                    .filter(socketIoEvent -> socketIoEvent instanceof SocketIoEvent.OnConnectionOpened)
                    .map(resendActivationCodeAnswer -> {
                        ResendNewEmailActivationEvent event = new ResendNewEmailActivationEvent(email);
                        return ((ResendNewEmailActivationCodeService) socket.getRequestService()).resendNewEmailActivationCode(event);
                    })
                    .filter(response -> Boolean.valueOf(response))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(
                            resendActivationCode -> {
                                com.orhanobut.logger.Logger.d("Resend new email activation code sent!");
                            },
                            throwable -> {
                                com.orhanobut.logger.Logger.e("Resend new email activation code failed", throwable);
                            }
                    );

            ((ResendNewEmailActivationCodeService) socket.getResponseService())
                    .observeResendNewEmailACtivationCode()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(
                            response -> {
                                // A "Success" answer shows the confirmation, an error status of
                                // 406 shows the limit-reached message, and anything else shows the
                                // generic error. Every branch, and the error path below, counts
                                // one attempt.
                                if (response.getType().equals("Success")) {
                                    hideLoader();
                                    showMessage(CommonUtils.getString(R.string.activation_resend));
                                } else if (response.getError().getStatus().equals(406)) {
                                    hideLoader();
                                    onError(CommonUtils.getString(R.string.resend_email_limit_reached));
                                } else {
                                    hideLoader();
                                    onError(CommonUtils.getString(R.string.default_error));
                                }
                                enableOrDisableResend();
                            },
                            throwable -> {
                                hideLoader();
                                onError(CommonUtils.getString(R.string.default_error));
                                enableOrDisableResend();
                            }
                    );
        }
    }

    @Override
    @OnClick(R.id.activationSentNextButton)
    public void goNext() {
        //Next button functionality
        activationSentNextButton.setEnabled(false);
        presenter.clearDisposable();
        // The type is forwarded so that the next screen follows the same flow.
        Intent intent = ActivationActivity.getStartIntent(this);
        intent.putExtra("type" , type);
        if(!email.isEmpty())
            intent.putExtra("email", email);
        startActivity(intent);
        // Finishing takes this screen off the back stack, so Back from the next screen does not
        // return here.
        finish();
    }

    @Override
    public void enableOrDisableResend() {
        // Increments before the check, so with numberOfRetry at 2 the next answer raises it to 3
        // and the button stays disabled.
        numberOfRetry ++;
        if (numberOfRetry < 3) {
            activationSentSendAgain.setEnabled(true);
        }
    }

    @Override
    public void hideLoader() { activationSentProgressBar.setVisibility(View.INVISIBLE);}
}
