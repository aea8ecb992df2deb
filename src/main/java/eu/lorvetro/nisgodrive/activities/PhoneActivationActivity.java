package eu.lorvetro.nisgodrive.activities;

import remote.ListenerWrapper;

import services.ConfirmNewPhoneService;
import services.ConfirmPhoneService;

import bindings.ActivationBinding;

import requests.RequestConfig;

import actions.DelayedRunnable;

import base.BaseActivity;

import sockets.SocketHelper;

import utils.KeyboardUtils;

import settings.ServiceSettings;
import settings.ViewModelFactoryHelper;
import settings.SchedulerHolder;

import viewmodel.ResponseMapper;
import viewmodel.ErrorMapper;
import viewmodel.SuccessMapper;
import viewmodel.RequestMapper;
import viewmodel.ActivationViewModel;

import builders.ApiRequestBuilder;

import reactive.ReactiveStream;
import reactive.WorkScheduler;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import holders.ActivityHelper;

import responses.PhoneResponse;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.utils.SMSBroadcastReceiver;

import operators.ChainedObservable;

import observers.ObserverPair;

import results.SuccessListener;

import factories.ViewModelProviderFactory;

import generated.GeneratedComponent;

import uicallbacks.CallbackWrapper;
import uicallbacks.ActivationClickListener;

import extensions.ViewModelUtils;

import components.ComponentManager;

import sessions.RequestSession;

import disposables.DisposableBag;

import schedulers.SchedulerPool;

import kotlin.reflect.KClass;

import callbacks.CallbackFactory;

import clients.ClientOptions;
import clients.ClientOptionDefaults;
import clients.ClientSettings;
import apis.ApiDescriptor;
import apikeys.ClientKeys;
import apiclient.ApiClient;
import apiclient.Apis;
import features.ApiFeature;

import pendingtasks.PendingTask;
import pendingtasks.TaskRunners;

import handlers.CompleteListener;

import inputs.TextWatcherAdapter;
import inputs.EditorActionListener;

import injection.ContextListener;

import providers.ViewModelLookup;

import inflation.LayoutBinder;

/**
 * Confirms a phone number with a code typed into codeInput. The "activationType" extra picks the
 * flow. "activationEmailTypeRegister" confirms a sign-up through ConfirmPhoneService, and
 * "activationEmailTypeChange" confirms a changed number through ConfirmNewPhoneService.
 * PhoneManagementActivity sets both extras.
 */
public class PhoneActivationActivity extends BaseActivity implements GeneratedComponent {

    public static final int INITIAL_STEP = 0;

    public ActivityHelper viewModelHolder;
    /**
     * volatile lets the unlocked first read in getComponentManager see a fully constructed object
     * without taking componentLock.
     */
    public volatile ComponentManager componentManager;
    public SMSBroadcastReceiver smsReceiver;
    public ActivationBinding binding;
    public ActivationViewModel viewModel;
    public String phoneNumber;
    public String activationType;
    public final Object componentLock = new Object();
    public boolean initialized = false;

    public PhoneActivationActivity() {
        addOnContextAvailableListener(new ContextListener(this, 27));
    }

