/*
 * Launch screen. During creation it gets the SplashViewModel, attaches observers to the view
 * model's events, reads any deep-link id, and copies legacy SharedPreferences values into the
 * PrefsStore. On each resume it does one of two things: if it finds a stored token with both login
 * flags set, it refreshes the token over two socket services; otherwise it posts the next screen
 * after one second. onResume reads the token and flags under the same keys the copy writes
 * ("spToken", "spLoggedIn"). The socket callbacks built in onResume reach the UI only through the
 * view model events that onCreate subscribed to.
 */
package eu.lorvetro.nisgodrive.activities;

import E6.g_2;

import N0.s_2;

import T5.C_2;
import T5.d_2;

import W6.h_2;

import activitycallbacks.ComponentListener;
import activitycallbacks.SplashNavigationObserver;
import activitycallbacks.SplashObserver;
import activitycallbacks.SplashRunnable;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import api.TokenService;

import b5.k_2;

import base.BaseActivity;

import cards.Card;

import d6.e_2;

import databinding.SplashBinding;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import g7.q_2;

import p8.i;

import prefs.PrefsStore;

import s6.b_2;

import security.RootChecker;

import sockets.ServiceKey;

import viewmodels.ResponseMapper;
import viewmodels.SocketFunctions;
import viewmodels.SplashCallback;
import viewmodels.SplashViewModel;
import viewmodels.SplashViewModelCallback;

import z4.u0_2;

public class SplashActivity extends BaseActivity implements b_2 {
    /**
     * Set in injectOnCreate only when the Application implements b_2; releaseInjection clears its
     * p field and skips it when it is still null.
     */
    public k_2 injectedDelegate;
    /**
     * Volatile so the double-checked read in getActivityComponentManager never sees a half-built
     * manager.
     */
    public volatile q6.b_2 componentManager;
    public PrefsStore preferenceStore;
    public SplashViewModel splashViewModel;
    /**
     * Stays null unless the launching Uri has an "id" query parameter.
     */
    public String deepLinkId;
    public final Object lock = new Object();
    public boolean injected = false;

    /**
     * Registered in the constructor so the listener is in place before the context becomes
     * available, which happens before onCreate.
     */
    public SplashActivity() {
        addOnContextAvailableListener(new ComponentListener(this, 2));
    }

