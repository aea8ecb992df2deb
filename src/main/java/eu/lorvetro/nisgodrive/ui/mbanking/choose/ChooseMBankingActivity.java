/*
 * Hilt-injected screen listing banks for mobile banking. onCreate inflates the layout, gets
 * ChooseMBankingViewModel from the activity's ViewModelStore, and opens a request/response socket
 * for that view model. The mbanking_type extra decides which socket factory and which mapping and
 * handler indexes are used. Both socket streams run on IO threads, and their subscribers are kept
 * in subscriptions and disposed in onDestroy. Three buttons and the view model's banks, deepLink
 * and status LiveData are then bound to listeners and observers.
 */
package eu.lorvetro.nisgodrive.ui.mbanking.choose;

import api.SocketApi;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivityChooseMbankingBinding;

import base.BaseActivity;

import sockets.SocketHelper;

import choosembanking.ChooseMBankingViewModel;
import choosembanking.ClickListener;
import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;
import choosembanking.ObserverAdapter;
import choosembanking.ResponseHandler;
import choosembanking.SocketConnector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableMap;

import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.disposables.CompositeDisposable;

import lambdas.FunctionWrapper;

import kotlin.jvm.internal.Intrinsics;

import dagger.hilt.internal.GeneratedComponentManager;

import utils.ViewModelUtils;

// Library classes the decompiled code named inline.
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.viewmodel.CreationExtras;

import callbacks.CallbackFactory;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class ChooseMBankingActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public static final int DEFAULT_TYPE = 0;
    public ActivityChooseMbankingBinding binding;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created lazily by getComponentManager under componentLock. It is volatile so that the
     * unlocked first check sees a finished object.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected;
    public final Object componentLock = new Object();
    public ChooseMBankingViewModel viewModel;
    /**
     * Holds every subscriber passed through track, so onDestroy can cancel all socket streams with
     * a single clear.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Registers the subscriber and returns it unchanged, so it can be wrapped inline inside a
     * subscribe call.
     */
    private LambdaSubscriber track(LambdaSubscriber subscriber) {
        this.subscriptions.add(subscriber);
        return subscriber;
    }

    public ChooseMBankingActivity() {
        this.injected = false;
        // The listener fires when the activity's context becomes available, at the start of
        // onCreate, before any injected member is used.
        addOnContextAvailableListener(new InjectionListener(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory, so the view model requested in
        // onCreate is built with Hilt's injection.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked creation on componentLock, so concurrent callers share one
        // ActivityComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        // The superclass onCreate runs first. The holder is set only when the application
        // is a GeneratedComponentManager; otherwise it stays null, and onDestroy relies on that.
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = getComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            if (holder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: it calls super.onCreate, and the layout and view model steps below need
        // that done.
        injectOnCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_choose_mbanking, null, false);
        setContentView(binding.getRoot());
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        // Each check throws NullPointerException naming the value if the store, factory or extras
        // is null.
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Intrinsics.checkNotNullParameter(creationExtras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore, factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ChooseMBankingViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName is null only for local or anonymous classes, which cannot supply the
        // key built below.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the DefaultKey prefix plus the qualified class name, the same key
        // ViewModelProvider uses by default. A recreated activity therefore gets the same view
        // model back from the store.
        this.viewModel = (ChooseMBankingViewModel) provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));
        ViewModelUtils.setupView(this, binding.container);
        // The intent must carry extras, or getExtras returns null and this line throws. A missing
        // mbanking_type key reads as false and takes the default branch.
        if (getIntent().getExtras().getBoolean("mbanking_type", false)) {
            ChooseMBankingViewModel model = this.viewModel;
            // The registry is created only once per view model, so a recreated activity keeps the
            // existing one.
            if (model.lifecycleRegistry == null) {
                model.lifecycleRegistry = new LifecycleRegistry(0L);
                // Pushing Started right away lets the socket opened next start its connection
                // without waiting for further lifecycle events.
                model.lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);
            }
            RequestResponseSocket socket = SocketHelper.openTypedSocket(model.application, model.lifecycleRegistry);
            // Both branches build the same request and response pipelines, scheduled with
            // Schedulers.io(). They differ only in the socket type and the handler indexes.
            new FlowableFilter(new FlowableMap(new FlowableFilter(((SocketApi) socket.getRequestService()).observeRequests(), new FunctionWrapper(24)), new SocketConnector(socket, 1)), new FunctionWrapper(20)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(track(new LambdaSubscriber(new CallbackFactory(22), new CallbackFactory(23), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
            ((SocketApi) socket.getResponseService()).observeResponses().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(track(new LambdaSubscriber(new ResponseHandler(model, 0), new CallbackFactory(23), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
        } else {
            ChooseMBankingViewModel model = this.viewModel;
            if (model.lifecycleRegistry == null) {
                model.lifecycleRegistry = new LifecycleRegistry(0L);
                model.lifecycleRegistry.onNext(LifecycleState.Started.INSTANCE);
            }
            // Default branch: openDefaultSocket, request filters 19 and 21, SocketConnector 0 and
            // ResponseHandler 2. The other branch uses the typed socket with 24, 20, 1 and 0.
            RequestResponseSocket socket = SocketHelper.openDefaultSocket(model.application, model.lifecycleRegistry);
            new FlowableFilter(new FlowableMap(new FlowableFilter(((SocketApi) socket.getRequestService()).observeRequests(), new FunctionWrapper(19)), new SocketConnector(socket, 0)), new FunctionWrapper(21)).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(track(new LambdaSubscriber(new CallbackFactory(22), new CallbackFactory(23), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
            ((SocketApi) socket.getResponseService()).observeResponses().subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(track(new LambdaSubscriber(new ResponseHandler(model, 2), new CallbackFactory(23), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
        }
        // One listener class serves all three buttons, told apart by the index: 0 for primary, 1
        // for secondary, 2 for the top-bar image button.
        this.binding.primaryButton.setOnClickListener(new ClickListener(this, 0));
        this.binding.secondaryButton.setOnClickListener(new ClickListener(this, 1));
        this.binding.topBar.imageButton.setOnClickListener(new ClickListener(this, 2));
        // Each observer is bound to this activity's lifecycle, so it receives values only while
        // the activity is active and is removed when it is destroyed.
        this.viewModel.banks.observe(this, new ObserverAdapter(this, 0));
        this.viewModel.deepLink.observe(this, new ObserverAdapter(this, 1));
        this.viewModel.status.observe(this, new ObserverAdapter(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // clear disposes every tracked subscriber, which cancels the socket streams, and empties
        // the container.
        this.subscriptions.clear();
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            // Clears the creation extras held by the holder so they do not outlive this
            // activity.
            holder.clear();
        }
    }
}
