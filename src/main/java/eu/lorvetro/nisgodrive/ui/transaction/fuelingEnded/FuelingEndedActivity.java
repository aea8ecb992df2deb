/*
 * Shows the summary of a finished fueling (price per liter, fuel type, amount, location, total)
 * and lets the user pay with a stored card, pick another card, or cancel the order. The fueling
 * data comes from the launching intent or from DataManager, and each card change goes through
 * changeCardAppearance and setRuleId, which recompute the displayed prices, the realized discount
 * and ruleId from the discount rules that match the card type. Paying opens a socket service,
 * sends one init-payment event once the connection opens, and moves to a result screen or the
 * token-expiry flow depending on the reply. Cancelling sends a cancel event and goes home without
 * waiting for a reply. While resumed, a timer sends a check-order request every ten seconds, and
 * onPause stops it.
 */
package eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.dto.startFuelingResponse.DiscountedRules;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.models.FuelingEndedData;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.CancelTransactionService;
import eu.lorvetro.nisgodrive.data.refactored_services.CheckOrderService;
import eu.lorvetro.nisgodrive.data.refactored_services.InitPaymentService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CancelTransactionEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.CheckOrderEvent;
import eu.lorvetro.nisgodrive.data.refactored_services.events.InitPaymentEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;
import eu.lorvetro.nisgodrive.utils.Logger;
import eu.lorvetro.nisgodrive.utils.NetworkUtils;
import eu.lorvetro.nisgodrive.utils.ViewUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * Activity after finishing fueling process
 */
public class FuelingEndedActivity extends BaseActivity implements FuelingEndedMvpView {
   @BindView(R.id.fuelingEndedContainer)
    ConstraintLayout root;

    @BindView(R.id.fuelingEndedInfoPrice)
    TextView fuelingEndedInfoPrice;

    @BindView(R.id.fuelingEndedInfoAmount)
    TextView fuelingEndedInfoAmount;

    @BindView(R.id.fuelingEndedInfoType)
    TextView fuelingEndedInfoType;

    @BindView(R.id.fuelingEndedInfoAmountText)
    TextView amountViewText;

    @BindView(R.id.fuelingEndedInfoLocationText)
    TextView locationViewText;

    @BindView(R.id.fuelingEndedInfoLocation)
    TextView fuelingEndedInfoLocation;

    @BindView(R.id.fuelingEndedFirstCardContainer)
    ConstraintLayout fuelingEndedFirstCardContainer;

    @BindView(R.id.fuelingEndedSecondCardContainer)
    ConstraintLayout fuelingEndedSecondCardContainer;

    @BindView(R.id.fuelingEndedCancelContainer)
    ConstraintLayout fuelingEndedCancelContainer;

    @BindView(R.id.fuelingEndedInfoContainer)
    MaterialCardView infoContainer;

    @BindView(R.id.fuelingEndedPayButton)
    MaterialButton fuelingEndedPayButton;

    @BindView(R.id.fuelingEndedPay)
    TextView fuelingEndedPay;

    @BindView(R.id.fuelingEndedFirstCardNumber)
    TextView fuelingEndedFirstCardNumber;

    @BindView(R.id.fuelingEndedSecondCardNumber)
    TextView fuelingEndedSecondCardNumber;

    @BindView(R.id.fuelingEndedProgressBar)
    ProgressBar fuelingEndedProgressBar;

    @BindView(R.id.fuelingEndedRealizedDiscount)
    TextView realizedDiscountText;

    @Inject
    DataManager dataManager;

    @Inject
    FuelingEndedPresenter<FuelingEndedMvpView> presenter;

    /**
     * Package-visible and null until onCreate fills it. setRuleId writes the new liter price and
     * realized discount into it, and paymentSuccessful passes it on to the next screen.
     */
    FuelingEndedData fuelingData = null;
    /**
     * Card used for payment. It starts as the DataManager default card and is replaced through
     * setSelectedCard; it must be non-null when pay runs, because its getters are read without a
     * check.
     */
    private CardData selectedCard = null;
    /**
     * Defaults to an empty string so the isEmpty check in setLoyaltyCardAppearance works before
     * onCreate assigns a value.
     */
    private String loyaltyCardNumber = "";
    private LoyaltyCardData loyaltyData = null;

