/*
 * Runs the main screen: four bottom tab buttons swap fragments into fragment_container, a floating
 * button runs the fuel purchase check, and a badge shows a stored count. onCreate picks the first
 * tab from the launch extras, starts the push token upload over a socket, and can open the loyalty
 * payment dialog. onStart and onStop pair the EventBus registration with binding to
 * IsolatedService, whose answer updates the rooted flag in DataManager. The injected dataManager
 * is the state shared by every step, so it must be injected before any tab or token method runs.
 */
package eu.lorvetro.nisgodrive.ui.start.home;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.darvin.security.IIsolatedService;
import com.darvin.security.IsolatedService;
import com.github.ybq.android.spinkit.SpinKitView;
import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.events.BadgeEvent;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.CheckFuelingTokenService;
import eu.lorvetro.nisgodrive.data.refactored_services.SendPushTokenService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckFuelingTokenEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.SendPushTokenEvent;
import eu.lorvetro.nisgodrive.fragments.BillsFragment;
import eu.lorvetro.nisgodrive.fragments.MapFragment;
import eu.lorvetro.nisgodrive.fragments.OfferFragment;
import eu.lorvetro.nisgodrive.fragments.ProfileFragment;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.LoyaltyPaymentCardDialog;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinActivity;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.infobip.mobile.messaging.Message;
import org.infobip.mobile.messaging.MobileMessaging;

/**
 * Implements HomeActivityCallBack only through getDataManager, which hands out the same injected
 * instance this screen uses.
 */
public class HomeActivity extends BaseActivity implements HomeActivityCallBack {
    /**
     * Int extra read in onCreate: the value 100 opens the offer tab through showContactFragment,
     * while any other value or a missing key (read as -1) opens the map tab.
     */
    public static final String ARG_NOTIFICATION_TYPE = "argNotificationType";
    /**
     * Boolean extra; when true, onCreate calls showRegisterSnnpAsPayment after the first tab is
     * shown and the token upload has started.
     */
    public static final String ARG_START_SNNP_PAYMENT_DIALOG = "argStartSnnpPaymentDialog";

    /**
     * Filled by getActivityComponent().inject(this) in onCreate; the tab methods, badge code and
     * socket handlers all read it, so none of them may run before that call.
     */
    @Inject
    DataManager dataManager;
    @BindView(R.id.homeContainer)
    RelativeLayout root;
    @BindView(R.id.navigation_notifications)
    TextView notificationsButton;
    @BindView(R.id.navigation_profile)
    TextView profileButton;
    @BindView(R.id.navigation_map)
    TextView mapButton;
    @BindView(R.id.navigation_bills)
    TextView billsButton;
    @BindView(R.id.spin_kit)
    SpinKitView spinKit;
    @BindView(R.id.badge)
    TextView badge;

    /**
     * Holds the intent bound in onStart; onStop unbinds by the connection object, not by this
     * intent.
     */
    Intent isolatedServiceIntent;

