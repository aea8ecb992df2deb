/*
 * Runs the add-card flow over a socket. When the connection first opens, it sends an add-card init
 * request. The init reply becomes a form post that loads the payment page in the WebView. The
 * later add-card reply is validated, formatted and stored as a CardData. All three streams are
 * subscribed in onCreate through handleSocketData and disposed on the DESTROY event. The
 * LifecycleRegistry is moved to Started in onCreate and to Stopped in onDestroy, and the socket
 * service is built with it. Many outcomes show a message and call finish() after a two-second
 * delay.
 */
package eu.lorvetro.nisgodrive.ui.registration.addCard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.ybq.android.spinkit.SpinKitView;
import com.orhanobut.logger.Logger;
import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;
import com.trello.rxlifecycle3.android.ActivityEvent;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.DataManager;
import eu.lorvetro.nisgodrive.data.models.CardData;
import eu.lorvetro.nisgodrive.data.network.SocketClient;
import eu.lorvetro.nisgodrive.data.refactored_services.AddCardInitService;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.data.refactored_services.events.AddCardInitEvent;
import eu.lorvetro.nisgodrive.ui.base.BaseCardActivity;
import eu.lorvetro.nisgodrive.utils.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;

import javax.inject.Inject;

public class AddCardActivity extends BaseCardActivity implements AddCardMvpView {

    @BindView(R.id.addCardWebView)
    WebView addCardWebView;
    @BindView(R.id.backButton)
    ImageButton backButton;
    @BindView(R.id.spin_kit)
    SpinKitView spinKitView;
    @BindView(R.id.addCardTopContainer)
    RelativeLayout root;
    @BindView(R.id.stepImage)
    ImageView stepImage;
    @BindView(R.id.include)
    ConstraintLayout toolbar;
    @Inject
    DataManager dataManager;

    /**
     * Set on the first OnConnectionOpened event so the init request is sent once. Later
     * reconnections map to false and are filtered out.
     */
    private boolean viewLoaded = false;
    /**
     * Holds the optional "type" extra; the value "cards_profile" hides the step image and toolbar.
     * Intents from getStartIntent carry no extras, so this stays null for them.
     */
    private String type;

    /**
     * Controls the socket connection's lifecycle state: Started in onCreate, Stopped in onDestroy.
     */
    private LifecycleRegistry lifecycleRegistry;
    /**
     * Gives access to the request, order-id and response services that handleSocketData subscribes
     * to. It is created once per onCreate.
     */
    private RequestResponseSocket<AddCardInitService> addCardInitService;

