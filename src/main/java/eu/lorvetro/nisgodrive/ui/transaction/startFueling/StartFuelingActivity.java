/*
 * Handles the wait while fueling is started from a scanned QR code. It shows the station and
 * stand, sends a start request over a Socket.IO socket once the connection opens, and routes the
 * server's reply to FuelingEndedActivity, ScanFailedActivity, EnterPinActivity, the token-expiry
 * flow or home. Each resume sends a new start request and starts a timer that polls the order
 * status every ten seconds until the next pause. The order id the server pushes is stored in
 * DataManager, and both the status poll and cancel read it back.
 */
package eu.lorvetro.nisgodrive.ui.transaction.startFueling;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.ybq.android.spinkit.SpinKitView;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.models.QrCode;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.CancelTransactionService;
import eu.lorvetro.nisgodrive.data.refactored_services.CheckOrderService;
import eu.lorvetro.nisgodrive.data.refactored_services.StartFuelingService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CancelTransactionEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckOrderEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.StartFuelingEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinActivity;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedActivity;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeActivity;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanFailedActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.parceler.Parcels;

import pl.droidsonroids.gif.GifImageView;

public class StartFuelingActivity extends BaseActivity implements StartFuelingMvpView {
    @Inject
    StartFuelingPresenter<StartFuelingMvpView> presenter;

    @Inject
    DataManager dataManager;

    @BindView(R.id.startFuelingStation)
    TextView startFuelingStation;

    @BindView(R.id.startFuelingStand)
    TextView startFuelingStand;

    @BindView(R.id.startFuelingTitle)
    TextView startFuelingTitle;

    @BindView(R.id.animFueling)
    GifImageView gifImageView;

    @BindView(R.id.spin_kit)
    SpinKitView spinKit;

    @BindView(R.id.startFuelingCancelContainer)
    ConstraintLayout startFuelingCancelContainer;

    /**
     * Set by the first start-fueling reply of any type. The five-second check in onCreate reads it
     * to decide whether to switch to the fueling animation.
     */
    private boolean responseReceived;

    /**
     * Request code for ScanFailedActivity; onActivityResult reacts only to results that carry it.
     */
    private static final int SCAN_FAILED_REQUEST_CODE = 1;

    /**
     * Stays null when the start intent has no qrCode extra, and the station and stand labels are
     * then left unset.
     */
    QrCode qrCode = null;

    private Timer timer;

    private TimerTask timerTask;
    /**
     * Created along with the activity on the main thread, so timer ticks posted to it run
     * checkOrder on the main thread.
     */
    private Handler handler = new Handler();

    public static Intent getStartIntent(Context context) {
        return new Intent(context, StartFuelingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_fueling);

        if (getIntent().getExtras() != null &&
                getIntent().getExtras().getParcelable("qrCode") != null) {
            qrCode = Parcels.unwrap(getIntent().getExtras().getParcelable("qrCode"));
            Logger.d("qrDebug", "start fueling qr code: " + qrCode);
        }

        // Injection must come before onAttach, because presenter and dataManager are injected
        // fields and stay null until then.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(StartFuelingActivity.this);

        // Keeps the display on for as long as this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        gifImageView.setBackgroundResource(R.drawable.anim_loader);

        responseReceived = false;

        // If no reply has arrived within 5000 ms, the title and animation switch to the fueling
        // state; a reply within that time leaves them unchanged. Any exception from touching the
        // views is ignored.
        new Handler().postDelayed(() -> {
            if (!responseReceived) {
                try {
                    startFuelingTitle.setText(getResources().getString(R.string.start_fueling_start));
                    gifImageView.setBackgroundResource(R.drawable.anim_fueling);
                } catch (Exception e) {
                    //do nothing
                }
            }
        }, 5000);

        if (qrCode != null) {
            // For example, address "Main St 1" and location "Town" give "Main St 1, Town". The
            // stand label is the localized prefix, a space, then fp.
            String stationName = qrCode.getAddress() + ", " + qrCode.getLocation();
            startFuelingStation.setText(stationName);
            String fuelMachine = getResources().getString(R.string.start_fueling_stand_number) + " " + qrCode.getFp();
            startFuelingStand.setText(fuelMachine);
        }
    }

