/*
 * Screen where the user accepts the terms and sets two optional consents, personalized offers and
 * deals, each shown as an on/off button pair. Its mode comes from the step, type and fromProfile
 * intent extras, and the type decides whether the next button shows and where it leads. Every
 * choice is first written to DataManager. The buttons are then repainted from those stored values,
 * either by refreshFromPrefs or directly by the click handlers. After each consent change, and on
 * opening in registration or splash mode, setNewValues opens a socket connection and sends the
 * stored consents to the server.
 */
package eu.lorvetro.nisgodrive.ui.registration.agreement;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.AgreementService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.AgreementEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.utils.CardViewUtil;

import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class AgreementActivity extends BaseActivity {

    /**
     * Holds the three agreement flags that every repaint, every server send and the next button
     * read.
     */
    @Inject
    DataManager dataManager;

    @BindView(R.id.backButton)
    ImageButton backButton;

    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;

    @BindView(R.id.agreement_accept_button)
    MaterialButton agreementAcceptButton;
    @BindView(R.id.agreement_personalization_button_on)
    MaterialButton agreementPersonalizationButtonOn;
    @BindView(R.id.agreement_personalization_button_off)
    MaterialButton agreementPersonalizationButtonOff;
    @BindView(R.id.agreement_deals_button_on)
    MaterialButton agreementDealsButtonOn;
    @BindView(R.id.agreement_deals_button_off)
    MaterialButton agreementDealsButtonOff;
    @BindView(R.id.agreement_accept_text)
    TextView agreementAcceptText;
    @BindView(R.id.agreement_next_button)
    MaterialButton agreementNextButton;

    @BindView(R.id.cardBackground)
    MaterialCardView backgroundCardView;

    /**
     * These are defaults used when the intent has no matching extra; onCreate overwrites each one
     * only with a non-null string from the extras.
     */
    String step = "agreement_first";
    /**
     * The type values this class checks are AGREEMENT_REGISTRATION and AGREEMENT_FROM_SPLASH; any
     * other string takes the path with the next button hidden and the consent pairs painted from
     * storage.
     */
    String type = "AGREEMENT_REGISTRATION";
    String fromProfile = "AGREEMENT_FROM_PROFILE";
    private boolean isProfile = false;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, AgreementActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        // Injection must run before dataManager is used, and binding before backButton is.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // Each extra is checked for null before assignment, so a missing key keeps the field
        // default instead of becoming null, which would make the equals calls below throw.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("step") != null) {
            step = getIntent().getExtras().getString("step");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("type") != null) {
            type = getIntent().getExtras().getString("type");
        }
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("fromProfile") != null) {
            fromProfile = getIntent().getExtras().getString("fromProfile");
            isProfile = true;
            // The back button is visible only when a fromProfile extra was passed; otherwise it is
            // hidden.
            if (backButton != null) {
                backButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (backButton != null) {
                backButton.setVisibility(View.GONE);
            }
        }

        // Only the first step of registration clears the pin-created flag; later steps and other
        // types leave it as stored.
        if (type.equals("AGREEMENT_REGISTRATION") && step.equals("agreement_first")) {
            dataManager.setPinCreated(false);
        }
        CardViewUtil.setCornerRadius(getApplicationContext(), backgroundCardView);
        initUI();
    }

    private void initUI() {
        // Registration and splash modes show the next button and push the stored consents to the
        // server straight away. Every other type hides the next button and marks the agreement
        // accepted, because this screen has no next step then.
        if (type.equals("AGREEMENT_REGISTRATION") || type.equals("AGREEMENT_FROM_SPLASH")) {
            if (type.equals("AGREEMENT_REGISTRATION")) {
                // Registration starts with the agreement already accepted, so refreshFromPrefs
                // paints the accept button selected and the next button in the primary color.
                dataManager.setAgreementAccepted(true);
            }
            agreementNextButton.setVisibility(View.VISIBLE);
            setNewValues();
        } else {
            agreementNextButton.setVisibility(View.GONE);
            dataManager.setAgreementAccepted(true);
        }
        // The accept text is HTML from a string resource, so its markup renders as styled text;
        // tapping the text opens the terms document.
        agreementAcceptText.setText(Html.fromHtml(getResources().getString(R.string.agreement_accept_text_1)));
        // In registration and splash modes the consent buttons start neutral, and
        // refreshFromPrefs(true) repaints only the accept and next buttons. Other types pass false
        // so the stored consents are shown as well.
        if (type.equals("AGREEMENT_REGISTRATION")) {
            setInitialState();
            refreshFromPrefs(true);
        } else if (type.equals("AGREEMENT_FROM_SPLASH")) {
            setInitialState();
            refreshFromPrefs(true);
        } else {
            refreshFromPrefs(false);
        }
    }

    /**
     * Paints all four consent buttons unselected (white fill, 1-pixel primary-colored stroke, gray
     * text), so neither option looks chosen.
     */
    private void setInitialState() {
        agreementPersonalizationButtonOff.setBackgroundColor(getResources().getColor(R.color.white));
        agreementPersonalizationButtonOff.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        agreementPersonalizationButtonOff.setStrokeWidth(1);
        agreementPersonalizationButtonOff.setTextColor(getResources().getColor(R.color.textEditGray));
        agreementPersonalizationButtonOn.setBackgroundColor(getResources().getColor(R.color.white));
        agreementPersonalizationButtonOn.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        agreementPersonalizationButtonOn.setStrokeWidth(1);
        agreementPersonalizationButtonOn.setTextColor(getResources().getColor(R.color.textEditGray));
        agreementDealsButtonOff.setBackgroundColor(getResources().getColor(R.color.white));
        agreementDealsButtonOff.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        agreementDealsButtonOff.setStrokeWidth(1);
        agreementDealsButtonOff.setTextColor(getResources().getColor(R.color.textEditGray));
        agreementDealsButtonOn.setBackgroundColor(getResources().getColor(R.color.white));
        agreementDealsButtonOn.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        agreementDealsButtonOn.setStrokeWidth(1);
        agreementDealsButtonOn.setTextColor(getResources().getColor(R.color.textEditGray));
    }

    /**
     * Repaints buttons from the stored Boolean values, each of which can be true, false or null.
     * The accept and next buttons are always repainted. When initialLoad is true the method
     * returns before the consent pairs, leaving whatever setInitialState or the click handlers
     * drew.
     */
    private void refreshFromPrefs(boolean initialLoad) {
        Boolean accepted = dataManager.getAgreementAccepted();
        Boolean personalization = dataManager.getAgreementPersonalization();
        Boolean deals = dataManager.getAgreementDeals();

        // A null value counts as not accepted: the accept button is drawn unselected and the next
        // button gray.
        if (accepted != null && accepted) {
            if (accepted) {
                // The selected style is primary fill, white text and zero stroke. The next button
                // turns primary to look enabled, but nextButtonClicked still checks the stored
                // flag itself.
                agreementAcceptButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                agreementAcceptButton.setTextColor(getResources().getColor(R.color.white));
                agreementAcceptButton.setStrokeWidth(0);
                agreementNextButton.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            }
        } else {
            agreementAcceptButton.setBackgroundColor(getResources().getColor(R.color.white));
            agreementAcceptButton.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            agreementAcceptButton.setStrokeWidth(1);
            agreementAcceptButton.setTextColor(getResources().getColor(R.color.textEditGray));
            agreementNextButton.setBackgroundColor(getResources().getColor(R.color.global_disabled_gray));
        }

        if (initialLoad) {
            return;
        }

        // For each consent, true selects On, false selects Off, and null leaves both unselected.
        // For example, personalization false and deals null shows Off filled for personalization
        // and both deals buttons white.
        if (personalization != null && personalization) {
            agreementPersonalizationButtonOn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            agreementPersonalizationButtonOn.setTextColor(getResources().getColor(R.color.white));
            agreementPersonalizationButtonOn.setStrokeWidth(0);
            agreementPersonalizationButtonOff.setBackgroundColor(getResources().getColor(R.color.white));
            agreementPersonalizationButtonOff.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            agreementPersonalizationButtonOff.setStrokeWidth(1);
            agreementPersonalizationButtonOff.setTextColor(getResources().getColor(R.color.textEditGray));
        } else if (personalization != null) {
            agreementPersonalizationButtonOff.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            agreementPersonalizationButtonOff.setTextColor(getResources().getColor(R.color.white));
            agreementPersonalizationButtonOff.setStrokeWidth(0);
            agreementPersonalizationButtonOn.setBackgroundColor(getResources().getColor(R.color.white));
            agreementPersonalizationButtonOn.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            agreementPersonalizationButtonOn.setStrokeWidth(1);
            agreementPersonalizationButtonOn.setTextColor(getResources().getColor(R.color.textEditGray));
        } else {
            agreementPersonalizationButtonOn.setBackgroundColor(getResources().getColor(R.color.white));
            agreementPersonalizationButtonOn.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            agreementPersonalizationButtonOn.setStrokeWidth(1);
            agreementPersonalizationButtonOn.setTextColor(getResources().getColor(R.color.textEditGray));
            agreementPersonalizationButtonOff.setBackgroundColor(getResources().getColor(R.color.white));
            agreementPersonalizationButtonOff.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            agreementPersonalizationButtonOff.setStrokeWidth(1);
            agreementPersonalizationButtonOff.setTextColor(getResources().getColor(R.color.textEditGray));
        }

        if (deals != null && deals) {
            agreementDealsButtonOn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            agreementDealsButtonOn.setTextColor(getResources().getColor(R.color.white));
            agreementDealsButtonOn.setStrokeWidth(0);
            agreementDealsButtonOff.setBackgroundColor(getResources().getColor(R.color.white));
            agreementDealsButtonOff.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            agreementDealsButtonOff.setStrokeWidth(1);
            agreementDealsButtonOff.setTextColor(getResources().getColor(R.color.textEditGray));
        } else if (deals != null) {
            agreementDealsButtonOff.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            agreementDealsButtonOff.setTextColor(getResources().getColor(R.color.white));
            agreementDealsButtonOff.setStrokeWidth(0);
            agreementDealsButtonOn.setBackgroundColor(getResources().getColor(R.color.white));
            agreementDealsButtonOn.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            agreementDealsButtonOn.setStrokeWidth(1);
            agreementDealsButtonOn.setTextColor(getResources().getColor(R.color.textEditGray));
        } else {
            agreementDealsButtonOn.setBackgroundColor(getResources().getColor(R.color.white));
            agreementDealsButtonOn.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            agreementDealsButtonOn.setStrokeWidth(1);
            agreementDealsButtonOn.setTextColor(getResources().getColor(R.color.textEditGray));
            agreementDealsButtonOff.setBackgroundColor(getResources().getColor(R.color.white));
            agreementDealsButtonOff.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
            agreementDealsButtonOff.setStrokeWidth(1);
            agreementDealsButtonOff.setTextColor(getResources().getColor(R.color.textEditGray));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables the back button on every resume, undoing the disable done in back().
        backButton.setEnabled(true);
    }

    @OnClick(R.id.backButton)
    void back() {
        // The button is disabled before finish so repeated taps while the screen closes do not
        // call finish again.
        backButton.setEnabled(false);
        finish();
    }

    @OnClick(R.id.agreement_accept_button)
    protected void agreementAcceptClick() {
        // In registration mode every tap toggles the stored acceptance. In other modes a tap works
        // only while the value is null or false, so once accepted it cannot be turned off there.
        // Example: stored null becomes true; stored true becomes false only in registration.
        if (type.equals("AGREEMENT_REGISTRATION") || dataManager.getAgreementAccepted() == null || !dataManager.getAgreementAccepted()) {
            // A null stored value cannot be negated, so it is set to true directly.
            if (dataManager.getAgreementAccepted() == null) {
                dataManager.setAgreementAccepted(true);
            } else {
                dataManager.setAgreementAccepted(!dataManager.getAgreementAccepted());
            }
            // Passing true repaints only the accept and next buttons and leaves the consent pairs
            // untouched.
            refreshFromPrefs(true);
        }
    }

    @OnClick(R.id.agreement_accept_text)
    protected void agreementLinkClicked() {
        // Opens the terms document in whichever app handles ACTION_VIEW for that URI;
        // startActivity throws ActivityNotFoundException if no app does.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.fuel-company.example/uploads/terms-of-use.pdf"));
        startActivity(intent);
    }

    @OnClick(R.id.agreement_personalization_button_on)
    protected void agreementPersonalizationOnButtonClicked() {
        // Each consent handler stores the value first, then repaints its pair, then calls
        // setNewValues. setNewValues reads the stored values back, so the write must come before
        // that call.
        dataManager.setAgreementPersonalization(true);
        agreementPersonalizationButtonOn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        agreementPersonalizationButtonOn.setTextColor(getResources().getColor(R.color.white));
        agreementPersonalizationButtonOn.setStrokeWidth(0);
        agreementPersonalizationButtonOff.setBackgroundColor(getResources().getColor(R.color.white));
        agreementPersonalizationButtonOff.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        agreementPersonalizationButtonOff.setStrokeWidth(1);
        agreementPersonalizationButtonOff.setTextColor(getResources().getColor(R.color.textEditGray));
        setNewValues();
    }

    @OnClick(R.id.agreement_personalization_button_off)
    protected void agreementPersonalizationOffButtonClicked() {
        dataManager.setAgreementPersonalization(false);
        agreementPersonalizationButtonOff.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        agreementPersonalizationButtonOff.setTextColor(getResources().getColor(R.color.white));
        agreementPersonalizationButtonOff.setStrokeWidth(0);
        agreementPersonalizationButtonOn.setBackgroundColor(getResources().getColor(R.color.white));
        agreementPersonalizationButtonOn.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        agreementPersonalizationButtonOn.setStrokeWidth(1);
        agreementPersonalizationButtonOn.setTextColor(getResources().getColor(R.color.textEditGray));
        setNewValues();
    }

    /**
     * The deals handlers mirror the personalization ones: the tapped button gets primary fill,
     * white text and no stroke, and its partner gets the unselected style.
     */
    @OnClick(R.id.agreement_deals_button_on)
    protected void agreementDealsOnButtonClicked() {
        dataManager.setAgreementDeals(true);
        agreementDealsButtonOn.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        agreementDealsButtonOn.setTextColor(getResources().getColor(R.color.white));
        agreementDealsButtonOn.setStrokeWidth(0);
        agreementDealsButtonOff.setBackgroundColor(getResources().getColor(R.color.white));
        agreementDealsButtonOff.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        agreementDealsButtonOff.setStrokeWidth(1);
        agreementDealsButtonOff.setTextColor(getResources().getColor(R.color.textEditGray));
        setNewValues();
    }

    @OnClick(R.id.agreement_deals_button_off)
    protected void agreementDealsOffButtonClicked() {
        dataManager.setAgreementDeals(false);
        agreementDealsButtonOff.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        agreementDealsButtonOff.setTextColor(getResources().getColor(R.color.white));
        agreementDealsButtonOff.setStrokeWidth(0);
        agreementDealsButtonOn.setBackgroundColor(getResources().getColor(R.color.white));
        agreementDealsButtonOn.setStrokeColor(ColorStateList.valueOf(getResources().getColor(R.color.colorPrimary)));
        agreementDealsButtonOn.setStrokeWidth(1);
        agreementDealsButtonOn.setTextColor(getResources().getColor(R.color.textEditGray));
        setNewValues();
    }

    /**
     * Each call gets a socket request/response pair from SocketClient, bound to the background
     * lifecycle, and subscribes to both sides. Nothing is sent until the connection reports
     * OnConnectionOpened.
     */
    private void setNewValues() {
        RequestResponseSocket updateAgreementService = SocketClient.getUpdateAgreementService(getApplication(),
                getBackgroundLifecycleRegistry());

        AgreementService requestService = (AgreementService) updateAgreementService.getRequestService();
        // subscribeOn and observeOn both use the io scheduler, so the send and its log calls run
        // off the main thread; no view is touched in these callbacks.
        requestService.observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(event -> {
                    // Terms are always sent as accepted. The two consents are set on the event
                    // only when they are stored, so a null consent is never set.
                    AgreementEvent user = new AgreementEvent();
                    user.setTermsAndConditions(true);
                    if (dataManager.getAgreementPersonalization() != null) {
                        user.setPersonalizedOffers(dataManager.getAgreementPersonalization());
                    }
                    if (dataManager.getAgreementDeals() != null) {
                        user.setReceiveNotifications(dataManager.getAgreementDeals());
                    }
                    // updateTerms returns a boolean, and only true results reach the subscriber,
                    // so a false result is dropped without a log line.
                    return ((AgreementService) updateAgreementService.getRequestService()).updateTerms(user);
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(socketIoEvents -> {
                            Logger.d("Get user profile sent!");
                        },
                        error -> {
                            Logger.e("Get user profile failed", error);
                        });

        AgreementService responseService = (AgreementService) updateAgreementService.getResponseService();
        // Listens for the server's answer to updateTerms; responses are only logged and change
        // nothing on screen.
        responseService.observeUpdateTerms()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(socketIoEvents -> {
                            Logger.d("Get user profile response received!");

                        },
                        error -> {
                            Logger.e("Get user profile not received, error: ", error);
                        });
    }

    @OnClick(R.id.agreement_next_button)
    protected void nextButtonClicked() {
        // Next does nothing unless the agreement is stored as accepted; null counts as not
        // accepted.
        Boolean agreement = dataManager.getAgreementAccepted();
        if (agreement != null && agreement) {
            // Splash mode goes straight to HomeActivity. Every other type, registration included,
            // continues to UserDataActivity with type USER_DATA_REGISTRATION. This activity
            // finishes in both cases, so back does not return to it.
            if (type.equals("AGREEMENT_FROM_SPLASH")) {
                startActivity(HomeActivity.getStartIntent(this));
                finish();
            } else {
                Intent userDataIntent = UserDataActivity.getStartIntent(this);
                userDataIntent.putExtra("type", "USER_DATA_REGISTRATION");
                startActivity(userDataIntent);
                finish();
            }
        }
    }
}
