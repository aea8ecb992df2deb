/*
 * Runs the home screen: a bottom tab bar swaps a Home, Contact or Profile fragment into one shared
 * container and tints the chosen tab. onCreate injects dependencies, gets a HomeViewModel,
 * inflates the binding and picks the start tab from intent extras. It then opens socket
 * request/response pipelines for the push registration id, a startup request and root status, and
 * ties UI observers to view-model fields. onResume refreshes badges from Preferences, registers a
 * notification receiver and sends a card request, and showHomeTab sends a version-info request.
 * onStart and onStop pair EventBus registration with binding an isolated service, and each
 * pipeline uses the view model's lazily created lifecycle registry.
 */
package eu.lorvetro.nisgodrive.activities;

import b5.k_2;

import base.BaseActivity;

import callbacks.ContextCallbacks;
import callbacks.RequestSenders;

import connection.ServiceConnections;

import databinding.HomeActivityBinding;

import dialogs.CameraDialog;
import dialogs.CameraDialogListener;

import endpoints.SocketEndpoint;

import events.InstructionEvent;

import fragments.ContactFragment;
import fragments.FragmentHost;
import fragments.HomeFragment;
import fragments.ProfileFragment;

import home.HomeInitializer;
import home.HomeObservers;
import home.TabClickListeners;

import receivers.NotificationReceiver;

import results.ResultCallbacks;

import security.RootDetector;

import services.EucCardService;
import services.MobileVersionInfoService;
import services.PushTokenService;
import services.RootStatusService;
import services.StartupService;

import sockets.SocketFactory;

import storage.Preferences;

import subscribers.DefaultConsumers;

import ui.MessageHelper;

import util.ServiceBuilder;

import viewmodel.HomeViewModel;
import viewmodel.PushTokenSender;
import viewmodel.ResponseConsumers;
import viewmodel.RootStatusSender;
import viewmodel.SocketLambdas;
import viewmodel.StartupRequestSender;

import T5.d_2;
import T5.j_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.darvin.security.IsolatedService;

import d6.e_2;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import g7.A_2;
import g7.q_2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.infobip.mobile.messaging.MobileMessaging;

import s6.b_2;

/**
 * Serves as its own CameraDialogListener, set on the camera dialog it opens once the camera
 * permission is granted.
 */
public class HomeActivity extends BaseActivity implements CameraDialogListener, FragmentHost, b_2 {
    /**
     * Non-null only between onResume registering it and onPause unregistering it, so onPause's
     * null check unregisters it at most once per registration.
     */
    public NotificationReceiver notificationReceiver;
    public HomeFragment homeFragment;
    /**
     * When true, onBackPressed posts true to the view model's backPressed and skips the default
     * back handling.
     */
    public boolean interceptBack = false;
    public HomeActivityBinding binding;
    /**
     * Holds one of the HomeTabs values; each show method sets it before recoloring.
     */
    public int selectedTab = 0;
    public List items = new ArrayList();
    /**
     * Source of the spBadgeCount and notBadgeCount keys that updateBadges reads; showContactTab
     * resets spBadgeCount.
     */
    public Preferences preferences;
    /**
     * Built once in the constructor so the same instance is passed to bindService in onStart and
     * to unbindService in onStop, which must match.
     */
    public final ServiceConnections serviceConnection;
    /**
     * Recreated on each onStart; onStop passes it to stopService.
     */
    public Intent isolatedServiceIntent;
    public HomeViewModel viewModel;
    public static final int EMPTY_FLAG;
    /**
     * Registered in the constructor because androidx requires result launchers to be registered
     * before the activity reaches STARTED.
     */
    public final ActivityResultLauncher permissionLauncher;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * instance to other threads.
     */
    public volatile q6.b_2 componentManager;

    public final Object lock;
    public boolean injected;
    /**
     * Taken from the component manager in inject when the application implements b_2; onDestroy
     * clears its p field.
     */
    public k_2 delegate;

    static {
        EMPTY_FLAG = 0;
    }

