/*
 * Shows the signed-in user's profile screen inside HomeActivity and sends taps on its rows to the
 * matching activities. onCreateView inflates and binds the layout, takes the DataManager, fills
 * the name, email, phone and version text and loads the local photo. onResume re-enables every
 * row, reloads the photo and overwrites the contact text from the stored UserProfile. onStart
 * marks the shared lifecycleRegistry as started and sets up a socket exchange: a profile request
 * is sent when the connection opens, and the reply updates or clears the stored loyalty card data.
 * onStop marks the registry as stopped. Each tap handler disables its row before starting an
 * activity, and that row stays disabled until onResume.
 */
package eu.lorvetro.nisgodrive.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.squareup.picasso.Picasso;
import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;
import com.trello.rxlifecycle3.components.support.RxFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import eu.lorvetro.nisgodrive.BuildConfig;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.models.SnnpPaymentCardData;
import eu.lorvetro.nisgodrive.data.models.UserInfo;
import eu.lorvetro.nisgodrive.data.models.UserProfile;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.GetUserProfileService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.GetUserProfileEvent;
import eu.lorvetro.nisgodrive.ui.profile.ContactActivity;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinActivity;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarActivity;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.utils.RootUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Extends RxFragment so that bindToLifecycle() ends subscriptions made in onStart when the
 * fragment reaches onStop.
 */
