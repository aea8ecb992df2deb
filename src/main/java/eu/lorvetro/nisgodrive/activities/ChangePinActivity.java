/*
 * Sets a four-digit PIN, either changing the current one or resetting it, depending on the
 * "activationType" intent extra ("changePinTypeChange" or "changePinTypeReset").
 * updateSubmitState, which also runs in onResume, enables the submit button only when both entries
 * have four digits and match. After a PermissionHelper check, submitPin builds a request/response
 * socket pair for a "changePIN" or "resetPIN" service on the view model's session. The new PIN
 * goes to the request handler, along with the old PIN when changing. Responses go to
 * ChangePinResultHandler instances. Five view-model LiveData values drive the loading, button,
 * error, close and success UI. onPinChangeSucceeded and onPinChangeFailed show a message, then
 * post a DelayedTask 1.5 seconds later.
 */
package eu.lorvetro.nisgodrive.activities;

import A4.EventConsumer;

import B6.ChangePinRequestApi;
import B6.ResetPinApi;

import C1.PreferenceStore;

import C4.SessionStore;

import C6.ChangePinActivityBinding;

import C8.ParameterFactory;

import D.ThemeColors;

import E6.ChangePinViewModelHolder;

import Ea.DialogHelper;

import H2.DelayedTask;

import J6.EditorActionHandler;

import L6.BaseActivity;

import N0.SocketHelper;

import P6.ContextListener;

import Q1.PermissionHelper;
import Q1.ResultMapper;

import T5.ParameterMap;
import T5.SchedulerHolder;
import T5.ViewModelFactoryHelper;

import U6.ChangePinRequestHandler;
import U6.ChangePinResponseMapper;
import U6.ChangePinResultHandler;
import U6.ChangePinViewModel;
import U6.ResetPinRequestHandler;

import V.BindingInflater;

import W6.Observable;
import W6.Scheduler;

import Y5.SessionHolder;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import b5.ActivityHelper;

import d6.SocketMessage;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import g7.MappedObservable;

import l7.ConsumerObserver;

import p8.Preconditions;
import p8.ViewModelProviderFactory;

import q6.ComponentManager;

import r7.SchedulersHolder;

import s6.GeneratedComponent;

import u8.ModelClass;

import w6.LayoutTransitionListener;
import w6.PinClickListener;
import w6.PinObserver;
import w6.TextWatcherAdapter;

import z4.ViewModelUtils;

