/*
 * Runs the screen where the user enters a phone number and submits it, either to sign up or to
 * change the number, depending on the "activityFrom" intent extra. onCreate sets up the view model
 * and binding, pre-fills the input, turns off long-click, and registers observers and listeners.
 * submitNewPhone checks connectivity, captures the number, disposes the previous subscriptions and
 * builds socket request and response chains on the view model's shared session.
 * navigateToActivation passes the typed number and the matching activationType to
 * PhoneActivationActivity. Unlike the activation screen, this screen keeps its subscriptions in
 * its own fields, not in the view model's CompositeDisposable.
 */
package eu.lorvetro.nisgodrive.activities;

import services.PhoneNumberSignUpService;
import services.ChangePhoneService;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivityPhoneManagementBinding;

import com.tinder.scarlet.socketio.client.SocketIoEventName;

import actions.DeferredAction;

import base.BaseActivity;

import sockets.SocketHelper;

import utils.KeyboardUtils;
import utils.NetworkUtils;

import com.tinder.scarlet.Scarlet;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.tinder.scarlet.LifecycleState;

import viewmodel.ResponseMapper;
import viewmodel.ManagementHandler;
import viewmodels.SubmitFunction;
import viewmodel.ManagementViewModel;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import com.tinder.scarlet.socketio.SocketIoEvent;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableMap;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import dagger.hilt.internal.GeneratedComponentManager;

import uicallbacks.ManagementObserver;
import uicallbacks.ManagementClickListener;
import uicallbacks.SelectionCallback;

import kotlin.jvm.internal.Reflection;

import utils.ViewModelUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;

import kotlin.reflect.KClass;

import callbacks.CallbackFactory;

import inputlisteners.IndexedTextWatcher;
import inputlisteners.IndexedEditorActionListener;

import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import androidx.databinding.DataBindingUtil;

public class PhoneManagementActivity extends BaseActivity implements GeneratedComponentManager<Object> {

    public static final int INITIAL_STEP = 0;

    /**
     * Filled in by initBase only when the application is a GeneratedComponentManager, and cleared
     * in onDestroy when set.
     */
    public SavedStateHandleHolder viewModelHolder;
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public ActivityPhoneManagementBinding binding;
    public ManagementViewModel viewModel;
    /**
     * Read from the required "activityFrom" extra. Only "LogInActivity" and "UserProfileActivity"
     * lead to any action in submitNewPhone and navigateToActivation.
     */
    public String sourceScreen;
    public final Object componentLock = new Object();
    public boolean initialized = false;
    public int maxDigits = 6;
    /**
     * Reset to empty in onCreate and replaced with the input text on each connected submit.
     */
    public String phoneNumber = "";
    /**
     * At most one request/response pair is live at a time, because each submit disposes the
     * previous pair before assigning new ones.
     */
    private LambdaSubscriber requestSubscriber;
    private LambdaSubscriber responseSubscriber;