    @Override
    public final Object b() {
        return getActivityComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking. The first null test skips the lock once the manager exists. The
     * second test, inside the lock, stops two threads that both saw null from each building a
     * manager.
     */
    public final q6.b_2 getActivityComponentManager() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2((Activity) this);
                }
            }
        }

        return componentManager;
    }

    /**
     * Calls super.onCreate itself, so onCreate must call this before anything else. When the
     * Application does not implement b_2, no holder is fetched and injectedDelegate stays null.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        boolean isInjectable = application instanceof b_2;
        if (isInjectable) {
            k_2 holder = getActivityComponentManager().c();
            this.injectedDelegate = holder;
            if (holder.o()) {
                holder.p = this.getDefaultViewModelCreationExtras();
            }

        }
    }

    /**
     * Runs super.onDestroy, then clears the holder's p so the creation extras stored by
     * injectOnCreate are not kept past destruction.
     */
    public final void releaseInjection() {
        super.onDestroy();
        k_2 holder = this.injectedDelegate;
        if (holder != null) {
            holder.p = null;
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        injectOnCreate(savedInstanceState);
        // The rooted check runs after injection, so the view model and layout below are still
        // built on that path.
        boolean isDeviceRooted = RootChecker.isRooted();
        if (isDeviceRooted) {
            finish();
        }

        ViewModelStore viewModelStore = this.getViewModelStore();
        ViewModelProvider.Factory viewModelFactory = this.getDefaultViewModelProviderFactory();
        k0.b_2 creationExtras = this.getDefaultViewModelCreationExtras();
        g_2 vm = i.e(creationExtras, "defaultCreationExtras", viewModelStore, viewModelFactory, creationExtras);
        u8.d_2 viewModelClass = u0_2.j(SplashViewModel.class);
        // The key is the AndroidX default key prefix plus the class's qualified name, so a
        // recreated activity gets back the same SplashViewModel from the store. Local and
        // anonymous classes have no qualified name, hence the exception.
        String qualifiedName = viewModelClass.e();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        this.splashViewModel = (SplashViewModel) vm.w(viewModelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LayoutInflater layoutInflater = this.getLayoutInflater();
        SplashBinding splashBinding = (SplashBinding) V.b_2.a(layoutInflater, R.layout.activity_splash, null);
        View splashView = splashBinding.r;
        setContentView(splashView);

        // Missing extras give false, false and null. They are read once here and handed to the
        // navigation observer, so later intents from onNewIntent do not change them.
        boolean fromNotification = getIntent().getBooleanExtra("from_notification", false);
        boolean fromCardExpired = getIntent().getBooleanExtra("from_card_expired", false);
        String notificationId = getIntent().getStringExtra("notification_id");

        // Each observer is bound to this activity as lifecycle owner; the int picks which event it
        // handles.
        this.splashViewModel.errorEvent.e(this, new SplashObserver(this, 0));
        this.splashViewModel.tokenRefreshedEvent.e(this,
                new SplashNavigationObserver(this, fromNotification, notificationId, fromCardExpired));
        this.splashViewModel.connectionEvent.e(this, new SplashObserver(this, 1));
        this.splashViewModel.logoutEvent.e(this, new SplashObserver(this, 2));
        this.splashViewModel.messageEvent.e(this, new SplashObserver(this, 3));

        // getQueryParameter returns null when "id" is absent; a link ending in "?id=42" gives
        // "42".
        Uri data = getIntent().getData();
        if (data != null) {
            deepLinkId = data.getQueryParameter("id");

        }

        SplashViewModel svm = this.splashViewModel;

        // Move values saved by the previous app version into the preference store
        if (svm.sharedPreferences.contains("USER_LOGIN")) {
            // PrefsStore.put takes the value first and the key second, throughout this block.
            PrefsStore store = svm.preferenceStore;
            String cachedToken = svm.sharedPreferences.getString("PREF_KEY_ACCESS_TOKEN", "");
            if (cachedToken != null) {
                store.put(cachedToken, "spToken");
            }

            boolean cachedLoginStatus = svm.sharedPreferences.getBoolean("USER_LOGIN", false);
            store.put(cachedLoginStatus, "spLoggedIn");

            // Both default to 0, so a file without NUM_CARDS skips the card loop entirely.
            int existingCardsCount = svm.sharedPreferences.getInt("NUM_CARDS", 0);
            int activeCardIndex = svm.sharedPreferences.getInt("DEFAULT_CARD", 0);

            boolean cachedPinStatus = svm.sharedPreferences.getBoolean("PIN_CREATED", false);
            store.put(cachedPinStatus, "spPinCreated");

            if (existingCardsCount > 0) {

                // Stored keys are 1-based while cardSlot is 0-based. With NUM_CARDS 2 and
                // DEFAULT_CARD 1, the loop reads CARD_NUMBER1 and CARD_NUMBER2, and the second
                // card (slot 1) is marked default.
                for (int cardSlot = 0; cardSlot < existingCardsCount; ++cardSlot) {
                    String cardType = svm.sharedPreferences.getString("CARD_TYPE" + (cardSlot + 1), "");
                    String cardNumber = svm.sharedPreferences.getString("CARD_NUMBER" + (cardSlot + 1), "");
                    String wspayNumber = svm.sharedPreferences.getString("WSPAY_NUMBER" + (cardSlot + 1), "");
                    String expiryDate = svm.sharedPreferences.getString("EXPIRY_DATE" + (cardSlot + 1), "");
                    String cardToken = svm.sharedPreferences.getString("CARD_TOKEN" + (cardSlot + 1), "");
                    String cardId = svm.sharedPreferences.getString("CARD_ID" + (cardSlot + 1), "");

                    // An empty id becomes the 1-based slot number: slot index 1 gives "" + 2,
                    // which is "2".
                    if (cardId.equals("")) {
                        cardId = cardId + (cardSlot + 1);
                    }

                    String cardUsername = svm.sharedPreferences.getString("CARD_USERNAME" + (cardSlot + 1), "");
                    svm.sharedPreferences.getString("CARD_TOKEN_NUMBER" + (cardSlot + 1), "");

                    Card card = new Card();
                    card.number = cardNumber;
                    card.wspayNumber = wspayNumber;
                    card.expiryDate = expiryDate;
                    card.token = cardToken;
                    card.id = cardId;
                    card.username = cardUsername;
                    card.isDefault = cardSlot == activeCardIndex;
                    card.type = cardType;
                    card.createdAt = Ga.g_2.q();

                    // One insert per slot, so NUM_CARDS 3 produces three cards even when some of
                    // their fields are empty strings.
                    svm.cardRepository.insertCard(card);

                }

            }

            String photoPath = svm.sharedPreferences.getString("PHOTO_PATH", "");
            if (photoPath != null) {
                store.put(photoPath, "spUserPhoto");
            }

            String userName = svm.sharedPreferences.getString("USER_NAME", "");
            String userEmail = svm.sharedPreferences.getString("USER_EMAIL", "");
            String userPhone = svm.sharedPreferences.getString("USER_PHONE", "");
            String userCity = svm.sharedPreferences.getString("USER_CITY", "");
            String userBirthday = svm.sharedPreferences.getString("USER_BIRTHDAY", "");

            if (userName != null) {
                store.put(userName, "spUserName");
            }
            if (userEmail != null) {
                store.put(userEmail, "spUserEmail");
            }
            if (userPhone != null) {
                store.put(userPhone, "spUserPhone");
            }
            if (userCity != null) {
                store.put(userCity, "spUserCity");
            }
            if (userBirthday != null) {
                store.put(userBirthday, "spUserBirthday");
            }

            String brSnnp = svm.sharedPreferences.getString("SNNP_STATUS", "");

            if (brSnnp != null) {
                store.put(brSnnp, "spLoyaltyStatus");
            }

            String monthlyBill = svm.sharedPreferences.getString("MONTHLY_EXPENSES", "");
            if (monthlyBill != null) {
                store.put(monthlyBill, "spMonthlyExpenses");
            }

            Boolean termsAccept = svm.sharedPreferences.getBoolean("AGREEMENT_ACCEPT", false);
            Boolean termsPersonalize = svm.sharedPreferences.getBoolean("AGREEMENT_PERSONALIZATION", false);
            Boolean termsDeals = svm.sharedPreferences.getBoolean("AGREEMENT_DEALS", false);

            // After these puts, the whole SharedPreferences file is cleared with a synchronous
            // commit. That removes USER_LOGIN, so the check at the top of this block fails on
            // later launches and the copy is not repeated.
            store.put(termsAccept, "spAgreementAccepted");
            store.put(termsPersonalize, "spAgreementPersonalization");
            store.put(termsDeals, "spAgreementDeals");

            // --- CLEAR ---
            svm.sharedPreferences.edit().clear().commit();
        }
    }

    @Override
    public final void onDestroy() {
        // releaseInjection is where super.onDestroy runs, so it must stay in this call.
        this.releaseInjection();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent lets onResume's launcher check read the newest intent. The extras
        // and deepLinkId captured in onCreate are not re-read.
        this.setIntent(intent);
    }

    @Override
    public final void onResume() {

        super.onResume();

        Handler handler = new Handler();
        // A launcher tap with ACTION_MAIN while this activity is not the task root means the app
        // already has a task, so finishing returns the user to it.
        if (!isTaskRoot() && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER) && getIntent().getAction() != null && getIntent().getAction().equals(Intent.ACTION_MAIN)) {
            //SplashActivity is not the root. Don't do anything and return.
            finish();
            return;
        }

        // Defaults are "", false and true, so a store that never saved spSignupCompleted counts as
        // completed. The token branch needs a non-empty token and both flags true.
        String accessToken = (String) preferenceStore.get("", "spToken");
        Boolean isLoggedIn = (Boolean) preferenceStore.get(false, "spLoggedIn");
        Boolean isSignupCompleted = (Boolean) preferenceStore.get(true, "spSignupCompleted");

        if (!accessToken.isEmpty() && isLoggedIn && isSignupCompleted) {
            // Refresh the access token over the socket
            SplashViewModel svm = splashViewModel;
            // The registry is created once per view model and reused on every later resume.
            if (svm.lifecycleRegistry == null) {
                (svm.lifecycleRegistry = new Y5.d_2(0L)).g(T5.j_2.b);
            }
            Y5.d_2 lifecycleRegistry = svm.lifecycleRegistry;
            C_2 webSocketFactory = s_2.t(svm.socketClient);
            // Both services share one registry and one factory: "refreshTokenV2" carries requests
            // and "response" carries replies.
            RequestResponseSocket socket = new RequestResponseSocket<>(
                    (TokenService) i.f(new ServiceKey("refreshTokenV2", 4), s_2.p(lifecycleRegistry), webSocketFactory, TokenService.class),
                    (TokenService) i.f(new ServiceKey("response", 4), s_2.p(lifecycleRegistry), webSocketFactory, TokenService.class));
            // The request service's events pass through ResponseMapper(28), then SplashCallback
            // (which holds the socket), then SocketFunctions(1). The same scheduler is given to l
            // and i before j attaches the two callbacks.
            W6.b_2<e_2> requestEvents = ((TokenService) socket.getRequestService()).observeWebSocketEvent();
            ResponseMapper eventMapper = new ResponseMapper(28);
            q_2 mappedEvents = new q_2(requestEvents, eventMapper, 0);
            SplashCallback sendRequest = new SplashCallback(svm, socket, 0);
            q_2 sentRequests = new q_2(mappedEvents, sendRequest, 1);
            SocketFunctions requestMapper = new SocketFunctions(1);
            W6.b_2 requestFlow = new q_2(sentRequests, requestMapper, 0);
            h_2 scheduler = r7.e_2.b;
            W6.b_2 scheduledRequests = requestFlow.l(scheduler).i(scheduler);
            A4.a_2 onRequestSent = new A4.a_2(22);
            SplashViewModelCallback onRequestError = new SplashViewModelCallback(svm, 3);
            scheduledRequests.j(new l7.c_2(onRequestSent, onRequestError));
            // Replies go to view model callbacks 4 and 5. This branch posts nothing itself, so the
            // next step depends on the observers attached in onCreate.
            W6.b_2 responses = ((TokenService) socket.getResponseService()).observeResponse().l(scheduler).i(scheduler);
            SplashViewModelCallback onResponse = new SplashViewModelCallback(svm, 4);
            SplashViewModelCallback onResponseError = new SplashViewModelCallback(svm, 5);
            responses.j(new l7.c_2(onResponse, onResponseError));
        } else {
            // Handler() is tied to the thread running onResume, so the runnable runs there after
            // 1000 ms.
            SplashRunnable openNextScreen = new SplashRunnable(0, this);
            handler.postDelayed(openNextScreen, 1000L);
        }

    }
}
