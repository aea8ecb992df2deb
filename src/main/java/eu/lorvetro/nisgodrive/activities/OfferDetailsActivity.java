package eu.lorvetro.nisgodrive.activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import base.BaseActivity;

import bindings.OfferDetailsBinding;

import checks.NullChecks;
import checks.ProviderFactories;

import clicks.ClickHandler;

import core.ComponentHolder;
import core.ModelProvider;
import core.QueryCallable;

import database.SqlQuery;

import extras.ModelExtras;

import factories.ViewModelFactoryHelper;

import handlers.ResultHandler;

import inflation.BindingInflater;

import injection.InjectionListener;

import observers.ObserverHandler;

import operators.ScheduledSource;

import reactive.SingleSource;
import reactive.TaskScheduler;

import reflect.TypeInfo;

import retained.ActivityHelper;

import s6.b_2;

import schedulers.SchedulerPool;

import sources.DeferredSource;

import subscribers.CallbackObserver;

import tasks.ErrorConsumer;

import utils.ViewModelUtils;

import validation.ObjectHelpers;

import viewmodels.OfferDetailsViewModel;

/**
 * Activity za detalje o ponudi
 */
public class OfferDetailsActivity extends BaseActivity implements b_2 {

    public static final int DEFAULT_STATE;
    public ActivityHelper activityHelper;
    public volatile q6.b_2 componentManager;
    public OfferDetailsBinding binding;
    public OfferDetailsViewModel viewModel;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        DEFAULT_STATE = 0;
    }

    public OfferDetailsActivity() {
        addOnContextAvailableListener(new InjectionListener(this, 26));
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Vraca menadzer komponenti, pravi ga pri prvom pozivu
     */
    public final q6.b_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void setupOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof b_2 && (activityHelper = componentManager().c()).isInvalid()) {
            activityHelper.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because it calls super.onCreate.
        setupOnCreate(savedInstanceState);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        ModelExtras creationExtras = getDefaultViewModelCreationExtras();
        NullChecks.checkParameter(viewModelStore, "store");
        NullChecks.checkParameter(factory, "factory");
        ModelProvider provider = ProviderFactories.create(creationExtras, "defaultCreationExtras", viewModelStore,
                factory, creationExtras);
        TypeInfo modelType = ViewModelUtils.kotlinClass(OfferDetailsViewModel.class);
        String qualifiedName = modelType.getQualifiedName();
        // Local and anonymous classes have no qualified name, so they cannot build the store key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // This is the same default key ViewModelProvider uses for a class, so the instance is kept
        // across configuration changes.
        viewModel = (OfferDetailsViewModel) provider.get(modelType,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutId = OfferDetailsBinding.layoutId;
        // The layout is inflated with no parent and its root becomes the content view.
        setContentView((binding = (OfferDetailsBinding) BindingInflater.inflate(layoutInflater, 2131492921, null)).root);

        if (getIntent() != null) {
            String offerId = getIntent().getStringExtra("parameterId");
            OfferDetailsViewModel model = viewModel;
            ComponentHolder offers = model.offers;
            // One bind argument, at index 1.
            SqlQuery query = SqlQuery.obtain(1, "SELECT * FROM offers where id = ?");
            if (offerId == null) {
                // A missing parameterId binds NULL. In SQL, id = NULL is never true, so the query
                // returns no offer.
                query.bindNull(1);
            } else {
                query.bindString(1, offerId);
            }
            // The query runs only when subscribed, not when the source is built.
            DeferredSource source = android.support.v4.media.session.a_2.b(new QueryCallable(offers, query, 1));
            TaskScheduler scheduler = SchedulerPool.defaultScheduler;
            ObjectHelpers.requireNonNull(scheduler, "scheduler is null");
            // Both scheduling layers use the same default scheduler.
            ScheduledSource subscribedSource = new ScheduledSource(source, scheduler, 1);
            SingleSource observedSource = new ScheduledSource(subscribedSource, scheduler, 0);
            ResultHandler resultHandler = new ResultHandler(16, model);
            ErrorConsumer errorConsumer = ObjectHelpers.errorConsumer;
            // Results go to the model's result handler. Errors go to the shared error consumer.
            observedSource.subscribe(new CallbackObserver(resultHandler, 1, errorConsumer));
        }

        ((ImageButton) binding.header.backButton).setOnClickListener(new ClickHandler(this, 11));
        // The gallery observer is tied to this activity's lifecycle.
        viewModel.galleryData.observe(this, new ObserverHandler(5, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityHelper helper = activityHelper;
        if (helper != null) {
            helper.creationExtras = null;
        }
    }
}