    public PhoneManagementActivity() {
        // The listener runs once the context is available, so injection is done before onCreate
        // asks the Hilt factory for the view model.
        addOnContextAvailableListener(new InjectionListener(this, 28));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework default factory in Hilt's activity factory, so the lookup in
        // onCreate can build injected view models.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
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
     * This runs super.onCreate, so onCreate calls it first. The holder gets this activity's
     * creation extras only when the application is a GeneratedComponentManager and the holder
     * reports isInvalid(). Otherwise viewModelHolder stays null.
     */
    public final void initBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager && (viewModelHolder = getComponentManager().getSavedStateHandleHolder()).isInvalid()) {
            viewModelHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * When there is no connection, nothing happens beyond hiding the keyboard. Otherwise it
     * disables submit, shows progress and sends the number on "phoneNumberSignUp" when coming from
     * login, or on "changePhoneNumber" when coming from the user profile.
     */
    public final void submitNewPhone() {
        KeyboardUtils.hideKeyboard(this);

        if (NetworkUtils.isConnected(this, binding.phoneInputLayout)) {
            disableSubmit();
            binding.progressBar.setVisibility(View.VISIBLE);

            // Captured after the network check, so only a number that is actually sent is kept.
            phoneNumber = binding.phoneInput.getText().toString();
            LifecycleState.Started started = LifecycleState.Started.INSTANCE;
            // Disposing the old pair first means repeated submits leave only the newest chain
            // subscribed.
            if (requestSubscriber != null) {
                requestSubscriber.dispose();
            }
            if (responseSubscriber != null) {
                responseSubscriber.dispose();
            }

            // A null sourceScreen makes this switch throw NullPointerException. Any other
            // unmatched value sends nothing and leaves progress showing with submit disabled.
            switch (sourceScreen) {
                case "LogInActivity": {
                    ManagementViewModel model = viewModel;
                    String phone = phoneNumber;
                    // There is one LifecycleRegistry per view model, created on first use and reused
                    // by later submits.
                    if (model.session == null) {
                        (model.session = new LifecycleRegistry(0L)).onNext(started);
                    }
                    LifecycleRegistry session = model.session;
                    Scarlet parent = SocketHelper.parentScarlet(model.application);
                    // Separate services for the request and for its response
                    RequestResponseSocket socket = new RequestResponseSocket<>(
                            parent.child(new SocketIoEventName("phoneNumberSignUp"),
                                    SocketHelper.lifecycleOf(session)).create(PhoneNumberSignUpService.class),
                            parent.child(new SocketIoEventName("response"),
                                    SocketHelper.lifecycleOf(session)).create(PhoneNumberSignUpService.class));
                    // Unlike the activation screen, a second ResponseMapper follows the request mapper
                    // before subscription.
                    Flowable<SocketIoEvent> events = ((PhoneNumberSignUpService) socket.getRequestService()).observeEvents();
                    ResponseMapper eventMapper = new ResponseMapper(22);
                    FlowableFilter mapped = new FlowableFilter(events, eventMapper);
                    // Here the mapper gets the phone number, where the activation screen passes
                    // the code.
                    SubmitFunction requestMapper = new SubmitFunction(phone, socket, 22);
                    FlowableMap sent = new FlowableMap(mapped, requestMapper);
                    ResponseMapper resultMapper = new ResponseMapper(23);
                    Flowable request = new FlowableFilter(sent, resultMapper);
                    Scheduler scheduler = Schedulers.io();
                    Flowable scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
                    CallbackFactory onRequestSuccess = new CallbackFactory(22);
                    CallbackFactory onRequestError = new CallbackFactory(23);
                    scheduledRequest.subscribe(requestSubscriber = new LambdaSubscriber(onRequestSuccess, onRequestError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    // The response stream runs on Schedulers.io(). A success goes to
                    // DeferredAction with the submitted number, and an error goes to
                    // ManagementHandler.
                    Flowable response = ((PhoneNumberSignUpService) socket.getResponseService()).observeResponse().subscribeOn(scheduler).observeOn(scheduler);
                    DeferredAction onResponse = new DeferredAction(model, 17, phone);
                    ManagementHandler onResponseError = new ManagementHandler(model, 0);
                    response.subscribe(responseSubscriber = new LambdaSubscriber(onResponse, onResponseError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    break;
                }
                // Same chain with "changePhoneNumber" and ChangePhoneService. Both success and
                // error go to ManagementHandler, with no phone passed to the response handler.
                case "UserProfileActivity": {
                    ManagementViewModel model = viewModel;
                    String phone = phoneNumber;
                    if (model.session == null) {
                        (model.session = new LifecycleRegistry(0L)).onNext(started);
                    }
                    LifecycleRegistry session = model.session;
                    Scarlet parent = SocketHelper.parentScarlet(model.application);
                    RequestResponseSocket socket = new RequestResponseSocket<>(
                            parent.child(new SocketIoEventName("changePhoneNumber"),
                                    SocketHelper.lifecycleOf(session)).create(ChangePhoneService.class),
                            parent.child(new SocketIoEventName("response"),
                                    SocketHelper.lifecycleOf(session)).create(ChangePhoneService.class));
                    Flowable<SocketIoEvent> events = ((ChangePhoneService) socket.getRequestService()).observeEvents();
                    ResponseMapper eventMapper = new ResponseMapper(24);
                    FlowableFilter mapped = new FlowableFilter(events, eventMapper);
                    SubmitFunction requestMapper = new SubmitFunction(phone, socket, 23);
                    FlowableMap sent = new FlowableMap(mapped, requestMapper);
                    ResponseMapper resultMapper = new ResponseMapper(25);
                    Flowable request = new FlowableFilter(sent, resultMapper);
                    Scheduler scheduler = Schedulers.io();
                    Flowable scheduledRequest = request.subscribeOn(scheduler).observeOn(scheduler);
                    CallbackFactory onRequestSuccess = new CallbackFactory(22);
                    CallbackFactory onRequestError = new CallbackFactory(23);
                    scheduledRequest.subscribe(requestSubscriber = new LambdaSubscriber(onRequestSuccess, onRequestError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    Flowable response = ((ChangePhoneService) socket.getResponseService()).observeResponse().subscribeOn(scheduler).observeOn(scheduler);
                    ManagementHandler onResponse = new ManagementHandler(model, 1);
                    ManagementHandler onResponseError = new ManagementHandler(model, 2);
                    response.subscribe(responseSubscriber = new LambdaSubscriber(onResponse, onResponseError, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                    break;
                }
            }

        }
    }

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

    /**
     * Any non-empty text enables submit. Because the prefill set in onCreate has at least six
     * characters, submit is enabled on resume unless the user cleared the field.
     */
    public final void updateSubmitState() {
        if (binding.phoneInput.getText().length() > 0) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    /**
     * The number comes from the input at call time, not from the phoneNumber field. From login,
     * the activation screen opens on top and this screen stays in the back stack. From the
     * profile, this screen finishes. These two activationType values are exactly the two cases
     * that PhoneActivationActivity handles.
     */
    public final void navigateToActivation() {
        Intent nextActivity = new Intent(this, PhoneActivationActivity.class);
        nextActivity.putExtra("parameterPhone", binding.phoneInput.getText().toString());

        switch (sourceScreen) {
            case "LogInActivity":
                nextActivity.putExtra("activationType", "activationEmailTypeRegister");
                startActivity(nextActivity);
                break;
            case "UserProfileActivity":
                nextActivity.putExtra("activationType", "activationEmailTypeChange");
                startActivity(nextActivity);
                finish();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because initBase calls super.onCreate.
        initBase(savedInstanceState);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        ViewModelProvider lookup = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(ManagementViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Default-key format, so the same instance is returned across recreation.
        viewModel = lookup.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), ManagementViewModel.class);

        LayoutInflater layoutInflater = getLayoutInflater();
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_phone_management, null, false);
        setContentView(binding.getRoot());

        // Assumes the intent carries extras. getExtras() returning null would throw here.
        sourceScreen = getIntent().getExtras().getString("activityFrom");

        binding.submitButton.setEnabled(false);
        phoneNumber = "";

        // The login path keeps the layout's default title and description.
        switch (sourceScreen) {
            case "LogInActivity":
                break;
            case "UserProfileActivity":
                binding.titleText.setText(getResources().getString(R.string.phone_change_title));
                binding.descriptionText.setText(getResources().getString(R.string.phone_change_description));
                break;
        }
        binding.phoneInput.setText(R.string.phone_start);
        // Puts the cursor after the sixth character, which requires the phone_start text to have
        // at least six characters.
        binding.phoneInput.setSelection(6);
        // Long-click is turned off and a custom selection callback is installed on the input.
        binding.phoneInput.setLongClickable(false);
        binding.phoneInput.setCustomSelectionActionModeCallback(new SelectionCallback());

        // Gets the application context here, where the activation screen passes the activity
        // itself.
        ViewModelUtils.setupView(getApplicationContext(), binding.header);
        // Observers are tied to this activity's lifecycle, so LiveData removes them when the
        // activity is destroyed.
        viewModel.errorEvent.observe(this, new ManagementObserver(this, 1));
        viewModel.successEvent.observe(this, new ManagementObserver(this, 2));
        viewModel.loadingState.observe(this, new ManagementObserver(this, 3));
        viewModel.finishEvent.observe(this, new ManagementObserver(this, 4));
        viewModel.codeSent.observe(this, new ManagementObserver(this, 5));
        viewModel.phoneValid.observe(this, new ManagementObserver(this, 6));
        viewModel.resultCode.observe(this, new ManagementObserver(this, 7));
        viewModel.statusMessage.observe(this, new ManagementObserver(this, 0));

        binding.submitButton.setOnClickListener(new ManagementClickListener(this, 0));
        binding.toolbar.backButton.setOnClickListener(new ManagementClickListener(this, 1));

        // Added after the prefill setText, so the initial text does not go through this watcher.
        binding.phoneInput.addTextChangedListener(new IndexedTextWatcher(12, this));
        binding.phoneInput.setOnEditorActionListener(new IndexedEditorActionListener(10, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-evaluates submit from the current input each time the screen returns to the
        // foreground.
        updateSubmitState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder holder = viewModelHolder;
        if (holder != null) {
            // Releases the holder filled in by initBase, when there is one.
            holder.clear();
        }
    }
}