    private BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Message message = Message.createFrom(intent.getExtras());
        }
    };

    /**
     * Receives the binder of IsolatedService bound in onStart. A positive answer sets the rooted
     * flag to true, while a negative answer leaves the stored flag as it was.
     */
    private ServiceConnection mIsolatedServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            try {
                IIsolatedService isolatedService = IIsolatedService.Stub.asInterface(service);
                // A RemoteException is only printed, so the flag keeps its earlier value in that
                // case.
                boolean magiskPresent = isolatedService.isMagiskPresent();
                if (magiskPresent) {
                    dataManager.setIsRooted(true);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }


        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Android calls this when the service's process is lost, not after the unbindService
            // in onStop, so the flag is reset to false only in that case.
            dataManager.setIsRooted(false);

        }
    };

    /**
     * The intent carries no extras, so onCreate opens the map tab and shows no dialog.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Injection has to finish before the tab methods below run, because showContactFragment,
        // uploadToken and showRegisterSnnpAsPayment all read dataManager.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        // A "message" string extra is shown as a snackbar anchored on the root layout.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("message") != null) {
            CommonUtils.showSnackBarDefaultDuration(this, getIntent().getExtras().getString("message"), root);
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("message") != null) {
            CommonUtils.showSnackBar(this, getIntent().getExtras().getString("message"), root);
        }

        // Stays false unless the extra is present and true, so the payment dialog only appears
        // when it is asked for.
        boolean startSNNPPaymentDialog = false;
        try {
            if (getIntent().getExtras() != null) {
                // Example: extras {argNotificationType=100} open the offer tab, and extras without
                // that key give -1 and open the map tab.
                int notificationType = getIntent().getIntExtra(ARG_NOTIFICATION_TYPE, -1);
                startSNNPPaymentDialog = getIntent().getBooleanExtra(ARG_START_SNNP_PAYMENT_DIALOG, false);
                if (notificationType == 100) {
                    showContactFragment();
                } else {
                    showMapFragment();
                }
            } else {
                showMapFragment();
            }
        } catch (Exception e) {
            // Any exception while reading the extras falls back to the map tab, so a failed read
            // still leaves a tab on screen.
            showMapFragment();
        }
        // Runs on every onCreate, so recreating the activity starts a new token fetch and a new
        // socket upload.
        uploadToken();

        if (startSNNPPaymentDialog) showRegisterSnnpAsPayment();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so later getIntent calls see its extras; onCreate does not run
        // again, so the shown tab does not change here.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Registered here and unregistered in onStop, so BadgeEvent reaches onInstructionEvent
            // only while the activity is started.
            EventBus.getDefault().register(this);
            isolatedServiceIntent = new Intent(this, IsolatedService.class);
            // Bound through the application context; onStop unbinds through the same context with
            // the same connection object.
            getApplicationContext().bindService(isolatedServiceIntent, mIsolatedServiceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            Logger.e("Binding failed", e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Failures are ignored here, for example unbinding when the bind in onStart did not
        // happen.
        try {
            EventBus.getDefault().unregister(this);
            getApplicationContext().unbindService(mIsolatedServiceConnection);
        } catch (Exception e) {
        }
    }

    /**
     * Reads the app id from the "client/app_id" key of the AGConnect configuration and requests an
     * HCM token on a separate thread; a non-empty token goes to sendRegTokenToServer, and an
     * ApiException is ignored.
     */
    private void getToken() {
        // get token
        new Thread() {
            @Override
            public void run() {
                try {
                    String appId = AGConnectServicesConfig.fromContext(HomeActivity.this).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(HomeActivity.this).getToken(appId, "HCM");
                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token);
                    }
                } catch (ApiException e) {

                }
            }
        }.start();
    }

    private void showRegisterSnnpAsPayment() {
        // Shows the dialog only when the loyalty card allows payment and is not yet registered as
        // a payment card.
        if (dataManager.getLoyaltyCardData().isPaymentPossible() && !dataManager.getLoyaltyCardData().isRegisteredAsPayment()) {
            LoyaltyPaymentCardDialog dialog = new LoyaltyPaymentCardDialog(this, dataManager, true);
            dialog.show();
        }
    }

    private void sendRegTokenToServer(String token) {
        Log.i("", "sending token to server.");
    }

    //MARK: push token uploading

    private void uploadToken() {
        // Starts the separate HMS token fetch first, then reads the MobileMessaging push
        // registration id and sends that id over the socket; the two tokens are handled
        // independently.
        getToken();
        // Read once here; the map step below sends this same value every time a connection opens.
        String token = MobileMessaging.getInstance(getApplicationContext()).getInstallation().getPushRegistrationId();

        // The socket is tied to the fueling lifecycle registry supplied by BaseActivity.
        RequestResponseSocket<SendPushTokenService> requestResponseSocket = SocketClient.sendPushTokenService(getApplication(), getFuelingLifecycleRegistry());

        // Request side: only connection-opened events pass, each one sends a SendPushTokenEvent,
        // and only sends that return true reach onNext. bindToLifecycle disposes the chain with
        // the activity. An error hides the loading view and the spinner.
        requestResponseSocket.getRequestService().observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    SendPushTokenEvent sendPushTokenEvent = new SendPushTokenEvent(token);
                    return requestResponseSocket.getRequestService().sendPushToken(sendPushTokenEvent);
                })
                .filter(sent -> sent).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(res -> {
                    Logger.d("Send push token sent!");
                }, throwable -> {
                    hideLoading();
                    Logger.e("Send push token failed", throwable);
                    spinKit.setVisibility(View.GONE);
                });

        // Response side: any type other than "Success" logs the error object, and a stream error
        // is logged as well; neither case changes the UI.
        requestResponseSocket.getResponseService().observeSendPushToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(getTokenResponse -> {
                    if (!getTokenResponse.getType().equals("Success")) {
                        eu.lorvetro.nisgodrive.utils.Logger.d("Send push token failed", "error: " + getTokenResponse.getError().toString());
                    }

                }, throwable -> {
                    Logger.e("Send push token failed, error: ", throwable);
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resets the text and tint of all four tabs to tab_bar_text_color. Each show method calls this
     * first and then colors its own tab with colorPrimary. Index 1 is the top compound drawable,
     * and setTint needs API 21, so older devices only get the text color.
     */
    private void clearColors() {
        notificationsButton.setTextColor(getResources().getColor(R.color.tab_bar_text_color));
        profileButton.setTextColor(getResources().getColor(R.color.tab_bar_text_color));
        mapButton.setTextColor(getResources().getColor(R.color.tab_bar_text_color));
        billsButton.setTextColor(getResources().getColor(R.color.tab_bar_text_color));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationsButton.getCompoundDrawables()[1].setTint(getResources().getColor(R.color.tab_bar_text_color));
            profileButton.getCompoundDrawables()[1].setTint(getResources().getColor(R.color.tab_bar_text_color));
            mapButton.getCompoundDrawables()[1].setTint(getResources().getColor(R.color.tab_bar_text_color));
            billsButton.getCompoundDrawables()[1].setTint(getResources().getColor(R.color.tab_bar_text_color));
        }
    }

    @OnClick(R.id.navigation_map)
    public void showMapFragment() {
        clearColors();

        // With more than one back-stack entry, one onBackPressed runs before the new map entry is
        // added. Only the map tab is ever put on the back stack; the other tabs replace the
        // fragment without an entry.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            onBackPressed();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mapButton.getCompoundDrawables()[1].setTint(getResources().getColor(R.color.colorPrimary));
        }
        mapButton.setTextColor(getResources().getColor(R.color.colorPrimary));

        MapFragment mapFragment = new MapFragment();

        // The same string serves as the fragment tag and the back-stack entry name, which lets
        // onBackPressed find the fragment from the entry name.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, mapFragment, "MapFragment").addToBackStack("MapFragment").commit();
    }

    @OnClick(R.id.navigation_notifications)
    public void showContactFragment() {
        clearColors();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            notificationsButton.getCompoundDrawables()[1].setTint(getResources().getColor(R.color.colorPrimary));
        }
        notificationsButton.setTextColor(getResources().getColor(R.color.colorPrimary));

        OfferFragment offerFragment = new OfferFragment();

        // Opening the offer tab sets the stored badge count to zero and refreshes the badge right
        // away.
        dataManager.setBadgeCount(0);
        updateBadgeData();
        // No addToBackStack here, unlike the map tab, so back-stack counts only include map
        // entries.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, offerFragment, "ContactFragment").commit();
    }

    @OnClick(R.id.navigation_bills)
    public void showBillsFragment() {
        clearColors();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            billsButton.getCompoundDrawables()[1].setTint(getResources().getColor(R.color.colorPrimary));
        }
        billsButton.setTextColor(getResources().getColor(R.color.colorPrimary));

        BillsFragment contactFragment = new BillsFragment();

        // Replaces the fragment without a back-stack entry, in the same way as the offer and
        // profile tabs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, contactFragment, "BillsFragment").commit();
    }

    @OnClick(R.id.navigation_profile)
    public void showProfileFragment() {
        clearColors();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            profileButton.getCompoundDrawables()[1].setTint(getResources().getColor(R.color.colorPrimary));
        }
        profileButton.setTextColor(getResources().getColor(R.color.colorPrimary));

        ProfileFragment profileFragment = new ProfileFragment();

        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, profileFragment, "ProfileFragment").commit();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, since the count can change while the activity is stopped and
        // EventBus does not deliver events then.
        updateBadgeData();
    }

    @OnClick(R.id.fab)
    public void startBuyFuel() {
        // Checks run in order: a PIN must exist, then at least one card, then a stored fueling
        // token; each missing step hides the loading view and shows an error or opens
        // EnterPinActivity.
        showLoading();
        boolean pinCreated = dataManager.getPinCreated();
        eu.lorvetro.nisgodrive.utils.Logger.d("pinDebug", "pin created home: " + pinCreated);

        if (pinCreated) {
            if (dataManager.getNumberOfCards() > 0) {
                String fuelingToken = dataManager.getFuelingToken();
                // A null or empty stored token skips the socket entirely and opens
                // EnterPinActivity.
                if (fuelingToken != null && !fuelingToken.isEmpty()) {
                    spinKit.setVisibility(View.VISIBLE);
                    RequestResponseSocket<CheckFuelingTokenService> requestResponseSocket = SocketClient.getCheckFuelingTokenService(getApplication(), getFuelingLifecycleRegistry());
                    requestResponseSocket.getRequestService().observeWebSocketEvent()
                            .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                            .map(webSocketEvent -> {
                                // Reads the token from dataManager again at send time instead of
                                // using the local checked above.
                                CheckFuelingTokenEvent checkFuelingTokenEvent = new CheckFuelingTokenEvent(dataManager.getFuelingToken());
                                return requestResponseSocket.getRequestService().checkFuelingToken(checkFuelingTokenEvent);
                            })
                            .filter(sent -> sent).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(res -> {
                                Logger.d("CheckFuelingToken sent!");
                            }, throwable -> {
                                hideLoading();
                                Logger.e("CheckFuelingToken failed", throwable);
                                spinKit.setVisibility(View.GONE);
                            });

                    requestResponseSocket.getResponseService().observeCheckFuelingToken()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .compose(bindToLifecycle())
                            .subscribe(getTokenResponse -> {
                                        // Every response ends the fueling lifecycle first and
                                        // hides both the loading view and the spinner before the
                                        // result is handled.
                                        killFuelingLifecycle();
                                        hideLoading();
                                        spinKit.setVisibility(View.GONE);
                                        // "Success" marks the fueling token as existing and opens
                                        // ScanCodeActivity.
                                        if (getTokenResponse.getType().equals("Success")) {
                                            getDataManager().setIsFuelingTokenExist(true);
                                            startActivity(ScanCodeActivity.getStartIntent(this));
                                        } else {
                                            eu.lorvetro.nisgodrive.utils.Logger.d("checkFuelingToken", "error: " + getTokenResponse.getError().toString());
                                            Integer errorCode = getTokenResponse.getError().getErrorCode();
                                            if (errorCode == 1 || errorCode == 18) {
                                                getDataManager().setIsFuelingTokenExist(false);
                                                dataManager.deleteAllData();
                                                openActivityOnTokenExpire();
                                            } else if (errorCode == 24) {
                                                startActivity(EnterPinActivity.getStartIntent(this));
                                                eu.lorvetro.nisgodrive.utils.Logger.d("checkFuelingToken", "FuelingToken expired or is invalid" + getTokenResponse.getError().getStatus());
                                            } else if (errorCode == 25) {
                                                eu.lorvetro.nisgodrive.utils.Logger.d("checkFuelingToken", "FuelingToken token not found" + getTokenResponse.getError().getStatus());
                                                startActivity(EnterPinActivity.getStartIntent(this));
                                            }
                                            getDataManager().setIsFuelingTokenExist(false);
                                        }

                                    }

                                    , throwable -> {
                                        // A stream error cleans up in the same way as a response
                                        // but changes no stored flags.
                                        killFuelingLifecycle();
                                        hideLoading();
                                        spinKit.setVisibility(View.GONE);
                                        Logger.e("CheckFuelingToken not received, error: ", throwable);

                                    });

                } else {
                    hideLoading();
                    startActivity(EnterPinActivity.getStartIntent(this));
                }
            } else {
                hideLoading();
                onError(getResources().getString(R.string.no_cards_error));
            }
        } else {
            hideLoading();
            onError(getResources().getString(R.string.pin_not_created_error));
        }
    }

    @Override
    public DataManager getDataManager() {
        return dataManager;
    }

    @Override
    public void onBackPressed() {
        // With entries on the stack, the top entry's name finds its fragment. Only a MapFragment
        // whose removedFullMap() returns false leads to two default back presses; any other top
        // entry makes the press do nothing. Example: with one map entry, the first call pops it
        // and the second runs with an empty stack.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            FragmentManager.BackStackEntry backStackEntry = getSupportFragmentManager().getBackStackEntryAt(count - 1);
            // This works only because showMapFragment uses the same string for the tag and the
            // entry name.
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(backStackEntry.getName());

            if (fragment instanceof MapFragment && !((MapFragment) fragment).removedFullMap()) {
                super.onBackPressed();
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    public void updateBadgeData() {
        // Example: a count of 3 sets the launcher badge and the on-screen badge to "3", and 0
        // hides the badge view while keeping its space and removes the launcher badge.
        int count = dataManager.getBadgeCound();
        if (count == 0) {
            badge.setVisibility(View.INVISIBLE);
            ShortcutBadger.removeCount(this);
        } else {
            ShortcutBadger.applyCount(this, count);
            badge.setText(count + "");
            badge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Delivered on the main thread because updateBadgeData changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionEvent(BadgeEvent badgeEvent) {
        updateBadgeData();
    }
}
