/*
 * Screen for entering a new PIN twice, in register, reset or other modes set by the intent's
 * "type" extra. Submit is enabled only when both fields hold four characters and match. A mismatch
 * shows a snackbar. submitPin checks a permission, builds a socket from two services on the
 * "createPIN" and "response" channels, sends the PIN, and passes responses and errors to the view
 * model through CreatePinCallback. The view model's LiveData drives the UI through
 * CreatePinObserver. In register mode the back action opens HomeActivity instead of returning.
 */
package eu.lorvetro.nisgodrive.activities;

import actions.ActionFunction;

import activitylisteners.CreatePinClickListener;
import activitylisteners.CreatePinObserver;
import activitylisteners.CreatePinTextWatcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import compat.ColorResolver;

import components.ActivityComponentManager;

import contextlisteners.ContextReadyListener;

import core.SchedulerHolder;
import core.SocketConfig;
import core.ViewModelFactoryHelper;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import factories.ServiceFactory;

import helpers.ViewModelUtils;

import holders.ActivityHelper;

import inflation.BindingInflater;

import inputlisteners.IndexedEditorActionListener;

import layouts.ActivityCreatePinBinding;

import legacy.LegacyHelper;

import messages.Snackbars;

import observers.SubscribeObserver;

import operators.ChainedObservable;

import options.ConnectionOptions;

import providers.ComponentProvider;

import reactive.Observable;
import reactive.Scheduler;

import requests.RequestParams;

import responses.Response;

import schedulers.Schedulers;

import services.CreatePinService;

import sockets.SocketHelper;

import util.PermissionUtils;

import viewmodels.CreatePinCallback;
import viewmodels.CreatePinViewModel;
import viewmodels.MapFunction;
import viewmodels.SubmitFunction;

public class CreatePinActivity extends BaseActivity implements ComponentProvider {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in initHolder when the application is a ComponentProvider; onDestroy drops its
     * extras when set.
     */
    public ActivityHelper activityHelper;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public ActivityCreatePinBinding binding;
    public CreatePinViewModel viewModel;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Compared against "pin_register" and "pin_reset"; any other value just hides the skip button.
     */
    public String pinType;

    public CreatePinActivity() {
        addOnContextAvailableListener(new ContextReadyListener(this, 12));
        pinType = "pin_register";
    }