    public HomeActivity() {
        this.lock = new Object();
        this.injected = false;
        // The context-available listener is added in the constructor so it is in place before
        // onCreate runs.
        this.addOnContextAvailableListener(new ContextCallbacks(this, 18));
        permissionLauncher = registerForActivityResult(new f.b_2(1), new ResultCallbacks(3, this));
        new HomeInitializer();
        serviceConnection = new ServiceConnections(1, this);
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, HomeActivity.class);
    }

    /**
     * Delegates to the lazily created component manager.
     */
    @Override
    public final Object b() {
        return this.getComponentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework factory is passed through d_2.o, and onCreate's ViewModelProvider uses the
        // wrapped result.
        ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
        defaultViewModelProviderFactory = d_2.o(this, defaultViewModelProviderFactory);
        return defaultViewModelProviderFactory;
    }

    /**
     * Paints every tab's text and top drawable in the same unselected color so callers only
     * recolor the chosen tab. Index 1 of getCompoundDrawables is the top drawable, so each tab
     * needs one or setTint throws a NullPointerException.
     */
    public final void resetTabColors() {
        binding.middleTab.setTextColor(getResources().getColor(2131034364));
        binding.homeTab.setTextColor(getResources().getColor(2131034364));
        binding.contactTab.setTextColor(getResources().getColor(2131034364));
        binding.profileTab.setTextColor(getResources().getColor(2131034364));
        binding.middleTab.getCompoundDrawables()[1].setTint(getResources().getColor(2131034364));
        binding.profileTab.getCompoundDrawables()[1].setTint(getResources().getColor(2131034364));
        binding.contactTab.getCompoundDrawables()[1].setTint(getResources().getColor(2131034364));
        binding.homeTab.getCompoundDrawables()[1].setTint(getResources().getColor(2131034364));
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * creating a manager.
     */
    public final q6.b_2 getComponentManager() {
        if (this.componentManager == null) {
            Object monitor = this.lock;
            synchronized (monitor) {
                if (this.componentManager == null) {
                    this.componentManager = new q6.b_2((Activity) this);
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Calls super.onCreate itself, so onCreate must call this first and must not call
     * super.onCreate again.
     */
    public final void inject(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Application application = getApplication();
        if (application instanceof b_2) {
            k_2 delegate = getComponentManager().c();
            this.delegate = delegate;
            // The delegate gets the default creation extras only when its o() returns true;
            // onDestroy sets them back to null.
            if (delegate.o()) {
                delegate.p = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Besides switching tabs, it keeps the new fragment in homeFragment and builds a new
     * version-info socket pipeline on every call, including repeated taps on the Home tab.
     */
    public final void showHomeTab() {
        selectedTab = HomeTabs.HOME;
        resetTabColors();
        binding.homeTab.getCompoundDrawables()[1].setTint(this.getResources().getColor(2131034172));
        binding.homeTab.setTextColor(this.getResources().getColor(2131034172));
        homeFragment = new HomeFragment();
        var fragmentManager = getSupportFragmentManager();
        var transaction = fragmentManager.beginTransaction();
        // Every tab replaces the same container, so only one tab fragment is attached at a time;
        // the tag lets it be looked up later.
        transaction.replace(2131296768, homeFragment, "HomeFragment");
        transaction.commit();

        // Requests the mobile version info over the socket and hands the response to the view model
        HomeViewModel homeViewModel = viewModel;
        // The same lazy creation comes before every socket pipeline, so whichever runs first
        // creates the registry and the rest reuse it.
        if (homeViewModel.lifecycleRegistry == null) {
            (homeViewModel.lifecycleRegistry = new Y5.d_2(0L)).g(j_2.b);
        }
        Y5.d_2 lifecycleRegistry = homeViewModel.lifecycleRegistry;
        T5.C_2 applicationLifecycle = SocketFactory.applicationLifecycle(homeViewModel.application);
        // The request side uses the mobileVersionInfo endpoint and the response side the response
        // endpoint; both are tied to the registry and the application lifecycle.
        RequestResponseSocket socket = new RequestResponseSocket<>(
                (MobileVersionInfoService) ServiceBuilder.create(new SocketEndpoint("mobileVersionInfo", 4),
                        SocketFactory.lifecycleOf(lifecycleRegistry), applicationLifecycle, MobileVersionInfoService.class),
                (MobileVersionInfoService) ServiceBuilder.create(new SocketEndpoint("response", 4),
                        SocketFactory.lifecycleOf(lifecycleRegistry), applicationLifecycle, MobileVersionInfoService.class));
        // Socket events pass filter 13, RequestSenders mode 5 sends the request for each passing
        // event, and filter 14 handles the result; the chain then gets the r7.e_2.b scheduler
        // through both l and i.
        W6.b_2<e_2> events = ((MobileVersionInfoService) socket.getRequestService()).observeEvents();
        SocketLambdas openFilter = new SocketLambdas(13);
        q_2 openEvents = new q_2(events, openFilter, 0);
        RequestSenders requestSender = new RequestSenders(socket, 5);
        q_2 sentRequests = new q_2(openEvents, requestSender, 1);
        SocketLambdas resultFilter = new SocketLambdas(14);
        W6.b_2 requests = new q_2(sentRequests, resultFilter, 0);
        W6.h_2 scheduler = r7.e_2.b;
        W6.b_2 scheduledRequests = requests.l(scheduler).i(scheduler);
        DefaultConsumers requestConsumer = new DefaultConsumers(22);
        DefaultConsumers requestErrorConsumer = new DefaultConsumers(23);
        scheduledRequests.j(new l7.c_2(requestConsumer, requestErrorConsumer));
        // Unlike the request chain, the final i call here takes X6.b_2.a() rather than the shared
        // scheduler, and the consumer is built with the view model.
        W6.b_2 responses = ((MobileVersionInfoService) socket.getResponseService()).observeResponses().l(scheduler)
                .i(X6.b_2.a());
        ResponseConsumers responseConsumer = new ResponseConsumers(homeViewModel, 2);
        DefaultConsumers responseErrorConsumer = new DefaultConsumers(23);
        responses.j(new l7.c_2(responseConsumer, responseErrorConsumer));
    }

    /**
     * Writes 0 to spBadgeCount before updateBadges, so the contact badge hides; notBadgeCount is
     * left unchanged.
     */
    public final void showContactTab() {
        selectedTab = HomeTabs.NOTIFICATIONS;
        resetTabColors();
        binding.contactTab.getCompoundDrawables()[1].setTint(this.getResources().getColor(2131034172));
        binding.contactTab.setTextColor(this.getResources().getColor(2131034172));
        ContactFragment contactFragment = new ContactFragment();
        preferences.put(0, "spBadgeCount");
        updateBadges();
        var fragmentManager = getSupportFragmentManager();
        var transaction = fragmentManager.beginTransaction();
        transaction.replace(2131296768, contactFragment, "ContactFragment");
        transaction.commit();
    }

    public final void showProfileTab() {
        selectedTab = HomeTabs.PROFILE;
        resetTabColors();
        binding.profileTab.getCompoundDrawables()[1].setTint(this.getResources().getColor(2131034172));
        binding.profileTab.setTextColor(this.getResources().getColor(2131034172));
        ProfileFragment profileFragment = new ProfileFragment();
        // Hides profileNotice and profileAlert (8 is View.GONE) but does not call updateBadges, so
        // the notification badge keeps its visibility until the next update.
        binding.profileNotice.setVisibility(8);
        binding.profileAlert.setVisibility(8);
        var fragmentManager = getSupportFragmentManager();
        var transaction = fragmentManager.beginTransaction();
        transaction.replace(2131296768, profileFragment, "ProfileFragment");
        transaction.commit();
    }

    /**
     * Missing keys read as 0 through the default. Example: spBadgeCount 2 and notBadgeCount 3 show
     * "2" on the contact badge, push 3 to the view model, show "3" on the notification badge only
     * if neither profileAlert nor profileNotice is visible, and pass 5 to P9.b_2.a.
     */
    public final void updateBadges() {
        Integer zero = 0;
        int spBadgeCount = (Integer) preferences.get(zero, "spBadgeCount");
        Integer notBadgeCountValue = (Integer) preferences.get(zero, "notBadgeCount");
        int notBadgeCount = notBadgeCountValue;
        int totalBadgeCount = spBadgeCount + notBadgeCount;
        // A zero count makes the contact badge INVISIBLE, so it keeps its layout space, while the
        // notification badge below uses GONE.
        if (spBadgeCount == 0) {
            binding.contactBadge.setVisibility(View.INVISIBLE);
        } else {
            binding.contactBadge.setText(spBadgeCount + "");
            binding.contactBadge.setVisibility(View.VISIBLE);
        }
        // The view model only receives the count when it is positive, so a drop to 0 leaves its
        // previous value in place.
        if (notBadgeCount > 0) {
            viewModel.notificationBadgeCount.i(notBadgeCountValue);
            if (binding.profileAlert.getVisibility() != View.VISIBLE && binding.profileNotice.getVisibility() != View.VISIBLE) {
                binding.notificationBadge.setVisibility(View.VISIBLE);
                binding.notificationBadge.setText(String.valueOf(notBadgeCount));
            } else {
                binding.notificationBadge.setVisibility(View.GONE);
            }
        } else {
            binding.notificationBadge.setVisibility(View.GONE);
        }

        // Both branches pass the total, which is 0 when nothing is pending.
        if (totalBadgeCount == 0) {
            P9.b_2.a(this, 0);
        } else
            P9.b_2.a(this, totalBadgeCount);
    }

    @Override
    public final void onBackPressed() {
        if (interceptBack) {
            viewModel.backPressed.i(true);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first because it performs super.onCreate; the view model and binding must exist
        // before any show method runs, since those use both.
        inject(savedInstanceState);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Getting the model through the ViewModelStore returns the same HomeViewModel instance
        // across configuration changes.
        viewModel = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras)
                .get(HomeViewModel.class);
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingFlag = HomeActivityBinding.J;
        // Inflated with no parent; its root view r becomes the content view.
        binding = (HomeActivityBinding) V.b_2.a(layoutInflater, R.layout.activity_home, null);
        setContentView(binding.r);

        // A message extra is passed to both showMessage and showMessageDialog, each anchored to
        // messageAnchor.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("message") != null) {
            MessageHelper.showMessage(this, getIntent().getExtras().getString("message"), binding.messageAnchor);
        }
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("message") != null) {
            MessageHelper.showMessageDialog(this, getIntent().getExtras().getString("message"), binding.messageAnchor);
        }
        if (getIntent() != null && getIntent().getExtras() != null) {
            // A missing argNotificationCount is read as 0, which still gets posted to the view
            // model.
            var notificationCount = getIntent().getExtras().getInt("argNotificationCount", 0);
            viewModel.notificationCount.i(notificationCount);
        }

        // Defaults to false, so the card-deleted message shows only when the extra is set to true.
        boolean showSnnpCardDeletedDialog = false;
        try {
            if (getIntent().getExtras() != null) {
                var notificationType = getIntent().getIntExtra("argNotificationType", -1);
                getIntent().getBooleanExtra("argStartSnnpPaymentDialog", false);
                showSnnpCardDeletedDialog = getIntent().getBooleanExtra("argSnnpCardDeletedToast", false);

                // 100 opens Contact, 102 or 103 opens Profile, and anything else, including the -1
                // default, opens Home. The catch below also falls back to Home, so one tab is
                // always shown.
                if (notificationType == 100) {
                    showContactTab();
                } else if (notificationType == 102 || notificationType == 103) {
                    showProfileTab();
                } else {
                    showHomeTab();
                }
            } else {
                showHomeTab();
            }
        } catch (Exception ex) {
            showHomeTab();
        }

        // Registers the push registration id over the socket
        HomeViewModel pushViewModel = viewModel;
        Y5.d_2 pushLifecycleRegistry = pushViewModel.lifecycleRegistry;
        j_2 startedState = j_2.b;
        if (pushLifecycleRegistry == null) {
            (pushViewModel.lifecycleRegistry = new Y5.d_2(0L)).g(startedState);
        }
        Application application = pushViewModel.application;
        // The registration id is read once here and carried into the request by PushTokenSender.
        String pushRegistrationId = MobileMessaging.getInstance(application.getApplicationContext()).getInstallation()
                .getPushRegistrationId();
        Y5.d_2 registry = pushViewModel.lifecycleRegistry;
        T5.C_2 applicationLifecycle = SocketFactory.applicationLifecycle(application);
        RequestResponseSocket pushSocket = new RequestResponseSocket<>(
                (PushTokenService) ServiceBuilder.create(new SocketEndpoint("registerPushToken", 4),
                        SocketFactory.lifecycleOf(registry), applicationLifecycle, PushTokenService.class),
                (PushTokenService) ServiceBuilder.create(new SocketEndpoint("response", 4),
                        SocketFactory.lifecycleOf(registry), applicationLifecycle, PushTokenService.class));
        // Same shape as the version-info chain, with filters 21 and 23 around the token sender.
        W6.b_2<e_2> pushEvents = ((PushTokenService) pushSocket.getRequestService()).observeEvents();
        SocketLambdas pushOpenFilter = new SocketLambdas(21);
        q_2 pushOpenEvents = new q_2(pushEvents, pushOpenFilter, 0);
        PushTokenSender pushTokenSender = new PushTokenSender(pushRegistrationId, pushSocket, 13);
        q_2 pushSentRequests = new q_2(pushOpenEvents, pushTokenSender, 1);
        SocketLambdas pushResultFilter = new SocketLambdas(23);
        W6.b_2 pushRequests = new q_2(pushSentRequests, pushResultFilter, 0);
        W6.h_2 scheduler = r7.e_2.b;
        W6.b_2 scheduledPushRequests = pushRequests.l(scheduler).i(scheduler);
        DefaultConsumers pushRequestConsumer = new DefaultConsumers(22);
        DefaultConsumers pushRequestErrorConsumer = new DefaultConsumers(23);
        scheduledPushRequests.j(new l7.c_2(pushRequestConsumer, pushRequestErrorConsumer));
        W6.b_2 pushResponses = ((PushTokenService) pushSocket.getResponseService()).observeResponses().l(scheduler)
                .i(scheduler);
        // The push response consumer is SocketLambdas mode 24 and is not built with the view
        // model, unlike the version-info and card pipelines.
        SocketLambdas pushResponseConsumer = new SocketLambdas(24);
        DefaultConsumers pushResponseErrorConsumer = new DefaultConsumers(23);
        pushResponses.j(new l7.c_2(pushResponseConsumer, pushResponseErrorConsumer));

        HomeViewModel startupViewModel = viewModel;
        if (startupViewModel.lifecycleRegistry == null) {
            (startupViewModel.lifecycleRegistry = new Y5.d_2(0L)).g(startedState);
        }
        // The startup socket comes ready-made from SocketFactory, and its sender is built with the
        // view model.
        RequestResponseSocket startupSocket = SocketFactory.createStartupSocket(startupViewModel.application,
                startupViewModel.lifecycleRegistry);
        W6.b_2<e_2> startupEvents = ((StartupService) startupSocket.getRequestService()).observeEvents();
        SocketLambdas startupOpenFilter = new SocketLambdas(19);
        q_2 startupOpenEvents = new q_2(startupEvents, startupOpenFilter, 0);
        StartupRequestSender startupRequestSender = new StartupRequestSender(startupViewModel, startupSocket, 0);
        q_2 startupSentRequests = new q_2(startupOpenEvents, startupRequestSender, 1);
        SocketLambdas startupResultFilter = new SocketLambdas(20);
        // This chain is wrapped in g7.m_2 and subscribed through b with an e7.d_2, instead of j
        // with an l7.c_2 as in the other pipelines.
        A_2 startupRequests = new q_2(startupSentRequests, startupResultFilter, 0).l(scheduler).i(scheduler);
        W6.i startupSingle = new g7.m_2(0, startupRequests);
        DefaultConsumers startupConsumer = new DefaultConsumers(22);
        DefaultConsumers startupErrorConsumer = new DefaultConsumers(23);
        startupSingle.b(new e7.d_2(startupConsumer, 1, startupErrorConsumer));

        if (showSnnpCardDeletedDialog) {
            // Shown only after every pipeline above has been set up.
            showMessage(App.instance.getString(R.string.card_deleted_toast));
        }

        // Each tab's listener is a TabClickListeners with its own mode number, and the middle tab
        // uses mode 0.
        binding.homeTab.setOnClickListener(new TabClickListeners(this, 4));
        binding.middleTab.setOnClickListener(new TabClickListeners(this, 0));
        binding.profileTab.setOnClickListener(new TabClickListeners(this, 1));
        binding.contactTab.setOnClickListener(new TabClickListeners(this, 2));

        // Each view-model field gets a HomeObservers with a distinct mode from 0 to 12, with this
        // activity passed as the first argument to e.
        viewModel.openHome.e(this, new HomeObservers(this, 0));
        viewModel.openContact.e(this, new HomeObservers(this, 1));
        viewModel.returnHome.e(this, new HomeObservers(this, 2));
        viewModel.openMiddleTab.e(this, new HomeObservers(this, 3));
        viewModel.refreshProfile.e(this, new HomeObservers(this, 4));
        viewModel.notificationCount.e(this, new HomeObservers(this, 5));
        viewModel.backNavigationEnabled.e(this, new HomeObservers(this, 6));
        viewModel.registrationResult.e(this, new HomeObservers(this, 7));
        viewModel.showProfileAlert.e(this, new HomeObservers(this, 8));
        viewModel.showProfileNotice.e(this, new HomeObservers(this, 9));
        viewModel.cardLabel.e(this, new HomeObservers(this, 10));
        viewModel.routeBlockedState.e(this, new HomeObservers(this, 11));
        viewModel.cardBlockedState.e(this, new HomeObservers(this, 12));

        // Reports whether the device is rooted over the socket
        HomeViewModel rootViewModel = viewModel;
        if (rootViewModel.lifecycleRegistry == null) {
            (rootViewModel.lifecycleRegistry = new Y5.d_2(0L)).g(startedState);
        }
        RequestResponseSocket rootSocket = SocketFactory.createRootStatusSocket(rootViewModel.application,
                rootViewModel.lifecycleRegistry);
        // Rooted is true when RootDetector reports a rooted device or the stored spIsRooted is
        // true. It is false only when both say no, and a missing key counts as false.
        boolean rooted;
        if (!RootDetector.isDeviceRooted()) {
            Boolean notRooted = Boolean.FALSE;
            if (!(Boolean) rootViewModel.preferences.get(notRooted, "spIsRooted")) {
                rooted = false;
            } else {
                rooted = true;
            }
        } else {
            rooted = true;
        }
        W6.b_2<e_2> rootEvents = ((RootStatusService) rootSocket.getRequestService()).observeEvents();
        SocketLambdas rootOpenFilter = new SocketLambdas(11);
        q_2 rootOpenEvents = new q_2(rootEvents, rootOpenFilter, 0);
        // Only this pipeline wraps the filtered open events in g7.J_2 before the sender.
        g7.J_2 rootOpenSource = new g7.J_2(rootOpenEvents);
        // The rooted flag is fixed when the pipeline is built; later changes to spIsRooted do not
        // reach this sender.
        RootStatusSender rootStatusSender = new RootStatusSender(rooted, rootSocket, 0);
        q_2 rootSentRequests = new q_2(rootOpenSource, rootStatusSender, 1);
        SocketLambdas rootResultFilter = new SocketLambdas(22);
        W6.b_2 rootRequests = new q_2(rootSentRequests, rootResultFilter, 0).l(scheduler).i(scheduler);
        DefaultConsumers rootRequestConsumer = new DefaultConsumers(22);
        DefaultConsumers rootRequestErrorConsumer = new DefaultConsumers(23);
        l7.c_2 rootRequestObserver = new l7.c_2(rootRequestConsumer, rootRequestErrorConsumer);
        rootRequests.j(rootRequestObserver);
        // Only the root-status observers are added to the view model's disposables; the other
        // pipelines' observers are not kept anywhere.
        Y6.a_2 disposables = rootViewModel.disposables;
        disposables.a(rootRequestObserver);
        W6.b_2 rootResponses = ((RootStatusService) rootSocket.getResponseService()).observeResponses().l(scheduler)
                .i(scheduler);
        ResponseConsumers rootResponseConsumer = new ResponseConsumers(rootViewModel, 4);
        DefaultConsumers rootResponseErrorConsumer = new DefaultConsumers(23);
        l7.c_2 rootResponseObserver = new l7.c_2(rootResponseConsumer, rootResponseErrorConsumer);
        rootResponses.j(rootResponseObserver);
        disposables.a(rootResponseObserver);

        // The SCA mode state is converted with asLiveData and gets the last HomeObservers mode,
        // 13.
        viewModel.mScaModeState.asLiveData().e(this, new HomeObservers(this, 13));
    }

    /**
     * Clears the creation extras that inject handed to the delegate; the null check covers
     * applications that do not implement b_2.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (delegate != null) {
            delegate.p = null;
        }
    }

    /**
     * Runs on the main thread because updateBadges touches views; it is delivered only between
     * onStart and onStop, while the activity is registered with EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onInstructionEvent(InstructionEvent event) {
        updateBadges();
    }

    /**
     * setIntent makes later getIntent calls return the new intent; onCreate does not rerun, so the
     * tab is not re-picked from its extras here.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    public final void onPause() {
        // Pairs with the registration in onResume; clearing the field makes a second onPause skip
        // unregistering.
        if (notificationReceiver != null) {
            this.unregisterReceiver(notificationReceiver);
            notificationReceiver = null;
        }
        super.onPause();
    }

    /**
     * Reacts only to request code 101. An empty grantResults, which happens when the request is
     * cancelled, does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        var moduleRequestDismissed = requestCode == 101;
        if (moduleRequestDismissed) {
            // 0 is PERMISSION_GRANTED, and the -1 below is PERMISSION_DENIED.
            var permissionGranted = grantResults.length > 0 && grantResults[0] == 0;
            if (permissionGranted) {
                CameraDialog dialog = new CameraDialog(this);
                dialog.listener = this;
                dialog.show();
            } else if (grantResults.length > 0 && grantResults[0] == -1
                    && !shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                String userDeniedPermission = App.instance.getString(R.string.user_denied_camera_permission_error);
                showError(userDeniedPermission);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Badges are refreshed on every resume, so counts changed while paused show on return.
        updateBadges();

        var intentFilter = new IntentFilter();
        intentFilter.addAction("NOTIFICATION_ARRIVED");
        notificationReceiver = new NotificationReceiver(8, this, false);
        // A new receiver is registered on each resume for NOTIFICATION_ARRIVED.
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to it, and onPause removes it.
        ContextCompat.registerReceiver(this, notificationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        // Sends the EUC card request over the socket and hands the response to the view model
        HomeViewModel homeViewModel = viewModel;
        if (homeViewModel.lifecycleRegistry == null) {
            (homeViewModel.lifecycleRegistry = new Y5.d_2(0L)).g(j_2.b);
        }
        // A new card pipeline is built on every resume, not once per activity.
        RequestResponseSocket socket = SocketFactory.createEucCardSocket(homeViewModel.application,
                homeViewModel.lifecycleRegistry);
        W6.b_2<e_2> events = ((EucCardService) socket.getRequestService()).observeEvents();
        SocketLambdas openFilter = new SocketLambdas(29);
        q_2 openEvents = new q_2(events, openFilter, 0);
        RequestSenders requestSender = new RequestSenders(socket, 9);
        q_2 sentRequests = new q_2(openEvents, requestSender, 1);
        SocketLambdas resultFilter = new SocketLambdas(12);
        W6.b_2 requests = new q_2(sentRequests, resultFilter, 0);
        W6.h_2 scheduler = r7.e_2.b;
        W6.b_2 scheduledRequests = requests.l(scheduler).i(scheduler);
        DefaultConsumers requestConsumer = new DefaultConsumers(22);
        DefaultConsumers requestErrorConsumer = new DefaultConsumers(23);
        scheduledRequests.j(new l7.c_2(requestConsumer, requestErrorConsumer));
        W6.b_2 responses = ((EucCardService) socket.getResponseService()).observeResponses().l(scheduler).i(scheduler);
        // Here both the response and the error consumer are built with the view model (modes 0 and
        // 1), instead of DefaultConsumers mode 23 for errors.
        ResponseConsumers responseConsumer = new ResponseConsumers(homeViewModel, 0);
        ResponseConsumers responseErrorConsumer = new ResponseConsumers(homeViewModel, 1);
        responses.j(new l7.c_2(responseConsumer, responseErrorConsumer));
    }

    @Override
    public final void onStart() {
        super.onStart();
        try {
            // If register throws, bindService is skipped because the catch swallows the exception.
            EventBus.getDefault().register(this);
            isolatedServiceIntent = new Intent(this, IsolatedService.class);
            // Binds through the application context with BIND_AUTO_CREATE, which creates the
            // service if it is not already running.
            this.getApplicationContext().bindService(isolatedServiceIntent, serviceConnection, BIND_AUTO_CREATE);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        try {
            // A failure here skips unbind and stop. unbindService throws IllegalArgumentException
            // when the bind in onStart failed, and the catch swallows it too.
            EventBus.getDefault().unregister(this);
            this.getApplicationContext().unbindService(serviceConnection);
            this.getApplicationContext().stopService(isolatedServiceIntent);
        } catch (Exception ignored) {
        }
    }

    /**
     * Values stored in selectedTab. No value 1 is defined in this class.
     */
    private static class HomeTabs {
        public static final int HOME = 0;
        public static final int NOTIFICATIONS = 2;
        public static final int PROFILE = 3;

        private HomeTabs() {
        }
    }

}
