/*
 * Shows the user's payment cards in a RecyclerView and switches between a list layout and a
 * profile layout depending on the screen named in the "activityFrom" extra. onCreate runs
 * injectDependencies first, then gets a CardsViewModel, inflates the binding and wires the
 * adapter. It registers CardsObserver and CardsClickListener instances that pick their behaviour
 * by an integer mode. Bank and payment-card row counts come from queries that the database's
 * invalidation tracker re-runs, merged into one MediatorLiveData. Two view-model event streams are
 * handled on the main thread, and their subscribers go into a DisposableBag that onDestroy
 * disposes.
 */
package eu.lorvetro.nisgodrive.activities;

import adapters.CardAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import base.BaseActivity;

import binding.BindingInflater;

import callbacks.CardsClickListener;
import callbacks.CardsObserver;
import callbacks.CardsRefreshAction;

import compat.ResourceHelper;

import components.ActivityComponentManager;

import core.ViewModelFactoryHelper;

import data.BankCountCallable;
import data.BankDao;
import data.PaymentCardDao;
import data.PaymentCardsCallable;
import data.StoreProvider;

import databinding.ListCardsBinding;

import disposables.DisposableBag;

import errors.ErrorConsumer;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.db.AppDatabase_Impl;

import functions.Consumers;

import generated.ComponentOwner;

import helpers.ViewModelUtils;

import internal.ObjectFactory;
import internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

import listeners.ContextListener;

import mainthread.UiSchedulers;

import reactive.ListenerStream;

import reflect.ModelClass;

import room.RoomDatabase;
import room.SqlQuery;
import room.TrackingLiveData;

import snackbars.Toasts;

import state.ActivityHelper;

import subscribers.CardsSubscriber;

import viewmodel.CreationExtras;

import viewmodels.CardsViewModel;
import viewmodels.MergeObserver;

public class ListCardsActivity extends BaseActivity implements ComponentOwner {

    public CardsViewModel viewModel;
    public CardAdapter adapter;
    /**
     * Set only from a non-null "activityFrom" extra in onCreate and otherwise null, so every
     * comparison below checks for null first.
     */
    public String activityFrom;
    public ListCardsBinding binding;
    public static final int DEFAULT_MODE = 0;
    public boolean injected = false;
    public ActivityHelper activityHelper;

    public ListCardsActivity() {
        this.addOnContextAvailableListener(new ContextListener(this, 19));
        ResourceHelper.getDrawable(App.instance, 2131230736);
        // The final disposables field must be assigned in the constructor. It collects the stream
        // subscribers made in onCreate and is disposed in onDestroy.
        disposables = new DisposableBag(0);
    }

    /**
     * volatile, so a thread that skips the lock in the first null check still sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public final DisposableBag disposables;

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default so the provider built in onCreate creates view models
        // through ViewModelFactoryHelper's activity factory.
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
     * Calls super.onCreate, then only when the Application is a ComponentOwner fetches the
     * saved-state holder. It fills the holder's extras with the default creation extras when
     * isInvalid reports true. onCreate calls this before any view model lookup.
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

    /**
     * activityHelper stays null when the Application was not a ComponentOwner, hence the check
     * before dropping its extras.
     */
    public final void releaseComponent() {
        super.onDestroy();
        if (activityHelper != null) {
            activityHelper.extras = null;
        }
    }