    /**
     * This runs super.onCreate, so onCreate must call it before anything else. When the
     * application is a GeneratedComponent and the holder reports isInvalid(), the holder gets this
     * activity's default creation extras. onDestroy sets them back to null.
     */
    public final void initBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment sits inside the condition, so viewModelHolder stays null when the
        // application is not a GeneratedComponent. onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponent && (viewModelHolder = getComponentManager().getViewModelHolder()).isInvalid()) {
            viewModelHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Every ViewModel fetched through this activity, including the one in onCreate, is built by
     * this wrapped factory.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public final ComponentManager getComponentManager() {
        // Double-checked locking: created once, on first use
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Hides the keyboard, shows progress and disables submit before building the request. Nothing
     * in this method turns them back.
     */
    public final void requestActivation() {
        KeyboardUtils.hideKeyboard(this);
        binding.progressBar.setVisibility(View.VISIBLE);
        disableSubmit();
        SchedulerHolder schedulerHolder = SchedulerHolder.INSTANCE;

        // activationType comes from the intent and may be null, and a switch on a null String
        // throws NullPointerException. Any other unmatched value builds no request and leaves
        // progress shown and submit disabled.
        switch (activationType) {
            case "activationEmailTypeChange": {
                ActivationViewModel model = viewModel;
                // The code is read once here and handed to RequestMapper, so edits made after
                // submitting do not reach this request.
                String code = binding.codeInput.getText().toString();
                String phone = phoneNumber;
                // There is one RequestSession per view model. It is created on the first request
                // and reused by every later one, so it lasts as long as the view model, across
                // recreation of the activity.
                if (model.session == null) {
                    (model.session = new RequestSession(0L)).attach(schedulerHolder);
                }
                RequestSession session = model.session;
                ServiceSettings settings = SocketHelper.buildSettings(model.socketConfig);
                // Separate services for the request and for its response
                RequestResponseSocket socket = new RequestResponseSocket<>(
                        (ConfirmNewPhoneService) ViewModelProviderFactory.createService(new RequestConfig("confirmNewPhoneNumber", 4),
                                SocketHelper.lifecycleOf(session), settings, ConfirmNewPhoneService.class),
                        (ConfirmNewPhoneService) ViewModelProviderFactory.createService(new RequestConfig("response", 4),
                                SocketHelper.lifecycleOf(session), settings, ConfirmNewPhoneService.class));
                // Request chain: events from the request service pass through ResponseMapper, then
                // RequestMapper sends the code over the socket. The outcome comes back on the
                // response service's stream, observed separately below.
                ReactiveStream<PhoneResponse> events = ((ConfirmNewPhoneService) socket.getRequestService()).observeEvents();
                ResponseMapper eventMapper = new ResponseMapper(18);
                ChainedObservable mapped = new ChainedObservable(events, eventMapper, 0);
                RequestMapper requestMapper = new RequestMapper(code, socket, 19);
                ReactiveStream request = new ChainedObservable(mapped, requestMapper, 1);
                WorkScheduler scheduler = SchedulerPool.DEFAULT;
                ReactiveStream scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
                CallbackFactory onRequestSuccess = new CallbackFactory(22);
                CallbackFactory onRequestError = new CallbackFactory(23);
                ObserverPair requestObserver = new ObserverPair(onRequestSuccess, onRequestError);
                // Subscribing starts the request. The observer goes into model.disposables, which
                // onStop clears.
                scheduledRequest.subscribe(requestObserver);
                DisposableBag disposables = model.disposables;
                disposables.add(requestObserver);
                // Success goes to SuccessMapper with the view model and phone number, and failure
                // goes to ErrorMapper. Both are delivered on SchedulerPool.DEFAULT.
                ReactiveStream response = ((ConfirmNewPhoneService) socket.getResponseService()).observeResponse().subscribeOn(scheduler).observeOn(scheduler);
                SuccessMapper onResponse = new SuccessMapper(model, phone, 0);
                ErrorMapper onResponseError = new ErrorMapper(model, 2);
                ObserverPair responseObserver = new ObserverPair(onResponse, onResponseError);
                response.subscribe(responseObserver);
                disposables.add(responseObserver);
                break;
            }
            // Same pipeline as the change flow, with ConfirmPhoneService and its own mapper tags.
            // Keep the two branches in step when editing either.
            case "activationEmailTypeRegister": {
                ActivationViewModel model = viewModel;
                String code = binding.codeInput.getText().toString();
                String phone = phoneNumber;
                if (model.session == null) {
                    (model.session = new RequestSession(0L)).attach(schedulerHolder);
                }
                RequestSession session = model.session;
                ServiceSettings settings = SocketHelper.buildSettings(model.socketConfig);
                RequestResponseSocket socket = new RequestResponseSocket<>(
                        (ConfirmPhoneService) ViewModelProviderFactory.createService(new RequestConfig("confirmPhoneNumber", 4),
                                SocketHelper.lifecycleOf(session), settings, ConfirmPhoneService.class),
                        (ConfirmPhoneService) ViewModelProviderFactory.createService(new RequestConfig("response", 4),
                                SocketHelper.lifecycleOf(session), settings, ConfirmPhoneService.class));
                ReactiveStream<PhoneResponse> events = ((ConfirmPhoneService) socket.getRequestService()).observeEvents();
                ResponseMapper eventMapper = new ResponseMapper(20);
                ChainedObservable mapped = new ChainedObservable(events, eventMapper, 0);
                RequestMapper requestMapper = new RequestMapper(code, socket, 21);
                ReactiveStream request = new ChainedObservable(mapped, requestMapper, 1);
                WorkScheduler scheduler = SchedulerPool.DEFAULT;
                ReactiveStream scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
                CallbackFactory onRequestSuccess = new CallbackFactory(22);
                CallbackFactory onRequestError = new CallbackFactory(23);
                ObserverPair requestObserver = new ObserverPair(onRequestSuccess, onRequestError);
                scheduledRequest.subscribe(requestObserver);
                DisposableBag disposables = model.disposables;
                disposables.add(requestObserver);
                ReactiveStream response = ((ConfirmPhoneService) socket.getResponseService()).observeResponse().subscribeOn(scheduler).observeOn(scheduler);
                SuccessMapper onResponse = new SuccessMapper(model, phone, 1);
                ErrorMapper onResponseError = new ErrorMapper(model, 5);
                ObserverPair responseObserver = new ObserverPair(onResponse, onResponseError);
                response.subscribe(responseObserver);
                disposables.add(responseObserver);
                break;
            }
        }
    }

    /**
     * Steps 1 to 3 each show one message, and other values show nothing. Step 3 and above also run
     * DelayedRunnable after 1500 ms, so step 4 runs it with no message.
     */
    public final void showStatus(int step) {
        switch (step) {
            case 1:
                showMessage(App.instance.getString(2131820571));
                break;
            case 2:
                showMessage(App.instance.getString(2131820572));
                break;
            case 3:
                showMessage(App.instance.getString(2131820573));
                break;
        }

        if (step > 2) {
            // Handler() binds to the calling thread's Looper, so this must be called on a thread
            // that has one, normally the main thread.
            new Handler().postDelayed(new DelayedRunnable(29, this), 1500L);
        }
    }

    /**
     * Disabled look. enableSubmit must set the same three views, or switching states leaves a mix
     * of both styles.
     */
    public final void disableSubmit() {
        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackgroundResource(2131165331);
        binding.submitIcon.setImageResource(2131165328);
        binding.submitLabel.setTextColor(ContextCompat.getColor(this, 2131034231));
    }

    public final void enableSubmit() {
        binding.submitButton.setEnabled(true);
        binding.submitButton.setBackgroundResource(2131165329);
        binding.submitIcon.setImageResource(2131165327);
        binding.submitLabel.setTextColor(Color.WHITE);
    }

    /**
     * Order matters: initBase (which runs super.onCreate), then the view model, then the binding,
     * then the intent extras. Listeners and observers come last because they use all of these.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initBase(savedInstanceState);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelLookup lookup = ViewModelProviderFactory.createProvider(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = ViewModelUtils.kotlinClass(ActivationViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // Local and anonymous classes have no qualified name, so they have no default key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key matches ViewModelProvider's default key, so this returns the same stored
        // instance that ViewModelProvider(this).get(ActivationViewModel.class) would.
        viewModel = (ActivationViewModel) lookup.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        LayoutInflater layoutInflater = getLayoutInflater();
        binding = (ActivationBinding) LayoutBinder.inflate(layoutInflater, 2131492922, null);
        setContentView(binding.root);

        // Without extras, phoneNumber and activationType stay null, and requestActivation then
        // switches on null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            phoneNumber = getIntent().getExtras().getString("parameterPhone");
            activationType = getIntent().getExtras().getString("activationType");
        }

        ViewModelUtils.configureView(this, binding.header);
        // Submit starts disabled whatever the input holds.
        disableSubmit();

        binding.codeInput.addTextChangedListener(new TextWatcherAdapter(11, this));
        binding.codeInput.setOnEditorActionListener(new EditorActionListener(9, this));
        viewModel.errorEvent.observe(this, new CallbackWrapper(this, 6));
        viewModel.successEvent.observe(this, new CallbackWrapper(this, 9));
        viewModel.loadingState.observe(this, new CallbackWrapper(this, 10));
        viewModel.finishEvent.observe(this, new CallbackWrapper(this, 11));
        viewModel.statusMessage.observe(this, new CallbackWrapper(this, 0));
        viewModel.phoneValid.observe(this, new CallbackWrapper(this, 1));
        viewModel.resultCode.observe(this, new CallbackWrapper(this, 2));
        viewModel.connectionState.observe(this, new CallbackWrapper(this, 3));
        viewModel.codeSent.observe(this, new CallbackWrapper(this, 4));
        viewModel.enabledState.observe(this, new CallbackWrapper(this, 5));
        viewModel.progressState.observe(this, new CallbackWrapper(this, 7));
        viewModel.requestState.observe(this, new CallbackWrapper(this, 8));

        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new ActivationClickListener(this, 0));
        binding.resendButton.setOnClickListener(new ActivationClickListener(this, 1));
        binding.submitButton.setOnClickListener(new ActivationClickListener(this, 2));

        smsReceiver = new SMSBroadcastReceiver();

        ClientOptions options = ClientOptionDefaults.EMPTY;
        ClientSettings clientSettings = ClientSettings.DEFAULT;
        ApiDescriptor api = ClientKeys.API;
        // This client request runs on every onCreate, including after recreation. Its result goes
        // to CompleteListener, and to a SuccessListener on TaskRunners.DEFAULT.
        ApiClient client = new ApiClient(this, this, api, options, clientSettings);
        ApiRequestBuilder builder = new ApiRequestBuilder();
        builder.autoResolveMissingFeatures = true;
        builder.execute = new ListenerWrapper(client);
        builder.features = new ApiFeature[]{Apis.FEATURE};
        builder.methodKey = 1567;
        PendingTask task = client.doRequest(1, builder.build());
        task.addCompleteListener(new CompleteListener(17, this));
        SuccessListener successListener = new SuccessListener();
        task.addSuccessListener(TaskRunners.DEFAULT, successListener);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the extras set in initBase, so the holder no longer keeps this instance's creation
        // extras.
        ActivityHelper holder = viewModelHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Clears the bag holding both observers from requestActivation each time the activity
        // stops, not only when it is destroyed.
        viewModel.disposables.clear();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
