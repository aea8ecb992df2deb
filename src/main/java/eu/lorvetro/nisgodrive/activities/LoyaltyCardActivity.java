/*
 * Shows a loyalty card screen driven by LoyaltyViewModel LiveData, and loads card data over a
 * socket whenever the screen resumes without a pending request. onCreate runs injectDependencies,
 * gets the view model and inflates the layout. It reads the "activityFrom" extra to choose the
 * header's visibility and registers LoyaltyObserver and LoyaltyClickListener instances by integer
 * mode. onResume lazily creates the view model's connection subject, builds a socket on it and
 * combines a device root check with a stored flag. It then subscribes to the request chain and the
 * response stream, both running and observed on background threads. A back press opens
 * HomeActivity instead of the default back handling.
 */
package eu.lorvetro.nisgodrive.activities;

import actions.ActionHandler;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import base.BaseActivity;

import binding.BindingInflater;

import callbacks.LoyaltyClickListener;
import callbacks.LoyaltyObserver;

import components.ActivityComponentManager;

import connection.ValueSubject;

import core.SchedulerHolder;
import core.ViewModelFactoryHelper;

import data.StoreProvider;

import databinding.LoyaltyCardBinding;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.models.LoyaltyCardData;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import generated.ComponentOwner;

import helpers.ViewModelUtils;

import internal.ObjectFactory;
import internal.Preconditions;

import listeners.ContextListener;

import network.SocketHelper;

import observers.SubscribeCallbacks;

import operators.ChainedStream;
import operators.WrappedStream;

import reactive.Stream;

import reflect.ModelClass;

import responses.ApiResponse;

import schedulers.Threads;

import security.RootChecker;

import services.LoyaltyService;

import state.ActivityHelper;

import viewmodel.CreationExtras;

import viewmodels.IdMapper;
import viewmodels.LoyaltyRequestMapper;
import viewmodels.LoyaltyViewModel;
import viewmodels.SocketCallback;

public class LoyaltyCardActivity extends BaseActivity implements ComponentOwner {
    public static final int DEFAULT_MODE = 0;
    /**
     * Set only from a non-null "activityFrom" extra; it stays null otherwise, and then onCreate
     * leaves the header visibility as inflated.
     */
    public String activityFrom;
    public LoyaltyCardBinding binding;
    public LoyaltyViewModel viewModel;
    public LoyaltyCardData loyaltyCardData;
    public ActivityHelper activityHelper;

    public LoyaltyCardActivity() {
        this.addOnContextAvailableListener(new ContextListener(this, 21));
    }