    /**
     * Opens the start-fueling socket bundle and subscribes to three streams: the request stream
     * that sends the start event, the reply stream, and the order-id stream. All three are bound
     * to the activity lifecycle, so they are disposed along with it. Each does its work on an io
     * thread and delivers results on the main thread.
     */
    private void startFueling(QrCode qrCode) {
        RequestResponseSocket requestResponseSocket = SocketClient.getStartFuelingServices(getApplication(), getLifecycleRegistry());

        // Only the error paths below hide the loader again; a successful send leaves it showing
        // while the reply is awaited.
        showLoading();

        ((StartFuelingService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(s -> {
                    // Runs each time the socket reports an opened connection, so a reconnect sends
                    // the start event again. fp is sent as a string by joining it to an empty
                    // string. The boolean returned by the send is filtered, so only a true result
                    // reaches the success log.
                    StartFuelingEvent startFuelingEvent = new StartFuelingEvent();
                    startFuelingEvent.setCompanyCode(qrCode.getCompany());
                    startFuelingEvent.setFpId("" + qrCode.getFp());
                    startFuelingEvent.setSiteId(qrCode.getPj());
                    startFuelingEvent.setFuelingToken(qrCode.getFuelingToken());
                    return ((StartFuelingService) requestResponseSocket.getRequestService()).startFueling(startFuelingEvent);
                })
                .filter(x -> x)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(x -> com.orhanobut.logger.Logger.d("Start fueling sent!"),
                        e -> {
                            // A send failure only hides the loader; the screen itself stays open.
                            com.orhanobut.logger.Logger.e("Start fueling failed", e);
                            hideLoading();
                        }
                );

        ((StartFuelingService) requestResponseSocket.getResponseService()).observeStartFueling()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                            responseReceived = true;

                            Logger.d("socketDebug", "event: " + response.toString());
                            // The type is compared exactly to "Success". Every other value takes
                            // the error branch, which reads the status and error code from
                            // getError.
                            if (response.getType().equals("Success")) {
                                String stationName = qrCode.getAddress() + ", " + qrCode.getLocation();

                                // A success with null results does nothing further, and the screen
                                // keeps waiting.
                                if (response.getResults() != null) {
                                    // The liter price is the null check for all four of these
                                    // values, so when it is null the fuel type, amount and total
                                    // are empty too. For example, price 180, amount 20 and total
                                    // 3600 give "180 RSD/l", "20l" and "3600 RSD".
                                    String liter = response.getResults().getLiterPrice() != null ? response.getResults().getLiterPrice() + " RSD/l" : "";
                                    String fuelType = response.getResults().getLiterPrice() != null ? response.getResults().getFuelType().toUpperCase() : "";
                                    String fuelAmount = response.getResults().getLiterPrice() != null ? response.getResults().getFuelAmount() + "l" : "";
                                    String totalAmount = response.getResults().getLiterPrice() != null ? response.getResults().getTotalPrice() + " RSD" : "";
                                    String discount = response.getResults().getRealizedDiscount() != null ? response.getResults().getRealizedDiscount() : "";
                                    // The results' own id is used only when the nested
                                    // fpTransaction has a transId; otherwise the id is empty.
                                    String transactionId = (response.getResults().getDomsResponse() != null &&
                                            response.getResults().getDomsResponse().getFpTransaction() != null &&
                                            response.getResults().getDomsResponse().getFpTransaction().getTransId() != null) ? response.getResults().getId() : "";

                                    Logger.d("socketDebug", "literPrice: " + liter);
                                    Logger.d("socketDebug", "fuelType: " + fuelType);
                                    Logger.d("socketDebug", "fuelAmount: " + fuelAmount);
                                    Logger.d("socketDebug", "totalPrice: " + totalAmount);
                                    Logger.d("socketDebug", "transactionId: " + transactionId);

                                    // Discounted rules are passed as null when domsResponse is
                                    // missing.
                                    FuelingEndedData fuelingEndedData = new FuelingEndedData(
                                            liter,
                                            fuelType,
                                            fuelAmount,
                                            totalAmount,
                                            discount,
                                            transactionId,
                                            stationName,
                                            response.getResults().getDomsResponse() != null ? response.getResults().getDomsResponse().getDiscountedRules() : null
                                    );

                                    Logger.d("socketDebug", "qr code data: " + fuelingEndedData.toString());
                                    // Wrapped with Parceler so it can travel in the intent extras.
                                    toFuelingEnded(Parcels.wrap(fuelingEndedData));
                                }

                            } else {
                                Logger.d("socketDebug", "error: " + response.getError().toString());
                                Integer status = response.getError().getStatus();
                                Integer errorCode = response.getError().getErrorCode();

                                // Token expired
                                if (errorCode.equals(1) || errorCode.equals(18)) {
                                    // Codes 1 and 18 are checked before the status, so they take
                                    // this path whatever the status is. Stored data is wiped
                                    // before the expiry flow opens.
                                    dataManager.deleteAllData();
                                    openActivityOnTokenExpire();
                                } else if (status.equals(400) && errorCode.equals(14)) {
                                    // Status 400 with code 14 opens ScanFailedActivity with reason
                                    // 1, which reports RESULT_STATION_UNAVAILABLE back.
                                    startScanFailedActivity(1);
                                } else if (status.equals(400) && errorCode.equals(16)) {
                                    // Status 400 with code 16 opens ScanFailedActivity with reason
                                    // 0, which reports RESULT_FUELING_NOT_ENDED back.
                                    startScanFailedActivity(0);
                                } else {
                                    if (errorCode.equals(25)) {
                                        final Intent mainIntent = EnterPinActivity.getStartIntent(StartFuelingActivity.this);
                                        // For code 25, waits 2000 ms before showing the expiry
                                        // message, opening EnterPinActivity and finishing.
                                        new Handler().postDelayed(() -> {
                                            onError(CommonUtils.getString(R.string.start_fueling_failed_expired));
                                            startActivity(mainIntent);
                                            finish();
                                        }, 2000);
                                    } else {
                                        onError(CommonUtils.getString(R.string.default_error));
                                    }
                                    // Called right away for every remaining error, including code
                                    // 25, so it runs before the delayed redirect.
                                    onTransactionErrorGoHome();
                                }
                            }
                        },
                        e -> {
                            // This handles a failure of the reply stream itself, as opposed to an
                            // error reply. It hides the loader, shows the default error and leaves
                            // through onTransactionErrorGoHome.
                            Logger.d("socketDebug", e.toString());
                            hideLoading();
                            onError(CommonUtils.getString(R.string.default_error));
                            onTransactionErrorGoHome();
                        }
                );

        ((StartFuelingService) requestResponseSocket.getOrderIdResponse()).observeOrderId()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(newOrderId -> {
                            // Keeps the latest order id from the server, which checkOrder and
                            // cancelTransaction read when they send. Errors on this stream are
                            // ignored.
                            dataManager.setOrderId(newOrderId.getOrderId());
                        },
                        e -> {
                        }
                );
    }

