/*
 * Runs the screen where the user submits a confirmation code for a phone number, for either a
 * number change or a registration, as chosen by the "activationType" intent extra. onCreate calls
 * initBase first, looks up the ActivationViewModel in the activity's ViewModelStore, inflates the
 * binding, reads the phone number and type from the extras, wires LiveData observers and
 * listeners, and starts the SMS retriever client. requestActivation builds socket request and
 * response streams on the view model's shared LifecycleRegistry and puts both subscribers in the
 * view model's CompositeDisposable, which onStop clears. The session, disposables and LiveData
 * live in the view model, so they outlast recreation of the activity.
 */
package eu.lorvetro.nisgodrive.activities;

import services.ConfirmNewPhoneService;
import services.ConfirmPhoneService;

import eu.lorvetro.nisgodrive.databinding.ActivityPhoneActivationBinding;

import com.tinder.scarlet.socketio.client.SocketIoEventName;

import actions.DelayedRunnable;

import base.BaseActivity;

import sockets.SocketHelper;

import utils.KeyboardUtils;

import com.tinder.scarlet.Scarlet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.tinder.scarlet.LifecycleState;

import viewmodel.ResponseMapper;
import viewmodel.ErrorMapper;
import viewmodel.SuccessMapper;
import viewmodels.SubmitFunction;
import viewmodel.ActivationViewModel;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.utils.SMSBroadcastReceiver;

import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableMap;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import results.SuccessListener;

import dagger.hilt.internal.GeneratedComponentManager;

import uicallbacks.CallbackWrapper;
import uicallbacks.ActivationClickListener;

import kotlin.jvm.internal.Reflection;

import utils.ViewModelUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.schedulers.Schedulers;

import kotlin.reflect.KClass;

import callbacks.CallbackFactory;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import handlers.CompleteListener;

import inputlisteners.IndexedTextWatcher;
import inputlisteners.IndexedEditorActionListener;

import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import androidx.databinding.DataBindingUtil;