    /**
     * Checked in order. If listVisible is false and cards is a non-empty list, the list is shown
     * again and the activity stays. Otherwise, if activityFrom is set and is not
     * "ProfileFragment", HomeActivity starts alone in a cleared task and this activity finishes.
     * Otherwise default back handling runs. For example, with listVisible false and two cards, a
     * press only flips listVisible to true.
     */
    @Override
    public final void onBackPressed() {
        if (!(viewModel.listVisible.getValue() == null) && !(Boolean) viewModel.listVisible.getValue()
                && !(viewModel.cards.getValue() == null) && !((List) viewModel.cards.getValue()).isEmpty()) {
            viewModel.setListVisible(true);
        } else if (!(activityFrom == null) && !activityFrom.equals("ProfileFragment")) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectDependencies(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Preconditions.checkNotNull(viewModelStore, "store");
        Preconditions.checkNotNull(defaultViewModelProviderFactory, "factory");
        // The provider keys the instance by the class's qualified name, so after a configuration
        // change the store hands back the same CardsViewModel.
        StoreProvider provider = ObjectFactory.createProvider(defaultViewModelCreationExtras, "defaultCreationExtras",
                viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ModelClass modelClass = ViewModelUtils.modelClassOf(CardsViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = (CardsViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutTag = ListCardsBinding.LAYOUT_TAG;
        binding = (ListCardsBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_list_cards, null);

        setContentView(this.binding.root);

        if(getIntent()!=null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().getString("activityFrom") != null) {
                activityFrom = getIntent().getExtras().getString("activityFrom");
            }
        }

        ArrayList list = new ArrayList<>();
        CardAdapter cardAdapter = new CardAdapter(1);
        cardAdapter.host = this;
        cardAdapter.items = list;
        adapter = cardAdapter;
        binding.cardsList.setLayoutManager(new LinearLayoutManager(this));
        binding.cardsList.setAdapter(adapter);
        binding.cardsList.setItemAnimator(new DefaultItemAnimator());
        viewModel.statusState.observe(this, new CardsObserver(this, 0));
        viewModel.cards.observe(this, new CardsObserver(this, 1));
        // Launched from the profile or from NoCardsStartPrepaidActivity, the setup header, setup
        // footer and navigation buttons are hidden and the profile header and footer are shown.
        // From anywhere else, including no extra, the list starts hidden and the toolbar button is
        // made invisible while keeping its layout space.
        if (activityFrom!=null && (activityFrom.equals("ProfileFragment") || activityFrom.equals("NoCardsStartPrepaidActivity"))) {
            binding.userDataButton.setVisibility(View.GONE);
            binding.profileButton.setVisibility(View.GONE);
            binding.optionButton.setVisibility(View.GONE);
            binding.profileButton.setVisibility(View.GONE);
            binding.userDataButton.setVisibility(View.GONE);
            binding.setupHeader.setVisibility(View.GONE);
            binding.setupFooter.setVisibility(View.GONE);
            binding.profileHeader.setVisibility(View.VISIBLE);
            binding.profileFooter.setVisibility(View.VISIBLE);
        } else {
            viewModel.setListVisible(false);
            ((ImageButton) binding.toolbar.toolbarButton).setVisibility(View.INVISIBLE);
        }
        ViewModelUtils.setupView(this, binding.contentLayout);
        ((ImageButton) binding.toolbar.toolbarButton).setOnClickListener(new CardsClickListener(this, 0));
        CardsViewModel cardsVm = viewModel;
        // Merges the bank count and the payment card count into one observed value
        MediatorLiveData countCombined = new MediatorLiveData();
        BankDao bankDao = cardsVm.bankDao;
        SqlQuery bankQuery = SqlQuery.acquire(0, "SELECT COUNT(*) FROM banks");
        RoomDatabase bankDatabase = (AppDatabase_Impl) bankDao.database;
        String[] bankTables = {"banks"};
        BankCountCallable bankCallable = new BankCountCallable(bankDao, bankQuery, 2);
        TrackingLiveData bankLive = bankDatabase.invalidationTracker.createLiveData(bankTables, bankCallable);
        PaymentCardDao paymentCardDao = cardsVm.paymentCardDao;
        SqlQuery paymentQuery = SqlQuery.acquire(0, "SELECT COUNT(*) FROM payment_cards");
        RoomDatabase paymentDatabase = (AppDatabase_Impl) paymentCardDao.database;
        String[] paymentTables = {"payment_cards"};
        PaymentCardsCallable paymentCallable = new PaymentCardsCallable(paymentCardDao, paymentQuery, 3);
        TrackingLiveData paymentLive = paymentDatabase.invalidationTracker.createLiveData(paymentTables, paymentCallable);
        // Each source's MergeObserver is given the opposite LiveData and the mediator, so an
        // emission from either table can produce a combined value.
        countCombined.addSource(bankLive, new MergeObserver(paymentLive, countCombined, 6));
        countCombined.addSource(paymentLive, new MergeObserver(bankLive, countCombined, 7));
        // A mediator only observes its sources while it has an active observer, so this
        // registration is what starts both count queries.
        countCombined.observe(this, new CardsObserver(this, 3));
        viewModel.statusState.observe(this, new CardsObserver(this, 4));
        binding.userDataButton.setOnClickListener(new CardsClickListener(this, 1));
        binding.optionButton.setOnClickListener(new CardsClickListener(this, 2));
        binding.profileButton.setOnClickListener(new CardsClickListener(this, 3));
        viewModel.messageState.observe(this, new CardsObserver(this, 5));
        viewModel.errorEvent.observe(this, new CardsObserver(this, 6));
        // Events are moved to the main thread before the action runs, and failures go to the
        // shared Consumers.ON_ERROR handler.
        ListenerStream refreshStream = viewModel.refreshEvents.observeOn(UiSchedulers.mainThread());
        CardsRefreshAction refreshAction = new CardsRefreshAction(this, 1);
        ErrorConsumer onError = Consumers.ON_ERROR;
        CardsSubscriber refreshSubscriber = new CardsSubscriber(refreshAction, onError);
        refreshStream.subscribe(refreshSubscriber);
        // Added to the bag so that disposables.dispose() in onDestroy ends this subscription
        // together with the update one.
        disposables.add(refreshSubscriber);
        ListenerStream updateStream = viewModel.updateEvents.observeOn(UiSchedulers.mainThread());
        CardsRefreshAction updateAction = new CardsRefreshAction(this, 0);
        CardsSubscriber updateSubscriber = new CardsSubscriber(updateAction, onError);
        updateStream.subscribe(updateSubscriber);
        disposables.add(updateSubscriber);
        // Registered after setListVisible(false) above. LiveData still delivers that current value
        // to this new observer once the activity starts.
        viewModel.listVisible.observe(this, new CardsObserver(this, 2));
    }

    @Override
    public final void onDestroy() {
        // releaseComponent already calls super.onDestroy, so the subscriptions are disposed after
        // the framework teardown.
        releaseComponent();
        disposables.dispose();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Acts only when "success_extra" is present. True shows a success message, while false
        // shows the list again and an error message, both anchored to messageAnchor.
        if (intent != null && intent.hasExtra("success_extra")) {
            if (intent.getBooleanExtra("success_extra", false)) {
                Toasts.showSuccess(this, this.getResources().getString(2131820916), binding.messageAnchor);
            } else {
                viewModel.setListVisible(true);
                Toasts.showError(this, this.getResources().getString(2131820606), binding.messageAnchor);
            }
        }
    }

    @Override
    public final void onResume() {
        // On each return to the screen the toolbar, primary and secondary buttons are re-enabled.
        // userDataButton or profileButton is re-enabled only when activityFrom is
        // "UserDataActivity" or "ProfileFragment" respectively.
        super.onResume();
        ((ImageButton) binding.toolbar.toolbarButton).setEnabled(true);
        binding.primaryButton.setEnabled(true);
        if (!(activityFrom==null) && activityFrom.equals("UserDataActivity")) {
            binding.userDataButton.setEnabled(true);
        } else if (!(activityFrom==null) && activityFrom.equals("ProfileFragment")) {
            binding.profileButton.setEnabled(true);
        }
        binding.secondaryButton.setEnabled(true);
    }
}