    /**
     * Sends the stored order id over a check-order socket once it opens, and only logs the reply;
     * nothing on screen changes. Errors on the reply stream are ignored.
     */
    private void checkOrder() {
        RequestResponseSocket requestResponseSocket = SocketClient.getCheckOrderService(getApplication(), getLifecycleRegistry());

        ((CheckOrderService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(s -> {
                            CheckOrderEvent checkOrderEvent = new CheckOrderEvent();
                            // Read when the connection opens, so it picks up the latest id stored
                            // by the order-id stream.
                            checkOrderEvent.setOrderId(dataManager.getOrderId().getOrderId());
                            return ((CheckOrderService) requestResponseSocket.getRequestService()).checkOrder(checkOrderEvent);
                        }
                )
                .filter(x -> x)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(x -> com.orhanobut.logger.Logger.d("Check order sent!"),
                        e -> com.orhanobut.logger.Logger.e("Check order failed", e)
                );

        ((CheckOrderService) requestResponseSocket.getResponseService()).observeCheckOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(response -> {
                            Logger.d("Check order received", "event: " + response.toString());
                        },
                        e -> {
                        }
                );
    }

    /**
     * Both ScanFailedActivity results lead back to the scan screen; any other request code or
     * result code does nothing here.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SCAN_FAILED_REQUEST_CODE && resultCode == ScanFailedActivity.RESULT_FUELING_NOT_ENDED) {
            goBackToQRCode();
        } else if (requestCode == SCAN_FAILED_REQUEST_CODE && resultCode == ScanFailedActivity.RESULT_STATION_UNAVAILABLE) {
            goBackToQRCode();
        }
    }

    /**
     * The reason is 0 or 1, as chosen in the reply handler, and the result comes back through
     * onActivityResult.
     */
    private void startScanFailedActivity(int reason) {
        Intent i = new Intent(getBaseContext(), ScanFailedActivity.class);
        i.putExtra(ScanFailedActivity.SCAN_FAILED_REASON_ARG, reason);
        startActivityForResult(i, SCAN_FAILED_REQUEST_CODE);
    }

    /**
     * Disposes the presenter's own disposable for good before leaving.
     */
    @Override
    public void onBackPressed() {
        presenter.disposeDisposable();
        super.onBackPressed();
        finish();
    }

    /**
     * Shows the loader, then sends a cancel for the stored order id once a cancel socket opens. A
     * true send result goes home at once without waiting for a server reply. A false result is
     * dropped by the filter and the loader stays up. A send error only hides the loader.
     */
    @OnClick(R.id.startFuelingCancel)
    void cancelTransaction() {
        showLoading();

        RequestResponseSocket requestResponseSocket = SocketClient.getCancelTransactionService(getApplication(), getLifecycleRegistry());

        ((CancelTransactionService) requestResponseSocket.getRequestService()).observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(s -> {
                            CancelTransactionEvent cancelTransactionEvent = new CancelTransactionEvent();
                            cancelTransactionEvent.setOrderId(dataManager.getOrderId().getOrderId());
                            return ((CancelTransactionService) requestResponseSocket.getRequestService()).cancelTransaction(cancelTransactionEvent);
                        }
                )
                .filter(x -> x)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(x -> {
                            cancelAndGoHome();
                            com.orhanobut.logger.Logger.d("Cancel fueling transaction sent!");
                        },
                        e -> {
                            com.orhanobut.logger.Logger.e("Cancel fueling transaction failed", e);
                            hideLoading();
                        }
                );
    }

    /**
     * Runs on every resume, so coming back to this screen sends a fresh start request and restarts
     * polling.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startFueling(qrCode);
        startCheckOrderBroadcast();
    }

    /**
     * The cancelled timer is not reused; startCheckOrderBroadcast creates a new one, because a
     * cancelled Timer cannot schedule again.
     */
    private void stopCheckOrderBroadcast() {
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    /**
     * The first poll comes 5000 ms after start, then one every 10000 ms, so at 5 s, 15 s, 25 s and
     * so on. The task runs on the timer's own thread, so it posts checkOrder to the main-thread
     * handler.
     */
    private void startCheckOrderBroadcast() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.post(() -> {
                    com.orhanobut.logger.Logger.d("Check order called from timer");
                    checkOrder();
                });
            }
        };
        timer.schedule(timerTask, 5000, 10000);
    }

    /**
     * Moves on only when qrCode and its company, pj and fp are all non-null; otherwise the call
     * does nothing and the screen stays.
     */
    @Override
    public void toFuelingEnded(Parcelable fuelingData) {
        if (qrCode != null) {
            if (qrCode.getCompany() != null && qrCode.getPj() != null && qrCode.getFp() != null) {
                presenter.disposeDisposable();
                Intent intent = FuelingEndedActivity.getStartIntent(StartFuelingActivity.this);
                Logger.d("FUELING", "ended: " + fuelingData.toString());
                // Passed under the key "fuelingData" for the next screen to read.
                intent.putExtra("fuelingData", fuelingData);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopCheckOrderBroadcast();
    }

    /**
     * The new-task and clear-task flags leave home as the only activity in the task, so back
     * cannot return into the transaction.
     */
    @Override
    public void cancelAndGoHome() {
        Intent intent = HomeActivity.getStartIntent(StartFuelingActivity.this);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Returns to the scanner by starting it again and closing this screen.
     */
    @Override
    public void goBackToQRCode() {
        Intent intent = ScanCodeActivity.getStartIntent(StartFuelingActivity.this);
        startActivity(intent);
        finish();
    }
}