public class ProfileFragment extends RxFragment {
    public static final String TAG = "ProfileFragment";

    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.profileHomeArrow)
    ImageView profileHomeArrow;
    @BindView(R.id.profileHomeInfoContainer)
    ConstraintLayout profileHomeInfoContainer;
    @BindView(R.id.profileHomePinLayout)
    ConstraintLayout profileHomePinLayout;
    @BindView(R.id.profileHomeCardLayout)
    ConstraintLayout profileHomeCardLayout;
    @BindView(R.id.profileHomeLoyaltyLayout)
    ConstraintLayout profileHomeLoyaltyLayout;
    @BindView(R.id.profileHomeUserConditionsLayout)
    ConstraintLayout profileHomeUserConditionsLayout;
    @BindView(R.id.profileHomeJobConditionsLayout)
    ConstraintLayout profileHomeJobConditionsLayout;
    @BindView(R.id.contactLayout)
    ConstraintLayout contactLayout;
    @BindView(R.id.profileHomeName)
    TextView profileHomeName;
    @BindView(R.id.profileHomeEmail)
    TextView profileHomeEmail;
    @BindView(R.id.profileHomePhone)
    TextView profileHomePhone;
    @BindView(R.id.profileVersionText)
    TextView profileVersionText;
    @BindView(R.id.profileHomeImage)
    CircleImageView profileHomeImage;

    /**
     * Created in onCreateView, set to Started there and in onStart, and set to Stopped in onStop;
     * it is handed to SocketClient together with the profile services.
     */
    private LifecycleRegistry lifecycleRegistry;
    /**
     * Set in onAttach when the host is a HomeActivity; if it is still null, onCreateView casts
     * getActivity() to HomeActivity, so that path requires a HomeActivity host.
     */
    DataManager dataManager;

    public static Intent getStartIntent(Context context) {
        return new Intent(context, ProfileFragment.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.profile_fragment, container, false);
        ButterKnife.bind(this, rootView);

        SocketClient.reinitScarlet("REINIT_PROFILE");
        lifecycleRegistry = new LifecycleRegistry(500L);
        lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);

        if (dataManager == null) {
            dataManager = ((HomeActivity) getActivity()).getDataManager();
        }
        // The initial text comes from UserInfo; onResume runs after this and replaces the same
        // three fields from the stored UserProfile.
        UserInfo userInfo = dataManager.getUserData();
        profileHomeName.setText(userInfo.getFullName());
        profileHomeEmail.setText(userInfo.getEmail());
        profileHomePhone.setText(userInfo.getPhone());
        String versionCode = String.valueOf(BuildConfig.VERSION_CODE);
        // Label text, then a fixed version name and the build's VERSION_CODE in brackets; for
        // example, code 42 gives "<label> 1.6.10(42)".
        profileVersionText.setText(getResources().getString(R.string.profile_version) + " 1.6.10(" + versionCode + ")");
        setPhoto();
        return rootView;
    }

    /**
     * Loads the file at DataManager's photo path through Picasso and shows the placeholder while
     * loading. fit() sizes the image to the view and centerCrop() fills it. It is called from both
     * onCreateView and onResume, so the photo is reloaded each time the screen is shown again.
     */
    private void setPhoto() {
        String imagePath = dataManager.getPhotoPath();
        Picasso.get()
                .load("file://" + imagePath)
                .placeholder(R.drawable.holder_home_profile)
                .fit()
                .centerCrop()
                .into(profileHomeImage);
    }

    /**
     * Every row handler disables its row before navigating, so re-enabling all of them here
     * restores the rows when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        backButton.setEnabled(true);
        profileHomePinLayout.setEnabled(true);
        profileHomeCardLayout.setEnabled(true);
        profileHomeLoyaltyLayout.setEnabled(true);
        profileHomeInfoContainer.setEnabled(true);
        profileHomeUserConditionsLayout.setEnabled(true);
        profileHomeJobConditionsLayout.setEnabled(true);
        contactLayout.setEnabled(true);
        setPhoto();
        getUserInformation();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Scarlet ties the connection to this registry's state, so the Stopped state here pairs
        // with the Started state in onStart.
        lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The registry is set to Started before loadUserProfile, so that connection-opened events
        // can reach the request chain; loadUserProfile rebuilds both subscriptions on every start.
        lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);
        loadUserProfile();
    }

    /**
     * One SocketClient call returns a request service and a response service that share the
     * registry. Both chains run on the io scheduler, deliver on the main thread, and are bound to
     * the fragment lifecycle.
     */
    private void loadUserProfile() {
        RequestResponseSocket requestResponseSocket = SocketClient.getUserProfileService(
                getActivity().getApplication(), lifecycleRegistry);

        GetUserProfileService requestService = (GetUserProfileService) requestResponseSocket.getRequestService();
        // Only OnConnectionOpened events pass the first filter, and each one sends one
        // GetUserProfileEvent. The second filter drops false results from getUserProfile, so only
        // sent requests reach the success log.
        requestService
                .observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    GetUserProfileEvent event = new GetUserProfileEvent();
                    // The request is marked rooted if either the live RootUtil check or the flag
                    // stored in DataManager is true.
                    event.setRooted(RootUtil.isRooted() || dataManager.getIsRooted());
                    return requestService.getUserProfile(event);
                })
                .filter(sent -> sent)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(
                        sent -> Logger.d("Get user profile sent!"),
                        err -> Logger.e("Get user profile failed", err)
                );

        GetUserProfileService responseService = (GetUserProfileService) requestResponseSocket.getResponseService();
        // Replies update only the stored loyalty card data; the text on screen is not refreshed
        // from them.
        responseService
                .observeGetUserProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(getUserProfileResponse -> {
                            // A reply that carries an error is ignored, and the stored card data
                            // stays as it was.
                            if (getUserProfileResponse.getError() == null) {
                                if (getUserProfileResponse.getResults().getCards() != null && !getUserProfileResponse.getResults().getCards().isEmpty()) {
                                    // For each card, the stored LoyaltyCardData is read again and
                                    // its payment flag is set to that card's paymentPossible, so
                                    // each pass overwrites the flag. When nothing is stored, a new
                                    // entry is built from the card's number, id and phone, with
                                    // the fixed flags true and false.
                                    for (SnnpPaymentCardData cardData : getUserProfileResponse.getResults().getCards()) {
                                        boolean paymentPossible = cardData.isPaymentPossible();
                                        LoyaltyCardData sharedPrefCardData = dataManager.getLoyaltyCardData();
                                        if (sharedPrefCardData == null) {
                                            LoyaltyCardData loyaltyCardData = new LoyaltyCardData(cardData.getCardNumber(), cardData.getId(),
                                                    cardData.getMobilePhone(), true, false);
                                            loyaltyCardData.setPaymentPossible(paymentPossible);
                                            dataManager.setLoyaltyCardData(loyaltyCardData);
                                        } else {
                                            sharedPrefCardData.setPaymentPossible(paymentPossible);
                                            dataManager.setLoyaltyCardData(sharedPrefCardData);
                                        }
                                    }
                                } else {
                                    // A missing or empty card list clears the stored
                                    // LoyaltyCardData and also deletes the saved loyalty card.
                                    dataManager.setLoyaltyCardData(null);
                                    dataManager.deleteLoyaltyCard();
                                }
                            }
                        },
                        err -> Logger.e("Get user profile not received, error: ", err)
                );
    }

    /**
     * Reads the UserProfile saved in DataManager, not the socket reply, so it shows the last saved
     * values.
     */
    private void getUserInformation() {
        UserProfile userProfile = dataManager.getUserProfile();
        profileHomeName.setText(userProfile.getFullName());
        profileHomeEmail.setText(userProfile.getEmail());
        profileHomePhone.setText(userProfile.getPhone());
    }

    @OnClick(R.id.profileHomeInfoContainer)
    public void goToUserInfo() {
        // The row is disabled first, so further taps do nothing until onResume enables it again.
        profileHomeInfoContainer.setEnabled(false);
        startActivity(UserProfileActivity.getStartIntent(getContext()));
    }

    @OnClick(R.id.profileHomeCardLayout)
    public void goToCards() {
        profileHomeCardLayout.setEnabled(false);
        Intent intent = ListCardsActivity.getStartIntent(getContext());
        intent.putExtra("type", "cards_profile");
        startActivity(intent);
    }

    @OnClick(R.id.profileHomeLoyaltyLayout)
    public void goToLoyaltyCards() {
        profileHomeLoyaltyLayout.setEnabled(false);
        Intent intent = LoyaltyCardActivity.getStartIntent(getContext());
        intent.putExtra("type", "loyalty_profile");
        startActivity(intent);
    }

    public void goToMyCars() {
        startActivity(MyCarActivity.getStartIntent(getContext()));
    }

    /**
     * Both conditions rows open AgreementActivity with the same type and fromProfile extras. They
     * differ only in step: "agreement_first" here and "agreement_second" in goToConditions2.
     */
    @OnClick(R.id.profileHomeUserConditionsLayout)
    public void goToConditions1() {
        profileHomeUserConditionsLayout.setEnabled(false);
        Intent intent = AgreementActivity.getStartIntent(getContext());
        intent.putExtra("type", "AGREEMENT_PROFILE");
        intent.putExtra("step", "agreement_first");
        intent.putExtra("fromProfile", "AGREEMENT_FROM_PROFILE");
        startActivity(intent);
    }

    @OnClick(R.id.contactLayout)
    public void goToContact() {
        contactLayout.setEnabled(false);
        startActivity(ContactActivity.getStartIntent(getContext()));
    }

    @OnClick(R.id.profileHomeJobConditionsLayout)
    public void goToConditions2() {
        profileHomeJobConditionsLayout.setEnabled(false);
        Intent intent = AgreementActivity.getStartIntent(getContext());
        intent.putExtra("type", "AGREEMENT_PROFILE");
        intent.putExtra("step", "agreement_second");
        intent.putExtra("fromProfile", "AGREEMENT_FROM_PROFILE");
        startActivity(intent);
    }

    /**
     * With no PIN created yet, this opens CreatePinActivity with type "pin_profile"; otherwise it
     * opens ModifyPinActivity.
     */
    @OnClick(R.id.profileHomePinLayout)
    public void goToChangePin() {
        profileHomePinLayout.setEnabled(false);
        if (!dataManager.getPinCreated()) {
            Intent intent = CreatePinActivity.getStartIntent(getContext());
            intent.putExtra("type", "pin_profile");
            startActivity(intent);
        } else {
            startActivity(ModifyPinActivity.getStartIntent(getContext()));
        }
    }

    /**
     * Runs before onCreateView, so a HomeActivity host provides the DataManager before it is
     * needed; any other host leaves it null for the cast in onCreateView.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof HomeActivity) {
            dataManager = ((HomeActivity) context).getDataManager();
        }
    }
}
