/*
 * Shows the details of one offer whose id arrives in the parameterId extra. onCreate gets
 * OfferDetailsViewModel through the Hilt-aware factory, inflates the data-binding layout, and
 * loads the matching row from the offers table with a one-shot RxJava Single. The result goes to
 * ResultHandler with code 16 together with the view model. Updates to the view model's galleryData
 * are handled by ObserverHandler code 5, and the header back button uses ClickHandler code 11.
 */
package eu.lorvetro.nisgodrive.activities;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.room.RoomSQLiteQuery;

import base.BaseActivity;

import clicks.ClickHandler;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import dao.OfferDao_Impl;
import dao.QueryCallable;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivityOffersBinding;
import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import handlers.ResultHandler;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleFromCallable;
import io.reactivex.internal.operators.single.SingleObserveOn;
import io.reactivex.internal.operators.single.SingleSubscribeOn;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import observers.ObserverHandler;

import viewmodels.OfferDetailsViewModel;

/**
 * Activity za detalje o ponudi
 */
public class OfferDetailsActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public static final int DEFAULT_STATE;
    /**
     * Assigned only when the application is a GeneratedComponentManager; onDestroy clears it only
     * if it is non-null.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public ActivityOffersBinding binding;
    public OfferDetailsViewModel viewModel;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        DEFAULT_STATE = 0;
    }

    public OfferDetailsActivity() {
        // Injection listener with code 26, which fires during super.onCreate in setupOnCreate.
        addOnContextAvailableListener(new InjectionListener(this, 26));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Vraca menadzer komponenti, pravi ga pri prvom pozivu
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the outer check avoids taking the lock once the manager exists,
        // and the inner one stops a second creation.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void setupOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupOnCreate(savedInstanceState);

        // Builds the same key as ViewModelProvider.get(Class), the default prefix plus the
        // qualified class name, so a configuration change returns the same view model while the
        // store survives.
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass modelType = Reflection.getOrCreateKotlinClass(OfferDetailsViewModel.class);
        String qualifiedName = modelType.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        viewModel = provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), OfferDetailsViewModel.class);

        LayoutInflater layoutInflater = getLayoutInflater();
        // The data-binding object is kept in binding, and its root becomes the content view, so
        // the views and the binding refer to the same tree.
        setContentView((binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_offers, null, false)).getRoot());

        // Without a parameterId extra, NULL is bound, and in SQL the comparison id = NULL is never
        // true, so no offer row matches.
        if (getIntent() != null) {
            String offerId = getIntent().getStringExtra("parameterId");
            OfferDetailsViewModel model = viewModel;
            OfferDao_Impl offers = model.offers;
            // The query has one placeholder, so it is acquired with 1 argument slot, and index 1
            // below refers to it.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM offers where id = ?", 1);
            if (offerId == null) {
                query.bindNull(1);
            } else {
                query.bindString(1, offerId);
            }
            SingleFromCallable source = (SingleFromCallable) Single.fromCallable(new QueryCallable(offers, query, 1));
            // The same io scheduler is used for subscribing and for observing, so both the query
            // and ResultHandler run on a background thread rather than the main thread.
            Scheduler scheduler = Schedulers.io();
            ObjectHelper.requireNonNull(scheduler, "scheduler is null");
            SingleSubscribeOn subscribedSource = new SingleSubscribeOn(source, scheduler);
            Single observedSource = new SingleObserveOn(subscribedSource, scheduler);
            ResultHandler resultHandler = new ResultHandler(16, model);
            // ON_ERROR_MISSING sends a query error to RxJava's global error handler instead of to
            // code here.
            Consumer errorConsumer = Functions.ON_ERROR_MISSING;
            observedSource.subscribe(new ConsumerSingleObserver(resultHandler, errorConsumer));
        }

        // The back button sits inside the included header binding and uses ClickHandler code 11.
        binding.header.backButton.setOnClickListener(new ClickHandler(this, 11));
        viewModel.galleryData.observe(this, new ObserverHandler(5, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = savedStateHandleHolder;
        if (helper != null) {
            helper.clear();
        }
    }
}