public class ChangePinActivity extends BaseActivity implements GeneratedComponent {
    public static final int INITIAL_STATE;
    public ActivityHelper stateHolder;
    public volatile ComponentManager componentManager;
    public PreferenceStore preferences;
    public SessionStore sessionStore;
    public ChangePinActivityBinding binding;
    public ChangePinViewModel viewModel;
    /**
     * Read from the intent extras in onCreate; onCreate and submitPin compare it with equals, so
     * it must be non-null.
     */
    public String activationType;
    /**
     * The current PIN from "changePinParameterOld", sent along only on the change path.
     */
    public String oldPin;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        INITIAL_STATE = 0;
    }

    public ChangePinActivity() {
        addOnContextAvailableListener(new ContextListener(this, 7));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Enables submitting only when both PINs have four digits and match
    public final void updateSubmitState() {
        int length = binding.pinInput.getText().toString().length();
        int confirmLength = binding.confirmPinInput.getText().toString().length();
        // The && chain calls pinsMatch only when both lengths are 4. Example: "123" and "1234"
        // disable silently, while "1234" and "1235" show the mismatch error and disable.
        if (length == 4 && confirmLength == 4 && pinsMatch()) {
            enableSubmit();
        } else {
            disableSubmit();
        }
    }

    public final boolean pinsMatch() {
        // Besides returning false, a mismatch shows an error message in the container each time
        // this runs.
        if (!binding.pinInput.getText().toString().equals(binding.confirmPinInput.getText().toString())) {
            DialogHelper.showError(this, getResources().getString(2131820742), binding.container);
            return false;
        }
        return true;
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void initComponent(Bundle bundle) {
        super.onCreate(bundle);
        // Only for an application implementing GeneratedComponent, and only when the holder is
        // invalid, are default creation extras stored.
        if (getApplication() instanceof GeneratedComponent && (stateHolder = componentManager().savedStateHolder()).isInvalid()) {
            stateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    public final void submitPin() {
        // If the check fails, nothing is shown or sent and the button keeps its state.
        if (PermissionHelper.check(this, binding.container)) {
            binding.progressBar.setVisibility(0);
            String pin = binding.pinInput.getText().toString();
            // The PIN is read first, then the button is disabled, so a second tap cannot start
            // another submission while this one runs.
            disableSubmit();
            String type = activationType;
            SchedulerHolder defaultHolder = SchedulerHolder.DEFAULT;
            // The change type takes the else branch, the reset type the inner branch, and a value
            // equal to neither string sends nothing.
            if (!type.equals("changePinTypeChange")) {
                if (type.equals("changePinTypeReset")) {
                    binding.progressBar.setVisibility(0);
                    ChangePinViewModel model = viewModel;
                    // The session is created once with id 0 and configured with
                    // SchedulerHolder.DEFAULT, then reused by later submissions.
                    if (model.session == null) {
                        (model.session = new SessionHolder(0L)).configure(defaultHolder);
                    }
                    SessionHolder session = model.session;
                    ParameterMap parameters = SocketHelper.parameters(model.socketConfig);
                    // Both services are ResetPinApi instances keyed by the same session key and
                    // parameters: "resetPIN" serves requests and "response" serves replies.
                    RequestResponseSocket socket = new RequestResponseSocket<>((ResetPinApi) ViewModelProviderFactory.createService(new ParameterFactory("resetPIN", 4),
                            SocketHelper.sessionKey(session), parameters, ResetPinApi.class), (ResetPinApi) ViewModelProviderFactory.createService(new ParameterFactory("response", 4), SocketHelper.sessionKey(session), parameters, ResetPinApi.class));
                    Observable<SocketMessage> requests = ((ResetPinApi) socket.getRequestService()).requests();
                    ResultMapper requestMapper = new ResultMapper(29);
                    // Requests pass through ResultMapper(29), then ResetPinRequestHandler holding
                    // the new PIN and the socket, then ChangePinResponseMapper(0).
                    MappedObservable mapped = new MappedObservable(requests, requestMapper, 0);
                    ResetPinRequestHandler requestHandler = new ResetPinRequestHandler(pin, socket, 1);
                    MappedObservable handled = new MappedObservable(mapped, requestHandler, 1);
                    ChangePinResponseMapper responseMapper = new ChangePinResponseMapper(0);
                    Observable results = new MappedObservable(handled, responseMapper, 0);
                    Scheduler scheduler = SchedulersHolder.BACKGROUND;
                    // Both subscription and delivery run on the background scheduler.
                    Observable scheduled = results.subscribeOn(scheduler).observeOn(scheduler);
                    // EventConsumer 22 and 23 fill the item and error slots, the same pair as on
                    // the change path.
                    EventConsumer onNext = new EventConsumer(22);
                    EventConsumer onError = new EventConsumer(23);
                    scheduled.subscribe(new ConsumerObserver(onNext, onError));
                    Observable responses = ((ResetPinApi) socket.getResponseService()).responses().subscribeOn(scheduler).observeOn(scheduler);
                    // Reset results use handler tag 0; failures use tag 1.
                    ChangePinResultHandler onResult = new ChangePinResultHandler(model, 0);
                    ChangePinResultHandler onFailure = new ChangePinResultHandler(model, 1);
                    responses.subscribe(new ConsumerObserver(onResult, onFailure));
                }
            } else {
                // Unlike reset, the change path also passes the previous PIN into the request
                // handler.
                String previousPin = oldPin;
                binding.progressBar.setVisibility(0);
                ChangePinViewModel model = viewModel;
                if (model.session == null) {
                    (model.session = new SessionHolder(0L)).configure(defaultHolder);
                }
                SessionHolder session = model.session;
                ParameterMap parameters = SocketHelper.parameters(model.socketConfig);
                // Same layout as reset, but the request service is "changePIN" and both services
                // are ChangePinRequestApi.
                RequestResponseSocket socket = new RequestResponseSocket<>((ChangePinRequestApi) ViewModelProviderFactory.createService(new ParameterFactory("changePIN", 4),
                        SocketHelper.sessionKey(session), parameters, ChangePinRequestApi.class), (ChangePinRequestApi) ViewModelProviderFactory.createService(new ParameterFactory("response", 4), SocketHelper.sessionKey(session), parameters, ChangePinRequestApi.class));
                Observable<SocketMessage> requests = ((ChangePinRequestApi) socket.getRequestService()).requests();
                ChangePinResponseMapper requestMapper = new ChangePinResponseMapper(1);
                // Stages in order: ChangePinResponseMapper(1), ChangePinRequestHandler with new
                // PIN, old PIN and socket, then ChangePinResponseMapper(2).
                MappedObservable mapped = new MappedObservable(requests, requestMapper, 0);
                ChangePinRequestHandler requestHandler = new ChangePinRequestHandler(pin, previousPin, socket, 1);
                MappedObservable handled = new MappedObservable(mapped, requestHandler, 1);
                ChangePinResponseMapper responseMapper = new ChangePinResponseMapper(2);
                Observable results = new MappedObservable(handled, responseMapper, 0);
                Scheduler scheduler = SchedulersHolder.BACKGROUND;
                Observable scheduled = results.subscribeOn(scheduler).observeOn(scheduler);
                EventConsumer onNext = new EventConsumer(22);
                EventConsumer onError = new EventConsumer(23);
                scheduled.subscribe(new ConsumerObserver(onNext, onError));
                Observable responses = ((ChangePinRequestApi) socket.getResponseService()).responses().subscribeOn(scheduler).observeOn(scheduler);
                // Tag 2 marks change results, distinct from the reset path's tag 0.
                ChangePinResultHandler onResult = new ChangePinResultHandler(model, 2);
                // As with reset, a failing response stream goes to the view model.
                ChangePinResultHandler onFailure = new ChangePinResultHandler(model, 1);
                responses.subscribe(new ConsumerObserver(onResult, onFailure));
            }
        }
    }

    public final void disableSubmit() {
        binding.submitButton.setEnabled(false);
        // The gray label colour is resolved through the current theme.
        binding.submitButton.setTextColor(ThemeColors.resolve(this, R.color.labelColorGray));
        binding.submitButton.setBackgroundResource(2131165338);
    }

    public final void enableSubmit() {
        binding.submitButton.setEnabled(true);
        // -1 is the ARGB int 0xFFFFFFFF, opaque white.
        binding.submitButton.setTextColor(-1);
        binding.submitButton.setBackgroundResource(2131165337);
    }

    public final void onPinChangeFailed() {
        // The same DelayedTask(26) runs 1500 ms after success or failure; the no-argument Handler
        // posts to the current thread's looper.
        DialogHelper.showError(this, getResources().getString(2131821038), binding.container);
        new Handler().postDelayed(new DelayedTask(26, this), 1500L);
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
        ModelClass modelClass = ViewModelUtils.classOf(ChangePinViewModel.class);
        String qualifiedName = modelClass.qualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Keyed by the default-key prefix plus ChangePinViewModel's qualified name.
        viewModel = (ChangePinViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingId = ChangePinActivityBinding.DEFAULT_ID;
        setContentView((binding = (ChangePinActivityBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_change_pin, null)).root);
        // Both fields are set only when the intent carries extras.
        if (getIntent() != null && getIntent().getExtras() != null) {
            activationType = getIntent().getExtras().getString("activationType");
            oldPin = getIntent().getExtras().getString("changePinParameterOld");
        }
        String type = activationType;
        if (!type.equals("changePinTypeChange")) {
            // Reset with spPinCreated false or missing (default FALSE) swaps the title, icon and
            // description; a reset with a PIN already created keeps the layout's own texts.
            if (type.equals("changePinTypeReset") && !(Boolean) preferences.get(Boolean.FALSE, "spPinCreated")) {
                binding.titleText.setText(2131820746);
                binding.iconImage.setImageResource(2131165276);
                binding.descriptionText.setText(2131820745);
            }
        } else {
            // Re-reads the same extra as above, so oldPin is unchanged when the extras were
            // present.
            oldPin = getIntent().getExtras().getString("changePinParameterOld");
            binding.titleText.setText(2131821175);
            binding.iconImage.setImageResource(2131165276);
            binding.descriptionText.setText(2131820745);
        }
        LayoutTransition layoutTransition = binding.container.getLayoutTransition();
        // Type 4 is LayoutTransition.CHANGING, which animates children resizing inside the
        // container; the listener is attached to the same transition.
        layoutTransition.enableTransitionType(4);
        layoutTransition.addTransitionListener(new LayoutTransitionListener());
        // Five observers, tagged 0 to 4, follow the loading, button, error, close and success
        // values.
        viewModel.loading.observe(this, new PinObserver(this, 0));
        viewModel.buttonEnabled.observe(this, new PinObserver(this, 1));
        viewModel.errorMessage.observe(this, new PinObserver(this, 2));
        viewModel.closeScreen.observe(this, new PinObserver(this, 3));
        viewModel.successMessage.observe(this, new PinObserver(this, 4));
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new PinClickListener(this, 0));
        binding.pinInput.addTextChangedListener(new TextWatcherAdapter(this, 0));
        binding.confirmPinInput.addTextChangedListener(new TextWatcherAdapter(this, 1));
        binding.submitButton.setOnClickListener(new PinClickListener(this, 1));
        // Tag 3 together with the activity handles editor actions on the confirm field.
        binding.confirmPinInput.setOnEditorActionListener(new EditorActionHandler(3, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityHelper holder = stateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-evaluates the button from the current text; two differing four-digit entries show the
        // mismatch error again.
        updateSubmitState();
    }

    public final void onPinChangeSucceeded() {
        DialogHelper.showSuccess(this, getResources().getString(2131821039), binding.container);
        // Shows the success message, then runs the same delayed task as on failure 1500 ms later.
        new Handler().postDelayed(new DelayedTask(26, this), 1500L);
    }
}
