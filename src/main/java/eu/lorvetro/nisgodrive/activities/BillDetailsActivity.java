/*
 * Shows a single bill. onCreate gets a BillDetailsViewModel from the default ViewModelProvider,
 * inflates the layout and, when an intent is present, queries the bills table for the id in the
 * "parameterId" string extra. The query runs through a callable source wrapped twice for the
 * background scheduler. Its result goes to a ResultConsumer built with the view model. The
 * activity then observes the view model's bill LiveData to show the row once it is published.
 */
package eu.lorvetro.nisgodrive.activities;

import B3.CompletionCallback;

import C6.BillDetailsActivityBinding;

import E6.ChangePinViewModelHolder;
import E6.QueryCallable;

import H2.ResultConsumer;

import H6.ActivityClickListener;

import I6.ActivityObserver;

import L6.BaseActivity;

import P6.ContextListener;

import T5.ViewModelFactoryHelper;

import U6.BillDetailsViewModel;

import V.BindingInflater;

import W6.Scheduler;
import W6.Source;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import b5.ActivityHelper;

import c7.RxChecks;

import e7.CallbackObserver;

import g7.CallableSource;

import i7.SchedulerSource;

import p8.Preconditions;
import p8.ViewModelProviderFactory;

import q6.ComponentManager;

import r7.SchedulersHolder;

import s6.GeneratedComponent;

import u8.ModelClass;

import x0.SqlQuery;

import z4.ViewModelUtils;
import eu.lorvetro.nisgodrive.R;

public class BillDetailsActivity extends BaseActivity implements GeneratedComponent {
    public static final int INITIAL_STATE;
    /**
     * Set in initComponent when the saved-state holder is invalid, and its extras are cleared in
     * onDestroy.
     */
    public ActivityHelper stateHolder;
    public volatile ComponentManager componentManager;
    public BillDetailsActivityBinding binding;
    public BillDetailsViewModel viewModel;
    /**
     * Monitor used only by componentManager() so the lazy manager is built once.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        INITIAL_STATE = 0;
    }

    public BillDetailsActivity() {
        // Invoked during super.onCreate when the context becomes available, so its work precedes
        // the view-model setup below.
        addOnContextAvailableListener(new ContextListener(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                // Rechecked under the lock so a waiting thread does not replace the manager
                // another thread published through the volatile field.
                if (componentManager == null) {
                    componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void initComponent(Bundle bundle) {
        super.onCreate(bundle);
        // The holder gets default creation extras only for an application implementing
        // GeneratedComponent and only when the holder reports itself invalid.
        if (getApplication() instanceof GeneratedComponent && (stateHolder = componentManager().savedStateHolder()).isInvalid()) {
            stateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must come first because it calls super.onCreate.
        initComponent(bundle);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Preconditions.checkNotNull(viewModelStore, "store");
        Preconditions.checkNotNull(defaultViewModelProviderFactory, "factory");
        ChangePinViewModelHolder provider = ViewModelProviderFactory.createProvider(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ModelClass modelClass = ViewModelUtils.classOf(BillDetailsViewModel.class);
        String qualifiedName = modelClass.qualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Keyed by the default-key prefix plus BillDetailsViewModel's qualified name.
        viewModel = (BillDetailsViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingId = BillDetailsActivityBinding.DEFAULT_ID;
        setContentView((binding = (BillDetailsActivityBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_bill_details, null)).root);
        ViewModelUtils.prepareView(this, binding.contentView);
        // Without an intent no query is made and the bill LiveData is observed as is.
        if (getIntent() != null) {
            String stringExtra = getIntent().getStringExtra("parameterId");
            BillDetailsViewModel model = viewModel;
            ChangePinViewModelHolder billDao = model.billDao;
            // Loads the bill with the given id on a background scheduler
            SqlQuery query = SqlQuery.acquire(1, "SELECT * FROM bills where id = ?");
            // A missing extra binds SQL NULL; since "id = NULL" never evaluates true in SQL, no
            // row matches. Otherwise the string is bound to the single 1-based placeholder.
            if (stringExtra == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, stringExtra);
            }
            // The DAO, the query and tag 1 are wrapped in a QueryCallable, so the SELECT runs only
            // when the source is subscribed.
            CallableSource source = android.support.v4.media.session.a_2.b(new QueryCallable(billDao, query, 1));
            Scheduler scheduler = SchedulersHolder.BACKGROUND;
            // Throws with the given message if the background scheduler is null.
            RxChecks.requireNonNull(scheduler, "scheduler is null");
            // Two SchedulerSource layers use the same background scheduler, tagged 1 and then 0.
            SchedulerSource subscribed = new SchedulerSource(source, scheduler, 1);
            Source observed = new SchedulerSource(subscribed, scheduler, 0);
            // Tag 10 together with the view model receives the loaded result; completion runs the
            // empty callback from RxChecks.
            ResultConsumer consumer = new ResultConsumer(10, model);
            CompletionCallback onComplete = RxChecks.EMPTY_CALLBACK;
            observed.subscribe(new CallbackObserver(consumer, 1, onComplete));
        }
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new ActivityClickListener(this, 10));
        // Observed after the query has started; LiveData hands an observer its latest value, so an
        // earlier result still reaches the screen.
        viewModel.bill.observe(this, new ActivityObserver(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityHelper holder = stateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