    /**
     * volatile, so a thread that skips the lock in the first null check still sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily created under a lock so only one component manager exists
    public final ActivityComponentManager getActivityComponentManager() {
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Calls super.onCreate, then, only for a ComponentOwner Application, seeds the saved-state
     * holder's extras when isInvalid reports true.
     */
    public final void injectDependencies(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentOwner) {
            activityHelper = getActivityComponentManager().getSavedStateHandleHolder();
            if (activityHelper.isInvalid()) {
                activityHelper.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Neither super.onBackPressed nor finish is called. With CLEAR_TOP, an existing
        // HomeActivity in the task has the activities above it removed, this one included. The
        // extras carry "showCachedUser" set to true.
        Intent intent = HomeActivity.createIntent(this);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle extras = new Bundle();
        extras.putBoolean("showCachedUser", true);
        intent.putExtras(extras);
        startActivity(intent);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because it calls super.onCreate and seeds the creation extras read just
        // below.
        injectDependencies(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Preconditions.checkNotNull(viewModelStore, "store");
        Preconditions.checkNotNull(defaultViewModelProviderFactory, "factory");
        StoreProvider provider = ObjectFactory.createProvider(defaultViewModelCreationExtras, "defaultCreationExtras",
                viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ModelClass modelClass = ViewModelUtils.modelClassOf(LoyaltyViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Keyed by the qualified class name, so a configuration change returns the same
        // LoyaltyViewModel from the store.
        viewModel = (LoyaltyViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutTag = LoyaltyCardBinding.LAYOUT_TAG;
        binding = (LoyaltyCardBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_loyalty_card, null);

        setContentView(binding.root);

        if(getIntent()!=null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("activityFrom") != null) {
                activityFrom = getIntent().getExtras().getString("activityFrom");
            }
        }

        ViewModelUtils.setupView(getApplicationContext(), binding.contentLayout);
        ViewModelUtils.setupView(getApplicationContext(), binding.cardLayout);
        viewModel.cardState.observe(this, new LoyaltyObserver(this, 0));
        ((ImageButton) binding.header.headerButton).setOnClickListener(new LoyaltyClickListener(this, 0));
        // "ProfileFragment" in any letter case shows the header layout and any other value hides
        // it. With no extra it keeps its inflated visibility, while the header button is made
        // visible in every case.
        if (!(activityFrom == null)) {
            if (activityFrom.equalsIgnoreCase("ProfileFragment")) {
                ((ConstraintLayout) binding.header.headerLayout).setVisibility(View.VISIBLE);
            } else {
                ((ConstraintLayout) binding.header.headerLayout).setVisibility(View.GONE);
            }
        }
        ((ImageButton) binding.header.headerButton).setVisibility(View.VISIBLE);
        // The card button starts disabled when the screen is created.
        binding.cardButton.setEnabled(false);
        viewModel.loadingState.observe(this, new LoyaltyObserver(this, 1));
        viewModel.messageState.observe(this, new LoyaltyObserver(this, 2));
        viewModel.errorEvent.observe(this, new LoyaltyObserver(this, 3));
        viewModel.resultState.observe(this, new LoyaltyObserver(this, 4));
        binding.cardButton.setOnClickListener(new LoyaltyClickListener(this, 1));
        binding.infoText.setOnClickListener(new LoyaltyClickListener(this, 2));
        binding.actionButton.setOnClickListener(new LoyaltyClickListener(this, 3));
        viewModel.actionState.observe(this, new LoyaltyObserver(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (activityHelper != null) {
            activityHelper.extras = null;
        }
    }

    @Override
    public final void onResume() {
        // Runs the load only when pendingRequest is null, so resuming while the view model holds a
        // request starts no second one.
        super.onResume();
        binding.infoText.setEnabled(true);
        binding.actionButton.setEnabled(true);
        LoyaltyViewModel vm = viewModel;
        if (vm.pendingRequest == null) {
            // The subject lives on the view model and is created once, starting at 0L on the
            // default scheduler, then reused on later resumes.
            if (vm.connection == null) {
                vm.connection = new ValueSubject(0L);
                vm.connection.configure(SchedulerHolder.DEFAULT);
            }

            RequestResponseSocket ws = SocketHelper.createSocket(vm.socketSettings, vm.connection);
            // Treated as rooted if the check says so or it was stored earlier
            boolean isRooted = RootChecker.isRooted();
            // Because of ||, the "spIsRooted" preference is read only when RootChecker returns
            // false. Its value is cast to Boolean and unboxed.
            isRooted = isRooted || (Boolean) vm.preferences.get(false, "spIsRooted");

            Stream<ApiResponse> request = ((LoyaltyService) ws.getRequestService()).request();
            // The request result is mapped by IdMapper 21 and wrapped. LoyaltyRequestMapper then
            // receives the root flag and the socket, and IdMapper 22 maps the final result.
            Stream loyaltyStream = new ChainedStream(
                    new ChainedStream(new WrappedStream(new ChainedStream(request, new IdMapper(21), 0)),
                            new LoyaltyRequestMapper(isRooted, ws, 1), 1),
                    new IdMapper(22), 0);
            // Both subscription and observation use the background pool, so ActionHandler 22 and
            // 23 and the two SocketCallback instances run off the main thread.
            loyaltyStream.subscribeOn(Threads.BACKGROUND)
                    .observeOn(Threads.BACKGROUND)
                    .subscribe(new SubscribeCallbacks(new ActionHandler(22),
                            new ActionHandler(23)
                            ));
            ((LoyaltyService) ws.getResponseService()).listen().subscribeOn(Threads.BACKGROUND)
                    .observeOn(Threads.BACKGROUND)
                    .subscribe(new SubscribeCallbacks(
                            new SocketCallback(vm, 2),
                            new SocketCallback(vm, 3)
                        ));
        }
    }
}