    @Override
    public final Object getComponent() {
        return componentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Called from onResume, so the button state follows whatever text the fields hold when the
     * screen returns.
     */
    public final void updateSubmitState() {
        int firstLength = binding.pinInput.getText().toString().length();
        int secondLength = binding.confirmInput.getText().toString().length();
        // The && short-circuits, so pinsMatch runs only when both lengths are 4. Example: "1234"
        // and "123" disable submit without a snackbar, "1234" and "1243" show the mismatch
        // snackbar and disable it, and "1234" twice enable it.
        if (firstLength == 4 && secondLength == 4 && pinsMatch()) {
            setSubmitEnabled();
        } else {
            setSubmitDisabled();
        }
    }

    /**
     * Has a side effect: each mismatch shows a snackbar, so each call with differing fields shows
     * another one.
     */
    public final boolean pinsMatch() {
        if (!binding.pinInput.getText().toString().equals(binding.confirmInput.getText().toString())) {
            Snackbars.show(CreatePinActivity.this, getResources().getString(R.string.popup_message_pins_dont_match), binding.container);
            return false;
        }
        return true;
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void submitPin() {
        // Disabled before the permission check, so when the check fails the button stays disabled
        // until updateSubmitState runs again, as it does on resume.
        setSubmitDisabled();
        if (PermissionUtils.checkPermission(CreatePinActivity.this, binding.container)) {
            binding.progressBar.setVisibility(View.VISIBLE);
            String pin = binding.pinInput.getText().toString();
            CreatePinViewModel model = viewModel;
            // Options are created once per view model and reused by later submits.
            if (model.connectionOptions == null) {
                (model.connectionOptions = new ConnectionOptions(0L)).setScheduler(SchedulerHolder.DEFAULT);
            }
            ConnectionOptions options = model.connectionOptions;
            // The config comes from the view model's socketClient and is shared by both services
            // below.
            SocketConfig config = SocketHelper.createConfig(model.socketClient);
            // The request and response services each get their own client built from the same
            // options, on the "createPIN" and "response" channels.
            RequestResponseSocket socket = new RequestResponseSocket<>((CreatePinService) ServiceFactory.createService(new RequestParams("createPIN", 4), SocketHelper.createClient(options),
                    config, CreatePinService.class), (CreatePinService) ServiceFactory.createService(new RequestParams("response", 4), SocketHelper.createClient(options), config, CreatePinService.class));
            // Sends the new PIN on the request channel and listens for the answer on the response channel.
            Observable<Response> request = ((CreatePinService) socket.getRequestService()).sendRequest();
            // Two ChainedObservable stages: the first applies MapFunction(9), the second
            // SubmitFunction holding the PIN and socket; the trailing 0 and 1 pick the stage kind.
            MapFunction mapFunction = new MapFunction(9);
            ChainedObservable mapped = new ChainedObservable(request, mapFunction, 0);
            SubmitFunction submitFunction = new SubmitFunction(pin, socket, 4);
            Observable submitted = new ChainedObservable(mapped, submitFunction, 1);
            // Both pipelines subscribe and observe on the same background scheduler, so their
            // callbacks do not run on the main thread.
            Scheduler scheduler = Schedulers.BACKGROUND;
            Observable scheduledRequest = submitted.subscribeOn(scheduler).observeOn(scheduler);
            ActionFunction resultAction = new ActionFunction(22);
            ActionFunction errorAction = new ActionFunction(23);
            // The subscription's disposable is not stored, so nothing here cancels it later.
            scheduledRequest.subscribe(new SubscribeObserver(resultAction, errorAction));
            Observable scheduledResponse = ((CreatePinService) socket.getResponseService()).observeResponse().subscribeOn(scheduler).observeOn(scheduler);
            // The same callback class with indexes 0 and 1 passes responses and errors to the view
            // model.
            CreatePinCallback responseCallback = new CreatePinCallback(model, 0);
            CreatePinCallback errorCallback = new CreatePinCallback(model, 1);
            scheduledResponse.subscribe(new SubscribeObserver(responseCallback, errorCallback));
        }
    }

    // Passes the default creation extras to the holder while it still needs them.
    public final void initHolder(Bundle bundle) {
        super.onCreate(bundle);
        // The extras are set only when the holder reports needsExtras().
        if (getApplication() instanceof ComponentProvider && (activityHelper = componentManager().getActivityHelper()).needsExtras()) {
            activityHelper.extras = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Gray icon, label and background for the disabled state; setSubmitEnabled sets the blue and
     * white counterpart.
     */
    public final void setSubmitDisabled() {
        binding.submitButton.setEnabled(false);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_gray);
        binding.submitLabel.setTextColor(ColorResolver.getColor(this, R.color.labelColorGray));
        binding.submitButton.setBackgroundResource(R.drawable.background_account_box_gray);
    }

    public final void setSubmitEnabled() {
        binding.submitButton.setEnabled(true);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_black);
        binding.submitLabel.setTextColor(Color.WHITE);
        binding.submitButton.setBackgroundResource(R.drawable.background_selected_blue);
    }

    @Override
    public final void onBackPressed() {
        // In register mode, back starts HomeActivity with NEW_TASK and CLEAR_TOP instead of
        // finishing this screen; other modes use the default back.
        if (pinType.equals("pin_register")) {
            Intent intent = HomeActivity.createIntent(this);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initHolder(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(CreatePinViewModel.class);
        LayoutInflater layoutInflater = getLayoutInflater();
        int defaultValue = ActivityCreatePinBinding.DEFAULT_VALUE;
        setContentView((binding = (ActivityCreatePinBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_create_pin, null)).root);

        if (getIntent().getExtras() != null) {
            // Whenever extras exist, the intent's value replaces the "pin_register" default.
            pinType = getIntent().getExtras().getString("type");
        }

        // Every mode except register hides skip. Reset also hides submit and changes the hint and
        // title.
        if (!pinType.equals("pin_register")) {
            binding.skipButton.setVisibility(View.GONE);
            new LegacyHelper();
            if (pinType.equals("pin_reset")) {
                binding.submitButton.setVisibility(View.GONE);
                binding.pinInputLayout.setHint(getResources().getString(R.string.set_pin_hint));
                binding.title.setText(R.string.set_pin_reset);
            }
        }

        // Starts disabled; onResume then recomputes the state from the field contents.
        setSubmitDisabled();
        // Insets are applied to the container using the application context.
        ViewModelUtils.applyInsets(getApplicationContext(), binding.container);

        // Observers follow this activity's lifecycle and stop when it is destroyed.
        viewModel.pinCreated.observe(this, new CreatePinObserver(this, 0));
        viewModel.error.observe(this, new CreatePinObserver(this, 1));
        binding.submitButton.setOnClickListener(new CreatePinClickListener(this, 0));
        binding.skipButton.setOnClickListener(new CreatePinClickListener(this, 1));

        // Separate watchers with indexes 0 and 1 cover the first and confirm fields.
        binding.pinInput.addTextChangedListener(new CreatePinTextWatcher(this, 0));

        binding.confirmInput.addTextChangedListener(new CreatePinTextWatcher(this, 1));

        // Only the confirm field gets an editor action listener.
        binding.confirmInput.setOnEditorActionListener(new IndexedEditorActionListener(5, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityHelper helper = activityHelper;
        // Null when initHolder did not assign the helper.
        if (helper != null) {
            helper.extras = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs after onCreate and after each return, so restored field text is reflected in the
        // submit state.
        updateSubmitState();
    }
}