    /**
     * Returns a plain intent with no extras, so the screen opens with the step image and toolbar
     * visible.
     */
    public static Intent getStartIntent(Context startActivity){
        return new Intent(startActivity, AddCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_add_card);
         // Injection fills dataManager and ButterKnife.bind fills the view fields. Both must run
         // before any of those fields is used below.
         getActivityComponent().inject(this);
         setUnBinder(ButterKnife.bind(this));

         stepImage.setImageResource(R.drawable.step_2_picture);
         backButton.setEnabled(false);
         backButton.setVisibility(View.INVISIBLE);
         // Keeps the display on while the payment form is open.
         getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

         // Guards against an intent without extras; a missing "type" keeps the default layout.
         if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("type") != null) {
                type = getIntent().getExtras().getString("type");
                if (type.equals("cards_profile")) {
                    stepImage.setVisibility(View.INVISIBLE);
                    toolbar.setVisibility(View.GONE);
                }
            }
         }

         Logger.d("Oncreate called");
         // Created and set to Started before handleSocketData hands it to SocketClient.
         lifecycleRegistry = new LifecycleRegistry(500L);
         lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);

         handleSocketData();
    }

    /**
     * Wires three subscriptions on one service. Connection events trigger the init request, the
     * order-id reply opens the payment form, and the add-card reply ends the flow. Each subscribes
     * on io, delivers on the main thread and stops on DESTROY.
     */
    private void handleSocketData() {

        Logger.d("Hangle socket data called");

        addCardInitService = SocketClient.getAddCardInitService(getApplication(), lifecycleRegistry, this);

        addCardInitService.getRequestService()
                .observeWebSocketEvent()
                .filter(event -> event instanceof SocketIoEvent.OnConnectionOpened)
                .map(event -> {

                    // Only the first open connection sends the request. The filter below drops
                    // both later opens and a false send result.
                    if (!viewLoaded) {
                        viewLoaded = true;

                        AddCardInitEvent eventData = new AddCardInitEvent();

                        return addCardInitService.getRequestService().addCardInit(eventData);
                    }

                    return false;
                })
                .filter(aBoolean -> aBoolean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(aBoolean -> Logger.d("AddCardInit sent!"), err -> {
                    // On a stream error it shows the generic message, then closes after two
                    // seconds so the message stays visible first. The other error callbacks in
                    // this method do the same.
                    onError(CommonUtils.getString(R.string.add_card_unknown_error));
                    Handler handler = new Handler();
                    handler.postDelayed(this::finish, 2000);
                });

        addCardInitService.getOrderIdResponse().observeAddCardInit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(response -> {
                    Logger.d("AddCardInit orderId received: ");

                    String shopId = response.getShopID();
                    String secretKey = response.getSecretKey();
                    String cartId = response.getOrderId();
                    String totalAmount = response.getTotalAmount();
                    // Inserts a comma before the last two characters, e.g. "1500" becomes "15,00".
                    // An amount shorter than two characters makes substring throw, which sends
                    // this stream to its error callback.
                    totalAmount = totalAmount.substring(0, totalAmount.length()-2) + "," + totalAmount.substring(totalAmount.length()-2);
                    String signature = shopId + secretKey + cartId + secretKey + totalAmount + secretKey;
                    // The cancel route carries the cart id as its query string, and the whole URL
                    // is then encoded as a single parameter value.
                    String cancel = response.getCancelRoute()+"?ShoppingCartID="+cartId;

                    // Builds the POST body as name=value pairs joined by "&", in the form that
                    // postUrl sends.
                    String urlParameters  = "ShopID=" + URLEncoder.encode(shopId, "UTF-8") +
                            "&ShoppingCartID=" + URLEncoder.encode(cartId, "UTF-8") +
                            "&Version=" + URLEncoder.encode("2.0", "UTF-8") +
                            "&TotalAmount=" +  URLEncoder.encode(totalAmount, "UTF-8") +
                            "&Signature=" + response.getSignature() +
                            "&ReturnURL=" + URLEncoder.encode(response.getSuccessRoute(), "UTF-8")+
                            "&CancelURL=" + URLEncoder.encode(cancel, "UTF-8") +
                            "&ReturnErrorURL=" + URLEncoder.encode(response.getErrorRoute(), "UTF-8") +
                            "&Lang=" + URLEncoder.encode("SR", "UTF-8") +
                            "&IsTokenRequest=" + URLEncoder.encode("1", "UTF-8");


                    // The WebViewClient only tracks loading and load errors. The card result is
                    // handled by the response stream subscribed below.
                    loadWebView(urlParameters);

                }, err -> {
                    onError(CommonUtils.getString(R.string.add_card_unknown_error));
                    Handler handler = new Handler();
                    handler.postDelayed(this::finish, 2000);
                });

        addCardInitService.getResponseService().observeAddCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(response -> {
                    Logger.d("AddCardInit response received: ");

                    // Only the exact type "Success" leads to storing a card; "Canceled" closes at
                    // once and any other type is handled as an error.
                    if (response.getType().equals("Success")) {

                        // This local type shadows the field of the same name.
                        String type = response.getResults().getPaymentType();
                        String iin = response.getResults().getCreditCardNumber();
                        String maskedPan = response.getResults().getCreditCardNumber();
                        String expDate = response.getResults().getTokenExp();
                        String token = response.getResults().getToken();
                        String tokenNumber = response.getResults().getTokenNumber();

                        // Rejects the reply if any field is null or blank. It also rejects a
                        // masked number shorter than 8 characters or an expiry shorter than 4,
                        // since the substrings below need those lengths.
                        if (type == null || type.trim().isEmpty() ||
                                maskedPan == null || maskedPan.trim().isEmpty() ||
                                expDate == null || expDate.trim().isEmpty() ||
                                token == null || token.trim().isEmpty() ||
                                tokenNumber == null || tokenNumber.trim().isEmpty() ||
                                maskedPan.length() < 8 || expDate.length() < 4) {
                            onError(CommonUtils.getString(R.string.add_card_unknown_error));
                            unsuccessfullyAdded();
                        } else {
                            // Keeps the last 8 characters, turns dashes into asterisks and puts a
                            // space after the last asterisk. For example, "1234-56**-****-7890"
                            // gives "***-7890", then "****7890", index 3, and finally "**** 7890".
                            // With no asterisk the index is -1, so the result is a space followed
                            // by all 8 characters.
                            String cropedPan = maskedPan.substring(maskedPan.length() - 8, maskedPan.length());
                            String withoutDashPan = cropedPan.replaceAll("-", "*");
                            int index = withoutDashPan.lastIndexOf("*");
                            String finalNumber = withoutDashPan.substring(0, index + 1) + " " + withoutDashPan.substring(index + 1);

                            // Swaps the first two-character pair with the second and joins them
                            // with a slash, so "AABB" becomes "BB/AA"; anything after the fourth
                            // character is dropped.
                            String cropedExp = expDate.substring(2, 4) + "/" + expDate.substring(0, 2);

                            CardData cardData = new CardData(type, iin, finalNumber, cropedExp, token, tokenNumber, false);

                            // A card that DataManager already knows is not stored again; only a
                            // new card is saved and reported as added.
                            if (!dataManager.checkIfCardExists(cardData)) {
                                dataManager.setCardData(cardData);
                                successfullyAdded(cardData);
                            } else {
                                cardExists();
                            }
                        }
                    } else {
                        // A cancel closes the screen immediately, with no message.
                        if (response.getType().equals("Canceled")) {
                            finish();
                        } else {
                            if (response.getError() != null) {
                                // When an error object is present, only status 7 shows the message
                                // and closes; any other status leaves the screen open.
                                if (response.getError().getStatus().equals(7)) {
                                    onError(CommonUtils.getString(R.string.add_card_unknown_error));
                                    Handler handler = new Handler();
                                    handler.postDelayed(this::finish, 2000);
                                }
                            } else {
                                onError(CommonUtils.getString(R.string.add_card_unknown_error));
                                Handler handler = new Handler();
                                handler.postDelayed(this::finish, 2000);

                                // unsuccessfullyAdded shows its own message only when
                                // DataManager's errorFromWebView flag is set.
                                unsuccessfullyAdded();
                            }

                        }
                    }
                }, err -> {
                    onError(CommonUtils.getString(R.string.add_card_unknown_error));
                    Handler handler = new Handler();
                    handler.postDelayed(this::finish, 2000);
                });
    }

    /**
     * Shows the spinner, configures the WebView and posts data to the payment form. The spinner
     * hides when a page finishes loading.
     */
    private void loadWebView(String data) {
        spinKitView.setVisibility(View.VISIBLE);

        addCardWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // ButterKnife's unbind clears this field, so a callback arriving after teardown
                // must check it first.
                if (spinKitView != null) {
                    spinKitView.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // A load error shows the generic message and closes immediately, without the delay
                // used elsewhere.
                CommonUtils.showSnackBar(getContext(), getResources().getString(R.string.add_card_unknown_error), root);
                finish();
            }

        });
        // Enables JavaScript, DOM storage and script-opened windows for the payment page, while
        // file access from the page stays switched off.
        addCardWebView.getSettings().setJavaScriptEnabled(true);
        addCardWebView.getSettings().setDomStorageEnabled(true);
        addCardWebView.getSettings().setDatabaseEnabled(true);
        addCardWebView.getSettings().setAllowContentAccess(true);
        addCardWebView.getSettings().setLoadsImagesAutomatically(true);
        addCardWebView.getSettings().setAllowFileAccessFromFileURLs(false);
        addCardWebView.getSettings().setAllowFileAccess(false);
        addCardWebView.getSettings().setAllowContentAccess(true);
        addCardWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        addCardWebView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        addCardWebView.getSettings().setAppCacheEnabled(true);
        addCardWebView.getSettings().setBlockNetworkImage(false);
        addCardWebView.getSettings().setBlockNetworkLoads(false);
        addCardWebView.getSettings().setSupportMultipleWindows(true);
        addCardWebView.setWebChromeClient(new WebChromeClient());

        String url = "https://form.wspay.biz/Authorization.aspx";

        // postUrl sends these bytes as the body of a POST request to url.
        addCardWebView.postUrl(url, data.getBytes());
    }

    @Override
    public void onBackPressed() {
        // Back closes the activity directly instead of navigating back inside the WebView.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Logger.d("Ondestroy called");

        // Moving the registry to Stopped ends the socket service's connection. The null check
        // covers an onCreate that stopped before the registry was created.
        if (lifecycleRegistry != null) {
            lifecycleRegistry.onNext(LifecycleState.Stopped.INSTANCE);
        }
    }

    /**
     * The card is already stored when this runs. It shows the success message, then closes after
     * two seconds.
     */
    @Override
    public void successfullyAdded(CardData cardData) {
        CommonUtils.showSuccessSnackBar(getContext(), getResources().getString(R.string.card_add_successful), root);
        Handler handler = new Handler();
        handler.postDelayed(this::finish, 2000);
    }

    @Override
    public void unsuccessfullyAdded() {
        // Acts only when DataManager's errorFromWebView flag is set, which AddCardPresenter does
        // for a non-success answer. It clears the flag first so that one failure is reported once.
        if (dataManager.getErrorFromWebView()) {
            dataManager.setErrorFromWebView(false);
            CommonUtils.showSnackBar(getContext(), getResources().getString(R.string.card_add_failed), root);

            Handler handler = new Handler();
            handler.postDelayed(this::finish, 2000);
        }
    }

    @Override
    public void cardExists() {
        CommonUtils.showSnackBar(getContext(), getResources().getString(R.string.add_card_card_error), root);
        Handler handler = new Handler();
        handler.postDelayed(this::finish, 2000);
    }

    /**
     * Returns the activity itself, which the snackbar helpers use as their context.
     */
    private Activity getContext() {
        return this;
    }

}