    private String location = "";

    /**
     * Label taken from the discount rules in setRuleId. When it is non-null, onResume and
     * showDiscountToast show the discount snackbar with it.
     */
    private String cardName;

    /**
     * Id of the discount rule matching the selected card, or null when no rule matches. It is sent
     * unchanged in the init-payment event.
     */
    private Integer ruleId;
    private Double newPrice;
    private Double newTotalPrice;
    /**
     * Total shown on the pay label, formatted to two decimals with an " RSD" suffix when it
     * parses. It is handed to the success screen as the final total.
     */
    private String totalPriceString;
    /**
     * Realized discount as first received. Keeping it lets each card change in setRuleId restart
     * from it, because setRuleId overwrites the value stored in fuelingData.
     */
    private String initialDiscountPrice;

    /**
     * Recreated on every onResume, because a cancelled Timer cannot schedule again.
     */
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Created on the thread that builds the activity, so timer callbacks posted here run
     * checkOrder on the main thread.
     */
    private Handler handler= new Handler();

    /**
     * An intent without the "fuelingData" extra makes onCreate fall back to the fueling data
     * stored in DataManager.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, FuelingEndedActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fueling_ended);

        // Injection and view binding must come before the presenter is attached and before any
        // injected field or bound view below is used.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));
        presenter.onAttach(FuelingEndedActivity.this);

        // The intent extra wins, and DataManager's stored data is the fallback. Both branches then
        // do the same work on the chosen data.
        if (getIntent().getExtras() != null && getIntent().getExtras().getParcelable("fuelingData") != null) {
            fuelingData = Parcels.unwrap(getIntent().getExtras().getParcelable("fuelingData"));
            Logger.d("socketDebug", "fuelingData: " + fuelingData);
            fuelingEndedInfoPrice.setText(fuelingData.getLiterPrice());
            // The new liter price starts at the base price, and setRuleId replaces it only when a
            // rule matches.
            fuelingData.setNewLiterPrice(fuelingData.getLiterPrice());
            fuelingEndedInfoType.setText(fuelingData.getFuelType());
            fuelingEndedInfoAmount.setText(fuelingData.getFuelAmount());
            // Storing the data back lets a later launch without the extra, handled by the else
            // branch, show the same fueling.
            presenter.getDataManager().setFuelingData(fuelingData);
            // Must be captured before changeCardAppearance runs, since setRuleId overwrites the
            // realized discount held in fuelingData.
            initialDiscountPrice =fuelingData.getRealizedDiscount();

            totalPriceString = fuelingData.getTotalPrice();
            // For example, "1234.5 RSD" is cut to "1234.5", parsed, and shown as "1234.50 RSD". A
            // value that does not parse is shown as cut, without the suffix.
            if (totalPriceString.contains("RSD")) {
                totalPriceString = totalPriceString.substring(0, totalPriceString.indexOf("RSD")).trim();
            }

            try {
                Float f = Float.parseFloat(totalPriceString);
                DecimalFormat df = new DecimalFormat("0.00");
                df.setMaximumFractionDigits(2);
                totalPriceString = df.format(f) + " RSD";
                fuelingEndedPay.setText(totalPriceString);
            } catch (Exception e) {
                fuelingEndedPay.setText(totalPriceString);
            }

            int defaultCardId = presenter.getDataManager().getDefaultCardNumber();
            selectedCard = presenter.getDataManager().getCardData(defaultCardId);
            loyaltyData = presenter.getDataManager().getLoyaltyCardData();
            // loyaltyData must be non-null here. Its masked number feeds setLoyaltyCardAppearance.
            loyaltyCardNumber = loyaltyData.getCardNumberMasked();

            location = fuelingData.getLocation();
            fuelingEndedInfoLocation.setText(location);

            // Runs setRuleId, so the pay label and liter price set just above may be replaced by
            // the matching rule's values.
            changeCardAppearance();
            setLoyaltyCardAppearance();
        } else {
            // Precondition: DataManager must hold fueling data, otherwise the getters below throw.
            fuelingData = presenter.getDataManager().getFuelingData();
            Logger.d("socketDebug", "fuelingData: " + fuelingData);
            fuelingEndedInfoPrice.setText(fuelingData.getLiterPrice());
            fuelingEndedInfoType.setText(fuelingData.getFuelType());
            fuelingData.setNewLiterPrice(fuelingData.getLiterPrice());
            fuelingEndedInfoAmount.setText(fuelingData.getFuelAmount());
            presenter.getDataManager().setFuelingData(fuelingData);

            initialDiscountPrice =fuelingData.getRealizedDiscount();

            String totalPrice = fuelingData.getTotalPrice();
            if (totalPrice.contains("RSD")) {
                totalPrice = totalPrice.substring(0, totalPrice.indexOf("RSD")).trim();
            }

            try {
                Float f = Float.parseFloat(totalPrice);
                DecimalFormat df = new DecimalFormat("0.00");
                df.setMaximumFractionDigits(2);
                totalPrice = df.format(f) + " RSD";
                fuelingEndedPay.setText(totalPrice);
            } catch (Exception e) {
                fuelingEndedPay.setText(totalPrice);
            }

            int defaultCardId = presenter.getDataManager().getDefaultCardNumber();
            selectedCard = presenter.getDataManager().getCardData(defaultCardId);
            loyaltyData = presenter.getDataManager().getLoyaltyCardData();
            loyaltyCardNumber = loyaltyData.getCardNumberMasked();

            location = fuelingData.getLocation();
            fuelingEndedInfoLocation.setText(location);

            changeCardAppearance();
            setLoyaltyCardAppearance();
        }

        // Runs after the location text is set, because it reads that text back from the view.
        changeLocationTextFormat();
        // Keeps the display on while this screen is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enabled in case an earlier payment attempt left the button disabled.
        fuelingEndedPayButton.setEnabled(true);
        // cardName is non-null only after setRuleId has looked at at least one discount rule.
        if (cardName != null) {
            CommonUtils.showSuccessSnackBarDefaultDuration(this,
                    getResources().getString(R.string.discount_visa_text_1) + " " + cardName + " " + getResources().getString(R.string.discount_visa_text_2),
                    root);
        }
        // The first check-order request fires five seconds after resume.
        startCheckOrderBroadcast();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the periodic check-order requests while the screen is not in the foreground.
        stopCheckOrderBroadcast();
    }

    @OnClick(R.id.fuelingEndedPayButton)
    @Override
    public void pay() {
        // Nothing happens when the network check fails.
        if (NetworkUtils.networkCheck(this, root)) {
            // Blocks all touches on the window until an error handler or a result screen clears
            // the flag, so a second tap cannot start another payment.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            fuelingEndedPayButton.setEnabled(false);
            fuelingEndedProgressBar.setVisibility(View.VISIBLE);
            sendInitPaymentToApi(selectedCard, loyaltyData);
        }
    }

    /**
     * Opens the init-payment socket service and wires two streams: one sends the request once the
     * connection opens, and the other handles the server's reply. The card values are read before
     * subscribing, so a card change during the request does not change what is sent.
     */
    private void sendInitPaymentToApi(CardData selectedCard, LoyaltyCardData loyaltyCard) {
        String paymentToken = selectedCard.getCardToken();
        String tokenNumber = selectedCard.getTokenNumber();
        String creditCardNumber = selectedCard.getWsPayNumber();
        String creditCardName = selectedCard.getCardType();
        // The loyalty card's id, not its masked number, is sent as the loyalty card value. This
        // local shadows the field of the same name.
        String loyaltyCardNumber = loyaltyCard.getId();
        String cardId = selectedCard.getCardId();
        String username = selectedCard.getUsername();

        RequestResponseSocket<InitPaymentService> initPaymentSocketService = SocketClient.getInitPaymentService(getApplication(), getLifecycleRegistry());

        // Only the first opened-connection event is used, so a reconnect does not send the payment
        // twice.
        initPaymentSocketService.getRequestService().observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .take(1)
                .map(webSocketEvent -> {
                    InitPaymentEvent initPaymentEvent = new InitPaymentEvent();
                    initPaymentEvent.setCreditCardName(creditCardName);
                    initPaymentEvent.setCreditCardNumber(creditCardNumber);
                    initPaymentEvent.setLoyaltyCard(loyaltyCardNumber);
                    initPaymentEvent.setTokenNumber(tokenNumber);
                    initPaymentEvent.setPaymentToken(paymentToken);
                    // ruleId is read when the event is built, and null means no discount rule.
                    initPaymentEvent.setRuleId(ruleId);
                    initPaymentEvent.setCardId(cardId);
                    initPaymentEvent.setUsername(username);
                    return initPaymentSocketService.getRequestService().initPayment(initPaymentEvent);
                })
                .filter(isEmitted -> {
                    // A false emit result is turned into an error, so the error handler below
                    // restores the screen.
                    if (!isEmitted) {
                        throw new IllegalStateException("InitPayment not sent");
                    }
                    return isEmitted;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(isEmitted -> {
                            com.orhanobut.logger.Logger.d("InitPayment sent!");
                        },
                        throwable -> {
                            // Restores touches and the pay button so the user can try again.
                            com.orhanobut.logger.Logger.e("InitPayment failed", throwable);
                            hideLoading();
                            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                            hideLoader();
                            fuelingEndedPayButton.setEnabled(true);
                        });

        // Replies arrive on a separate stream. Each reply leads to a result screen or, on
        // expired-session codes, to the token-expiry flow.
        initPaymentSocketService.getResponseService().observeInitPayment()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(event -> {
            Logger.d("socketDebug", "event: " + event.toString());
            event.getError();
            // Only the exact type "Success" counts as success. Any other type goes to the error
            // branch, which needs a non-null error object.
            if (event.getType().equals("Success")) {
                Logger.d("socketDebug", "type: " + event.getType());
                Logger.d("socketDebug", "documentId: " + event.getDocumentId());
                Logger.d("socketDebug", "socketId: " + event.getSocketId());

                hideLoader();
                paymentSuccessful();

            } else {
                Logger.d("socketDebug", "error: " + event.getError().toString());
                Integer status = event.getError().getStatus();
                hideLoader();

                // errorCode is unboxed in the comparison, so a reply without an error code throws
                // here.
                Integer errorCode = event.getError().getErrorCode();
                // Error codes 1 and 18 clear all stored data before leaving through
                // openActivityOnTokenExpire.
                if (errorCode == 1 || errorCode == 18) {
                    dataManager.deleteAllData();
                    openActivityOnTokenExpire();
                } else {
                    // For example, status 400 with error code 19 shows the station-communication
                    // message. Status 400 with any other code, or any other or missing status,
                    // shows the generic unsuccessful-payment title.
                    if (status != null && status == 400) {
                        if (event.getError().getErrorCode() == 19) {
                            paymentUnsuccessful(CommonUtils.getString(R.string.comm_with_station_error));
                        } else {
                            paymentUnsuccessful(CommonUtils.getString(R.string.unsuccessful_payment_title));
                        }
                    } else {
                        paymentUnsuccessful(CommonUtils.getString(R.string.unsuccessful_payment_title));
                    }
                }
            }
        }, throwable -> {
            // A failure of the reply stream itself shows the default error and still moves to the
            // unsuccessful screen.
            hideLoading();
            hideLoader();
            throwable.printStackTrace();
            onError(CommonUtils.getString(R.string.default_error));
            paymentUnsuccessful(CommonUtils.getString(R.string.unsuccessful_payment_title));
        });
    }

    @Override
    public void paymentSuccessful() {
        // Clears the touch block set in pay before leaving.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        presenter.disposeDisposable();
        Intent intent = SuccessfulPaymentActivity.getStartIntent(this);
        if (fuelingData != null) {
            // Replaces the stored total with the displayed total, which includes any rule
            // discount, so the next screen shows the same total this screen displayed.
            fuelingData.setTotalPrice(totalPriceString);
            intent.putExtra("fuelingData", Parcels.wrap(fuelingData));
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void paymentUnsuccessful(String message) {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

        presenter.disposeDisposable();
        Intent intent = UnsuccessfulPaymentActivity.getStartIntent(this);
        // The result screen receives the text under the key "message".
        intent.putExtra("message", message);
        startActivity(intent);
        finish();
    }

    /**
     * Re-reads the card at the given ordinal from DataManager and redraws it. Redrawing also
     * reapplies the discount rule for the new card type.
     */
    void setSelectedCard(int cardNumber) {
        Logger.d("cardDebug", "card ordinal: " + cardNumber);
        selectedCard = presenter.getDataManager().getCardData(cardNumber);
        Logger.d("cardDebug", "selected card: " + selectedCard);
        changeCardAppearance();
    }

    @OnClick(R.id.fuelingEndedCancelContainer)
    void cancelTransaction() {
        // Disabled so repeated taps cannot start several cancel requests.
        fuelingEndedCancelContainer.setEnabled(false);
        presenter.clearDisposable();

        RequestResponseSocket<CancelTransactionService> cancelTransactionSocketService = SocketClient.getCancelTransactionService(getApplication(), getLifecycleRegistry());

        // There is no take(1) here, so each opened-connection event sends a cancel and, once it is
        // emitted, goes home.
        cancelTransactionSocketService.getRequestService().observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    CancelTransactionEvent cancelTransactionEvent = new CancelTransactionEvent();
                    // Requires DataManager to hold an order id, which is read when the connection
                    // opens.
                    cancelTransactionEvent.setOrderId(dataManager.getOrderId().getOrderId());
                    return cancelTransactionSocketService.getRequestService().cancelTransaction(cancelTransactionEvent);
                })
                .filter(isEmitted -> {
                    return isEmitted;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(isEmitted -> {
                    // Navigation happens as soon as the cancel is emitted; no server reply is
                    // awaited.
                    cancelAndGoHome();
                            com.orhanobut.logger.Logger.d("Cancel fueling transaction sent!");
                        },
                        throwable -> {
                            com.orhanobut.logger.Logger.e("Cancel fueling transaction failed", throwable);
                            hideLoading();
                        });
    }

    /**
     * Called from the timer every ten seconds, and each call opens a new check-order socket
     * service bound to the lifecycle. Replies are only logged and reply errors are ignored, so the
     * result does not change this screen.
     */
    private void checkOrder() {
        RequestResponseSocket<CheckOrderService> checkOrderServiceRequestResponseSocket = SocketClient.getCheckOrderService(getApplication(), getLifecycleRegistry());

        checkOrderServiceRequestResponseSocket.getRequestService().observeWebSocketEvent()
                .filter(webSocketEvent -> webSocketEvent instanceof SocketIoEvent.OnConnectionOpened)
                .map(webSocketEvent -> {
                    CheckOrderEvent checkOrderEvent = new CheckOrderEvent();
                    checkOrderEvent.setOrderId(dataManager.getOrderId().getOrderId());
                    return checkOrderServiceRequestResponseSocket.getRequestService().checkOrder(checkOrderEvent);
                })
                .filter(isEmitted -> {
                    return isEmitted;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(isEmitted -> {
                            com.orhanobut.logger.Logger.d("Check order sent!");
                        },
                        throwable -> com.orhanobut.logger.Logger.e("Check order failed", throwable));

        checkOrderServiceRequestResponseSocket.getResponseService().observeCheckOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(event -> {
                            Logger.d("Check order received", "event: " + event.toString());
                        },
                        throwable -> {
                        });
    }

    @OnClick(R.id.fuelingEndedCardContainerInfo)
    void showAvailableCards() {
        // The dialog lists every card the presenter returns and also receives dataManager.
        List<CardData> allCards = presenter.getAllCards();
        new DialogShowCards(FuelingEndedActivity.this, allCards, dataManager).show();
    }

    @Override
    public void showInfo() {
    }

    @Override
    public void hideLoader() {
        // INVISIBLE keeps the bar's layout space, so the surrounding views do not shift.
        fuelingEndedProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDefaultCards() {
    }

    @Override
    public void cancelAndGoHome() {
        Intent intent = HomeActivity.getStartIntent(this);
        // Clears the task so Home becomes the only activity in it and back cannot return to this
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Back is ignored without calling super, so the screen can be left only through pay, cancel or
     * the result screens.
     */
    @Override
    public void onBackPressed() {
        //disabled
    }

    // Resets prices to the base values, then applies the discount rule matching the card type, if any
    private void setRuleId(String cardType) {
        // Reset first, so a card with no matching rule pays without a rule and shows the base
        // prices.
        ruleId = null;
        if (fuelingData != null) {
            fuelingEndedInfoPrice.setText(fuelingData.getLiterPrice());
            fuelingData.setNewLiterPrice(fuelingData.getLiterPrice());

            // Same stripping and two-decimal formatting as in onCreate, which restores the base
            // total before any rule applies.
            totalPriceString = fuelingData.getTotalPrice();
            if (totalPriceString.contains("RSD")) {
                totalPriceString = totalPriceString.substring(0, totalPriceString.indexOf("RSD")).trim();
            }

            try {
                Float f = Float.parseFloat(totalPriceString);
                DecimalFormat df = new DecimalFormat("0.00");
                df.setMaximumFractionDigits(2);
                totalPriceString = df.format(f) + " RSD";
                fuelingEndedPay.setText(totalPriceString);
            } catch (Exception e) {
                fuelingEndedPay.setText(totalPriceString);
            }

            DecimalFormat df = new DecimalFormat("0.00");
            df.setMaximumFractionDigits(2);
            String discountString;
            // Precondition: initialDiscountPrice is non-null and either contains "RSD" or parses
            // as a float, otherwise this throws outside any try. For example, "12.5" becomes
            // "12.50 RSD".
            if (initialDiscountPrice.contains("RSD")) {
                discountString = initialDiscountPrice;
            } else {
                discountString = df.format(Float.parseFloat(initialDiscountPrice)) + " RSD";
            }

            if (fuelingData.getDiscountedRules()!=null) {
                for (DiscountedRules rule : fuelingData.getDiscountedRules()) {
                    // cardName is reassigned for every rule examined. It ends up from the matched
                    // rule or, when nothing matches, from the last rule in the list. A name that
                    // passes none of the first four checks gets the last label.
                    if (rule.getCardName().contains("VISA")) {
                        cardName = "VISA";
                    } else if (rule.getCardName().contains("MAST")) {
                        cardName = "MASTERCARD";
                    } else if (rule.getCardName().contains("DINA")) {
                        cardName = "DINA";
                    } else if (rule.getCardName().contains("SNNP")) {
                        cardName = "SNNP";
                    } else {
                        cardName = "AMEX";
                    }
                    // Compares the rule's card name, with its first character dropped, against the
                    // first four characters of the card type, so cardType needs at least four
                    // characters. The first match wins because of the break.
                    if (rule.getCardName().substring(1).contains(cardType.substring(0, 4))) {
                        ruleId = rule.getRuleId();
                        newPrice = rule.getRuleDiscountPrice();
                        newTotalPrice = rule.getTotalPrice();
                        // The liter price uses the raw double, so it is not padded to two
                        // decimals; for example, 179.9 shows as "179.9 RSD/l".
                        String priceString = newPrice + " RSD/l";
                        fuelingEndedInfoPrice.setText(priceString);
                        fuelingData.setNewLiterPrice(priceString);

                        // The rule total is a Double, so its text never contains "RSD". It is
                        // formatted like the base total; for example, 4500.0 becomes "4500.00
                        // RSD".
                        totalPriceString = "" + newTotalPrice;
                        if (totalPriceString.contains("RSD")) {
                            totalPriceString = totalPriceString.substring(0, totalPriceString.indexOf("RSD")).trim();
                        }

                        try {
                            Float f = Float.parseFloat(totalPriceString);
                            df.setMaximumFractionDigits(2);
                            totalPriceString = df.format(f) + " RSD";
                            fuelingEndedPay.setText(totalPriceString);
                            // The rule's realized discount replaces the base discount only when
                            // the parse above succeeded.
                            discountString = df.format(rule.getRealizedDiscount())+ " RSD";
                        } catch (Exception e) {
                            fuelingEndedPay.setText(totalPriceString);
                        }
                        break;
                    }
                }
            }
            // Written back so paymentSuccessful forwards the discount that matches the selected
            // card.
            fuelingData.setRealizedDiscount(discountString);
            realizedDiscountText.setText(discountString);
        }
    }

    private void changeCardAppearance() {
        // With no selected card, the card view, prices and discount label stay as they are.
        if (selectedCard != null) {
            String cardType = selectedCard.getCardType();
            String cardNumber = selectedCard.getCardNumberMasked();
            Logger.d("formatDebug", "cardNumber: " + cardNumber);

            // Prices are recomputed before the visual switch, for every card type.
            setRuleId(cardType);
            switch (cardType) {
                case "SNNP":
                    fuelingEndedFirstCardContainer.setBackgroundResource(R.drawable.payment_snnp_image);
                    fuelingEndedFirstCardNumber.setTextColor(ContextCompat.getColor(this, R.color.textBoldBlack));
                    // Only this type is cut to its last four characters; for example, a masked
                    // number ending "5678" shows as "**** 5678". Other types show the stored
                    // masked number unchanged, and an unknown type keeps the current background.
                    cardNumber = "**** " + cardNumber.substring(cardNumber.length() - 4);
                    break;
                case "MASTERCARD":
                    fuelingEndedFirstCardContainer.setBackgroundResource(R.drawable.payment_master_image);
                    fuelingEndedFirstCardNumber.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
                    break;
                case "AMEX":
                    fuelingEndedFirstCardContainer.setBackgroundResource(R.drawable.payment_american_image);
                    fuelingEndedFirstCardNumber.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
                    break;
                case "VISA":
                    fuelingEndedFirstCardContainer.setBackgroundResource(R.drawable.payment_visa_image);
                    fuelingEndedFirstCardNumber.setTextColor(ContextCompat.getColor(this, android.R.color.background_light));
                    break;
                case "DINA": {
                    fuelingEndedFirstCardContainer.setBackgroundResource(R.drawable.payment_dina_image);
                    fuelingEndedFirstCardNumber.setTextColor(ContextCompat.getColor(this, R.color.textBoldBlack));
                    break;
                }
            }
            fuelingEndedFirstCardNumber.setText(cardNumber);
        }
    }

    private void setLoyaltyCardAppearance() {
        // Requires more than eight characters. For example, a 13-character number ending "0123"
        // shows as "**** 0123", and a shorter number leaves the view's text as it is.
        if (!loyaltyCardNumber.isEmpty() && loyaltyCardNumber.length() > 8) {
            String cardNumber = "**** " + loyaltyCardNumber.substring(loyaltyCardNumber.length() - 4);
            fuelingEndedSecondCardNumber.setText(cardNumber);
        }
    }

    private void changeLocationTextFormat() {
        String locationViewString = fuelingEndedInfoLocation.getText().toString();
        // For example, "Station Name, Main Street 1" has more than 16 characters and a comma, so
        // it is shown as "Station Name" and " Main Street 1" on two lines. The part after the
        // first comma keeps its leading space.
        if (locationViewString.length() > 16 && locationViewString.contains(",")) {
            String baseName = locationViewString.substring(0, locationViewString.indexOf(","));
            String address = locationViewString.substring(locationViewString.indexOf(",") + 1);
            locationViewString = baseName + "\n" + address;
            fuelingEndedInfoLocation.setText(locationViewString);

            // The label is re-constrained 20 dp below the amount label and 48 dp above the
            // parent's bottom, to make room for the two-line value.
            ConstraintLayout parent = (ConstraintLayout) locationViewText.getParent();
            ConstraintSet set = new ConstraintSet();
            set.clone(parent);
            set.connect(locationViewText.getId(), ConstraintSet.TOP, amountViewText.getId(), ConstraintSet.BOTTOM,
                    (int) ViewUtils.dpToPx(20));
            set.connect(locationViewText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM,
                    (int) ViewUtils.dpToPx(48));
            set.applyTo(parent);
        }
    }

    private void stopCheckOrderBroadcast() {
        // The timer is null until the first onResume. purge removes the cancelled tasks from its
        // queue.
        if (timer != null) {
            timer.cancel();
            timer.purge();
        }
    }

    private void startCheckOrderBroadcast() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's own thread, and posting moves checkOrder onto
                // the handler's thread, where the views and lifecycle binding are used.
                handler.post(() -> {
                    com.orhanobut.logger.Logger.d("Check order called from timer");
                    checkOrder();
                });
            }
        };

        // The first run comes after 5 s and then every 10 s, until onPause cancels the timer.
        timer.schedule(timerTask, 5000, 10000);
    }

    /**
     * Shows the same discount snackbar as onResume, and only once setRuleId has set a card label.
     */
    public void showDiscountToast() {
        if (cardName != null) {
            CommonUtils.showSuccessSnackBarDefaultDuration(this,
                    getResources().getString(R.string.discount_visa_text_1) + " " + cardName + " " + getResources().getString(R.string.discount_visa_text_2),
                    root);
        }
    }
}