public class PhoneActivationActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public static final int INITIAL_STEP = 0;

    /**
     * Assigned only in initBase, and only when the application is a GeneratedComponentManager.
     * Otherwise it stays null, and onDestroy checks for that before clearing it.
     */
    public SavedStateHandleHolder viewModelHolder;
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public SMSBroadcastReceiver smsReceiver;
    public ActivityPhoneActivationBinding binding;
    public ActivationViewModel viewModel;
    /**
     * Both fields come from the intent extras in onCreate and stay null when the intent or its
     * extras are missing. requestActivation switches on activationType, and a switch on a null
     * String throws NullPointerException.
     */
    public String phoneNumber;
    public String activationType;
    /**
     * Lock used only to guard the one-time creation of componentManager.
     */
    public final Object componentLock = new Object();
    public boolean initialized = false;

    public PhoneActivationActivity() {
        // The listener fires when the context becomes available, which is before onCreate, so
        // injection has run by the time onCreate uses the view model factory.
        addOnContextAvailableListener(new InjectionListener(this, 27));
    }

    /**
     * This runs super.onCreate, so onCreate must call it before anything else. When the
     * application is a GeneratedComponentManager and the holder reports isInvalid(), the holder
     * gets this activity's default creation extras. onDestroy sets them back to null.
     */
    public final void initBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment sits inside the condition, so viewModelHolder stays null when the
        // application is not a GeneratedComponentManager. onDestroy checks for that.
        if (getApplication() instanceof GeneratedComponentManager && (viewModelHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory wraps the framework default factory, so the view model lookup in
        // onCreate goes through Hilt and can build injected view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, so the first call here or in initBase creates
        // it.
        return getComponentManager().generatedComponent();
    }

    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: created once, on first use
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Hides the keyboard, shows the progress bar and disables submit before any stream is built,
     * then sends the typed code on the socket event chosen by activationType. For example,
     * "activationEmailTypeRegister" uses the "confirmPhoneNumber" event and ConfirmPhoneService,
     * and "activationEmailTypeChange" uses "confirmNewPhoneNumber" and ConfirmNewPhoneService.
     * This method never re-enables submit itself.
     */
    public final void requestActivation() {
        KeyboardUtils.hideKeyboard(this);
        binding.progressBar.setVisibility(View.VISIBLE);
        disableSubmit();
        // A new session registry is pushed into the Started state so the child connections built
        // on it are active as soon as they are created.
        LifecycleState.Started started = LifecycleState.Started.INSTANCE;

        // Only these two values send anything. Any other non-null value leaves the progress bar
        // visible and submit disabled, and no request is made.
        switch (activationType) {
            case "activationEmailTypeChange": {
                ActivationViewModel model = viewModel;
                // The code is read once here and handed to the request mapper, so edits made after
                // submitting do not reach this request.
                String code = binding.codeInput.getText().toString();
                String phone = phoneNumber;
                // There is one LifecycleRegistry per view model. It is created on the first request
                // and reused by every later one, so it lasts as long as the view model, across
                // recreation of the activity.
                if (model.session == null) {
                    (model.session = new LifecycleRegistry(0L)).onNext(started);
                }
                LifecycleRegistry session = model.session;
                // Both child connections hang off the same parent and share the session lifecycle,
                // so they start and stop together.
                Scarlet parent = SocketHelper.parentScarlet(model.application);
                // Separate services for the request and for its response
                RequestResponseSocket socket = new RequestResponseSocket<>(
                        parent.child(new SocketIoEventName("confirmNewPhoneNumber"),
                                SocketHelper.lifecycleOf(session)).create(ConfirmNewPhoneService.class),
                        parent.child(new SocketIoEventName("response"),
                                SocketHelper.lifecycleOf(session)).create(ConfirmNewPhoneService.class));
                // Request chain: events from the request service pass through ResponseMapper, then
                // The request mapper sends the code over the socket. The outcome comes back on the
                // response service's stream, observed separately below.
                Flowable<SocketIoEvent> events = ((ConfirmNewPhoneService) socket.getRequestService()).observeEvents();
                ResponseMapper eventMapper = new ResponseMapper(18);
                FlowableFilter mapped = new FlowableFilter(events, eventMapper);
                SubmitFunction requestMapper = new SubmitFunction(code, socket, 19);
                Flowable request = new FlowableMap(mapped, requestMapper);
                // Subscription and delivery both use Schedulers.io(), so the subscriber callbacks
                // run on background threads, not the main thread.
                Scheduler scheduler = Schedulers.io();
                Flowable scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
                CallbackFactory onRequestSuccess = new CallbackFactory(22);
                CallbackFactory onRequestError = new CallbackFactory(23);
                // RequestMax requests an unbounded number of items on subscribe, and EMPTY_ACTION
                // makes completion a no-op.
                LambdaSubscriber requestObserver = new LambdaSubscriber(onRequestSuccess, onRequestError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                scheduledRequest.subscribe(requestObserver);
                CompositeDisposable disposables = model.disposables;
                // Holding the subscriber in the view model's CompositeDisposable is what lets
                // onStop dispose it.
                disposables.add(requestObserver);
                // Success goes to SuccessMapper with the view model and phone number, and failure
                // goes to ErrorMapper. Both are delivered on Schedulers.io().
                Flowable response = ((ConfirmNewPhoneService) socket.getResponseService()).observeResponse().subscribeOn(scheduler).observeOn(scheduler);
                SuccessMapper onResponse = new SuccessMapper(model, phone, 0);
                ErrorMapper onResponseError = new ErrorMapper(model, 2);
                LambdaSubscriber responseObserver = new LambdaSubscriber(onResponse, onResponseError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                response.subscribe(responseObserver);
                disposables.add(responseObserver);
                break;
            }
            // Builds the same chain as the change case but with the "confirmPhoneNumber" event,
            // ConfirmPhoneService and different mapper arguments.
            case "activationEmailTypeRegister": {
                ActivationViewModel model = viewModel;
                String code = binding.codeInput.getText().toString();
                String phone = phoneNumber;
                if (model.session == null) {
                    (model.session = new LifecycleRegistry(0L)).onNext(started);
                }
                LifecycleRegistry session = model.session;
                Scarlet parent = SocketHelper.parentScarlet(model.application);
                RequestResponseSocket socket = new RequestResponseSocket<>(
                        parent.child(new SocketIoEventName("confirmPhoneNumber"),
                                SocketHelper.lifecycleOf(session)).create(ConfirmPhoneService.class),
                        parent.child(new SocketIoEventName("response"),
                                SocketHelper.lifecycleOf(session)).create(ConfirmPhoneService.class));
                Flowable<SocketIoEvent> events = ((ConfirmPhoneService) socket.getRequestService()).observeEvents();
                ResponseMapper eventMapper = new ResponseMapper(20);
                FlowableFilter mapped = new FlowableFilter(events, eventMapper);
                SubmitFunction requestMapper = new SubmitFunction(code, socket, 21);
                Flowable request = new FlowableMap(mapped, requestMapper);
                Scheduler scheduler = Schedulers.io();
                Flowable scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
                CallbackFactory onRequestSuccess = new CallbackFactory(22);
                CallbackFactory onRequestError = new CallbackFactory(23);
                LambdaSubscriber requestObserver = new LambdaSubscriber(onRequestSuccess, onRequestError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                scheduledRequest.subscribe(requestObserver);
                CompositeDisposable disposables = model.disposables;
                disposables.add(requestObserver);
                Flowable response = ((ConfirmPhoneService) socket.getResponseService()).observeResponse().subscribeOn(scheduler).observeOn(scheduler);
                SuccessMapper onResponse = new SuccessMapper(model, phone, 1);
                ErrorMapper onResponseError = new ErrorMapper(model, 5);
                LambdaSubscriber responseObserver = new LambdaSubscriber(onResponse, onResponseError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                response.subscribe(responseObserver);
                disposables.add(responseObserver);
                break;
            }
        }
    }

    /**
     * Steps 1, 2 and 3 each show one message, and any other value shows none. Every step above 2
     * also schedules DelayedRunnable after 1500 ms. For example, step 3 shows the confirmed text
     * and runs the runnable 1.5 s later, step 2 shows only the resent text, and step 4 schedules
     * the runnable with no message.
     */
    public final void showStatus(int step) {
        switch (step) {
            case 1:
                showMessage(App.getApp().getString(R.string.phone_activation_wrong_code));
                break;
            case 2:
                showMessage(App.getApp().getString(R.string.phone_activation_code_resent));
                break;
            case 3:
                showMessage(App.getApp().getString(R.string.phone_activation_confirmed));
                break;
        }

        if (step > 2) {
            // Handler() with no Looper binds to the calling thread's Looper, so this must be
            // called on a thread that has one, such as the main thread.
            new Handler().postDelayed(new DelayedRunnable(29, this), 1500L);
        }
    }

    /**
     * Sets the same four properties as enableSubmit, so any change to the button style must be
     * made in both methods.
     */
    public final void disableSubmit() {
        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackgroundResource(R.drawable.background_account_box_gray);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_gray);
        binding.submitLabel.setTextColor(ContextCompat.getColor(this, R.color.labelColorGray));
    }

    public final void enableSubmit() {
        binding.submitButton.setEnabled(true);
        binding.submitButton.setBackgroundResource(R.drawable.background_selected_blue);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_black);
        binding.submitLabel.setTextColor(Color.WHITE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first, because initBase is what calls super.onCreate.
        initBase(savedInstanceState);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider lookup = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ActivationViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // getQualifiedName returns null for local and anonymous classes, which cannot be keyed.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key uses ViewModelProvider's default-key format, so this returns the same instance
        // that get(ActivationViewModel.class) would return, and that instance survives recreation.
        viewModel = lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ActivationViewModel.class);

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with no parent and not attached, then installed as the content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_phone_activation, null, false);
        setContentView(binding.getRoot());

        if (getIntent() != null && getIntent().getExtras() != null) {
            phoneNumber = getIntent().getExtras().getString("parameterPhone");
            activationType = getIntent().getExtras().getString("activationType");
        }

        ViewModelUtils.setupView(this, binding.header);
        disableSubmit();

        binding.codeInput.addTextChangedListener(new IndexedTextWatcher(11, this));
        binding.codeInput.setOnEditorActionListener(new IndexedEditorActionListener(9, this));
        // Each observer is bound to this activity's lifecycle, and LiveData removes it when the
        // activity is destroyed, so re-registering on every onCreate does not pile up observers.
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

        binding.toolbar.backButton.setOnClickListener(new ActivationClickListener(this, 0));
        binding.resendButton.setOnClickListener(new ActivationClickListener(this, 1));
        binding.submitButton.setOnClickListener(new ActivationClickListener(this, 2));

        smsReceiver = new SMSBroadcastReceiver();

        // This client request runs on every onCreate, including after recreation. Its result goes
        // to CompleteListener, and to a SuccessListener on TaskExecutors.MAIN_THREAD.
        SmsRetrieverClient client = SmsRetriever.getClient(this);
        Task<Void> task = client.startSmsRetriever();
        task.addOnCompleteListener(new CompleteListener(17, this));
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new SuccessListener());
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = viewModelHolder;
        if (holder != null) {
            // Clears the holder that initBase filled in, when there is one.
            holder.clear();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // clear() disposes every request and response subscription but keeps the container usable,
        // unlike dispose(), so a later requestActivation can add new ones.
        viewModel.disposables.clear();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
