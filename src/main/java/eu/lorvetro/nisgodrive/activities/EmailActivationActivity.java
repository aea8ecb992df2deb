/*
 * Drives an email-activation screen that behaves in one of two ways, depending on the
 * "activityFrom" intent extra ("LogInActivity" or "EmailManagementActivity") stored in
 * `sourceActivity`. That value decides which button is shown, which editor-action listener is
 * used, how `disableActions`/`enableActions` style the controls and which path `requestActivation`
 * and `confirmActivation` take. On the log-in path, `requestActivation` opens a Scarlet socket
 * request/response pair on the "signInV2" event. On the email-management path it calls `sendEmail`
 * on the view model, while `confirmActivation` either calls `sendEmail` or opens a
 * "confirmEmailV2" pair, depending on `activationType`. Socket subscriptions are collected in one
 * `CompositeDisposable` that is cleared before each new pair and in `onDestroy`, while seventeen
 * view-model LiveData fields report results back through `EmailActivationObserver` instances.
 */
package eu.lorvetro.nisgodrive.activities;

import activation.ActivationInfo;

import eu.lorvetro.nisgodrive.databinding.ActivityEmailActivationBinding;

import com.tinder.scarlet.socketio.client.SocketIoEventName;

import eu.lorvetro.nisgodrive.data.refactored_services.SignInService;
import eu.lorvetro.nisgodrive.data.refactored_services.ConfirmEmailService;

import signin.SignInCallback;

import tasks.ShowResultRunnable;

import base.BaseActivity;

import sockets.SocketHelper;

import utils.KeyboardUtils;
import utils.NetworkUtils;

import com.tinder.scarlet.Scarlet;
import com.tinder.scarlet.LifecycleState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import viewmodels.ActivationCallback;
import viewmodels.EmailActivationViewModel;
import viewmodels.EmailRequestCallback;
import viewmodels.MapperFunction;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import callbacks.CallbackFactory;

import com.tinder.scarlet.socketio.SocketIoEvent;

import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableMap;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import inputlisteners.IndexedTextWatcher;

import listeners.EmailActivationObserver;
import listeners.EmailClickListener;
import listeners.EmailEditorActionListener;

import utils.ViewModelUtils;

import androidx.core.content.ContextCompat;

import androidx.databinding.DataBindingUtil;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.reflect.KClass;

import java.util.Objects;

public class EmailActivationActivity extends BaseActivity implements GeneratedComponentManager
{

    /**
     * Read from the "activityFrom" extra in `onCreate`. It must be non-null by the time `onCreate`
     * reaches its first switch, because switching on a null String throws NullPointerException;
     * values other than the two known names match no case, so those switches do nothing.
     */
    public String sourceActivity;
    /**
     * From the "parameterEmail" extra; passed as the second argument to `viewModel.sendEmail` and
     * as the stored address to `ActivationCallback`, next to the text the user typed.
     */
    public String email;
    public final Object lock = new Object();
    public EmailActivationViewModel viewModel;
    public ActivityEmailActivationBinding binding;
    /**
     * Volatile so the unlocked null check in `getComponentManager` never sees a partly built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder stateHolder;
    public boolean injected = false;
    /**
     * Holds the two live socket subscriptions of the latest request. `clear()` disposes its
     * contents but leaves the container reusable, which is why it can be cleared before every new
     * request and again in `onDestroy`.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Overwritten whenever the intent has extras, so if the "activationType" extra is missing it
     * becomes null, since `Bundle.getString` returns null for an absent key.
     */
    public String activationType = "activation_login";
    public ActivationInfo activationInfo;

    public EmailActivationActivity() {
        this.addOnContextAvailableListener(
                new InjectionListener(this, 14)
        );
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Replaces the direct `super.onCreate` call and so must run first in `onCreate`. The extras
     * are handed to the holder only when the Application is a `GeneratedComponentManager` and the
     * holder reports itself invalid.
     */
    public final void inject(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponentManager) {
            stateHolder = this.getComponentManager().getSavedStateHandleHolder();

            if (stateHolder.isInvalid()) {
                stateHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking on `lock`: the outer test avoids locking once the manager exists, and
     * the inner one keeps racing threads from building two.
     */
    public final ActivityComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Codes 1 to 3 each show one message (wrong email, wrong code, general error); other codes
     * show nothing. Any code above 2 also posts `ShowResultRunnable` after 1500 ms: 3 gives the
     * error message plus the delayed task, 2 only the wrong-code message. `new Handler()` binds to
     * the calling thread's Looper, so this must run on a thread that has one, such as the main
     * thread.
     */
    public final void showResultMessage(int n) {

        switch (n) {
            case 3:
                showMessage(App.getApp().getString(R.string.confirm_activation_error));
                break;
            case 2:
                showMessage(App.getApp().getString(R.string.confirm_activation_wrong_code));
                break;
            case 1:
                showMessage(App.getApp().getString(R.string.confirm_activation_wrong_email));
                break;
        }

        if (n > 2) {
            new Handler().postDelayed(new ShowResultRunnable(27, this), 1500L);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // Must precede the store lookups because it performs `super.onCreate` and sets up
        // `stateHolder`.
        inject(savedInstanceState);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(viewModelStore, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The standard AndroidX provider: `get` with a key returns the instance already stored
        // under that key, or has the factory create and store one.
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                factory, creationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(EmailActivationViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed default-key prefix joined to the class's qualified name, so every
        // lookup for `EmailActivationViewModel` hits the same store entry.
        viewModel = (EmailActivationViewModel) provider.get(
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), JvmClassMappingKt.getJavaClass(modelClass));

        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated with a null parent and `attachToParent` false; the binding's root becomes the
        // content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_email_activation, null, false);

        View view = binding.getRoot();
        setContentView(view);

        // Declared final with literal values so they are compile-time constants, which Java
        // requires for case labels in the switches below.
        final String fromEmailManagement = "EmailManagementActivity";
        final String fromLogIn = "LogInActivity";

        // All three fields are read only when extras exist; without extras `sourceActivity` stays
        // null and the first switch below throws.
        if (getIntent() != null && getIntent().getExtras() != null) {
            sourceActivity = getIntent().getExtras().getString("activityFrom"); // fromEmailManagement, fromLogIn

            email = getIntent().getExtras().getString("parameterEmail");

            activationType = getIntent().getExtras().getString("activationType");
        }

        ViewModelUtils.setupView(this, binding.container);

        // Runs after the extras are read because `disableActions` switches on `sourceActivity`.
        binding.actionButton.setEnabled(false);

        disableActions();

        // Watches the email field for every source; what it does on change lies in
        // `IndexedTextWatcher`.
        binding.emailField.addTextChangedListener(new IndexedTextWatcher(8, this));

        // Gives the keyboard action its own listener index per source; an unknown source gets no
        // editor-action listener.
        switch (sourceActivity) {
            case fromLogIn:
                binding.emailField.setOnEditorActionListener(new EmailEditorActionListener(this, 1));
                break;
            case fromEmailManagement:
                binding.emailField.setOnEditorActionListener(new EmailEditorActionListener(this, 0));
                break;
        }

        /*
         * Activation Observers from EmailActivationViewModel
         * */
        viewModel.sendingState.observe(this, new EmailActivationObserver(this, 9));

        // Together with `sendingState` just above, seventeen LiveData fields are observed, each
        // with a distinct index from 0 to 16. All are tied to this activity's lifecycle, so
        // delivery stops once it is destroyed.
        viewModel.emailSent.observe(this, new EmailActivationObserver(this, 0));

        viewModel.activationError.observe(this, new EmailActivationObserver(this, 1));

        viewModel.loading.observe(this, new EmailActivationObserver(this, 2));

        viewModel.confirmed.observe(this, new EmailActivationObserver(this, 3));

        viewModel.sessionToken.observe(this, new EmailActivationObserver(this, 4));

        viewModel.networkError.observe(this, new EmailActivationObserver(this, 5));

        viewModel.connectionStatus.observe(this, new EmailActivationObserver(this, 6));

        viewModel.resendState.observe(this, new EmailActivationObserver(this, 7));

        viewModel.resendStatus.observe(this, new EmailActivationObserver(this, 8));

        viewModel.retryState.observe(this, new EmailActivationObserver(this, 10));

        viewModel.timeoutEvent.observe(this, new EmailActivationObserver(this, 11));

        viewModel.cancelEvent.observe(this, new EmailActivationObserver(this, 12));

        viewModel.errorEvent.observe(this, new EmailActivationObserver(this, 13));

        viewModel.successEvent.observe(this, new EmailActivationObserver(this, 14));

        viewModel.completeEvent.observe(this, new EmailActivationObserver(this, 15));

        viewModel.dismissEvent.observe(this, new EmailActivationObserver(this, 16));

        // The four buttons share one listener class and are told apart only by the index 0 to 3.
        binding.toolbarLayout.backButton.setOnClickListener(new EmailClickListener(this, 0));

        binding.resendButton.setOnClickListener(new EmailClickListener(this, 1));

        binding.submitButton.setOnClickListener(new EmailClickListener(this, 2));

        binding.actionButton.setOnClickListener(new EmailClickListener(this, 3));

        // Only one of the two buttons is visible: `actionButton` on the log-in path,
        // `submitButton` on the email-management path. An unknown source keeps the layout's
        // visibility.
        switch (sourceActivity) {
            case fromLogIn:
                binding.submitButton.setEnabled(false);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.submitButton.setVisibility(View.GONE);
                break;
            case fromEmailManagement:
                binding.actionButton.setEnabled(false);
                binding.actionButton.setVisibility(View.GONE);
                binding.submitButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Does nothing beyond hiding the keyboard unless `NetworkUtils.isConnected` approves. It then
     * disables `actionButton` and shows the progress bar before starting the request for the
     * current source.
     */
    public final void requestActivation() {
        KeyboardUtils.hideKeyboard(this);

        if (NetworkUtils.isConnected(this, binding.rootView)) {
            binding.actionButton.setEnabled(false);

            binding.progressBar.setVisibility(View.VISIBLE);

            switch (sourceActivity) {
                case "EmailManagementActivity":
                    viewModel.sendEmail(binding.emailField.getText().toString(), email);
                    break;
                case "LogInActivity":
                    // Each call builds a new request/response service pair and two new
                    // subscriptions. Only the lifecycle registry is reused across calls.
                    subscriptions.clear();
                    // Because the container was cleared just above, only the new pair's two
                    // subscriptions stay alive after this call, even when the user taps
                    // repeatedly.
                    EmailActivationViewModel model = viewModel;
                    String enteredText = binding.emailField.getText().toString();
                    // The lifecycle registry is created lazily on first use
                    if (model.lifecycleRegistry == null) {
                        (model.lifecycleRegistry = new LifecycleRegistry(0L)).onNext(LifecycleState.Started.INSTANCE);
                    }
                    // The registry received `Started` once, when it was created; later calls reuse
                    // it without emitting again.
                    LifecycleRegistry registry = model.lifecycleRegistry;
                    // The request and response services share one registry and one parent,
                    // so they talk over the same connection.
                    Scarlet parent = SocketHelper.parentScarlet(model.application);
                    // The request side listens on the "signInV2" event and the response side on
                    // "response"; both are built from `SignInService`.
                    RequestResponseSocket socket = new RequestResponseSocket<>(
                            parent.child(new SocketIoEventName("signInV2"),
                                    SocketHelper.lifecycleOf(registry)).create(SignInService.class),
                            parent.child(new SocketIoEventName("response"),
                                    SocketHelper.lifecycleOf(registry)).create(SignInService.class));
                    Flowable<SocketIoEvent> requests = ((SignInService) socket.getRequestService()).observeWebSocketEvent();
                    MapperFunction mapper = new MapperFunction(16);
                    Objects.requireNonNull(requests);
                    // Connection events from the request service pass through a filter whose
                    // predicate is the `MapperFunction`. Each accepted event is then mapped by
                    // `SignInCallback`, which holds the model, the entered text and the socket.
                    FlowableFilter mapped = new FlowableFilter(requests, mapper);
                    SignInCallback signInCallback = new SignInCallback(model, enteredText, socket, 4);
                    Flowable signIn = new FlowableMap(mapped, signInCallback);
                    Scheduler background = Schedulers.io();
                    // Upstream work runs on the IO scheduler, and results are delivered on the
                    // Android main thread to the success and error handlers.
                    Flowable signInStream = signIn.subscribeOn(background).observeOn(AndroidSchedulers.mainThread());
                    CallbackFactory successHandler = new CallbackFactory(22);
                    CallbackFactory errorHandler = new CallbackFactory(23);
                    // The subscriber uses an empty completion action and requests an unbounded
                    // number of items; keeping it in `subscriptions` lets a later clear dispose
                    // it.
                    subscriptions.add((LambdaSubscriber) signInStream.subscribeWith(new LambdaSubscriber(successHandler, errorHandler, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
                    // Unlike the request stream, this one is both subscribed to and observed on
                    // the IO scheduler, so `EmailRequestCallback` runs off the main thread.
                    Flowable responseStream = ((SignInService) socket.getResponseService()).observeSignIn()
                            .subscribeOn(background).observeOn(background);
                    EmailRequestCallback responseCallback = new EmailRequestCallback(model, 1);
                    EmailRequestCallback responseErrorCallback = new EmailRequestCallback(model, 2);
                    subscriptions.add((LambdaSubscriber) responseStream.subscribeWith(new LambdaSubscriber(responseCallback, responseErrorCallback, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
                    break;
            }
        }
    }

    /**
     * Always hides the keyboard, shows progress and disables the actions. Only the
     * email-management source goes further: type "activationEmailTypeChange" resends through
     * `sendEmail`, type "activationEmailTypeRegister" opens a confirm socket, and any other type
     * or source leaves the progress bar showing.
     */
    public final void confirmActivation() {
        KeyboardUtils.hideKeyboard(this);
        binding.progressBar.setVisibility(View.VISIBLE);
        disableActions();
        switch (sourceActivity) {
            case "EmailManagementActivity":
                switch (activationType) {
                    case "activationEmailTypeChange":
                        viewModel.sendEmail(binding.emailField.getText().toString(), email);
                        break;
                    case "activationEmailTypeRegister":
                        // Disposes any earlier socket subscriptions so that only this confirm
                        // attempt's pair stays live.
                        subscriptions.clear();
                        EmailActivationViewModel model = viewModel;
                        String enteredText = binding.emailField.getText().toString();
                        String parameterEmail = email;
                        // The lifecycle registry is created lazily on first use
                        if (model.lifecycleRegistry == null) {
                            (model.lifecycleRegistry = new LifecycleRegistry(0L)).onNext(LifecycleState.Started.INSTANCE);
                        }
                        LifecycleRegistry registry = model.lifecycleRegistry;
                        Scarlet parent = SocketHelper.parentScarlet(model.application);
                        // Same request/response pattern as the sign-in path, but on the
                        // "confirmEmailV2" request event and built from `ConfirmEmailService`.
                        RequestResponseSocket socket = new RequestResponseSocket<>(
                                parent.child(new SocketIoEventName("confirmEmailV2"),
                                        SocketHelper.lifecycleOf(registry)).create(ConfirmEmailService.class),
                                parent.child(new SocketIoEventName("response"),
                                        SocketHelper.lifecycleOf(registry)).create(ConfirmEmailService.class));
                        Flowable<SocketIoEvent> requests = ((ConfirmEmailService) socket.getRequestService()).observeWebSocketEvent();
                        MapperFunction mapper = new MapperFunction(22);
                        Objects.requireNonNull(requests);
                        FlowableFilter mapped = new FlowableFilter(requests, mapper);
                        // Receives the entered text, the email from the intent and the socket, but
                        // not the view model; results reach the model only through the response
                        // callbacks below.
                        ActivationCallback activationCallback = new ActivationCallback(enteredText, parameterEmail, socket, 2);
                        Flowable confirm = new FlowableMap(mapped, activationCallback);
                        Scheduler background = Schedulers.io();
                        // Here the request stream is observed on the IO scheduler too, so its
                        // success and error handlers run off the main thread, unlike the sign-in
                        // path.
                        Flowable confirmStream = confirm.subscribeOn(background).observeOn(background);
                        CallbackFactory successHandler = new CallbackFactory(22);
                        CallbackFactory errorHandler = new CallbackFactory(23);
                        subscriptions.add((LambdaSubscriber) confirmStream.subscribeWith(new LambdaSubscriber(successHandler, errorHandler, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
                        Flowable responseStream = ((ConfirmEmailService) socket.getResponseService()).observeConfirmEmail()
                                .subscribeOn(background).observeOn(background);
                        EmailRequestCallback responseCallback = new EmailRequestCallback(model, 9);
                        EmailRequestCallback responseErrorCallback = new EmailRequestCallback(model, 10);
                        subscriptions.add((LambdaSubscriber) responseStream.subscribeWith(new LambdaSubscriber(responseCallback, responseErrorCallback, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
                        break;
                }
                break;
        }
    }

    /**
     * Gives the visible button its inactive look: the submit button gets the deactivated
     * background, dark icon and `pw_strength_zero` label. The action button is instead tinted
     * `gray_transparent` on its existing background, which is set back afterwards. Any other
     * source leaves the controls untouched.
     */
    public final void disableActions() {
        switch (sourceActivity) {
            case "EmailManagementActivity":
                binding.submitButton.setEnabled(false);
                binding.submitButton.setBackgroundResource(R.drawable.rounded_button_deactivated);
                binding.submitIcon.setImageResource(R.drawable.logo_icon_dark);
                binding.submitLabel.setTextColor(ContextCompat.getColor(this, R.color.pw_strength_zero));
                break;
            case "LogInActivity":
                binding.actionButton.setEnabled(false);
                binding.actionButton.setTextColor(ContextCompat.getColor(this, R.color.pw_strength_zero));

                Drawable drawable = binding.actionButton.getBackground();
                drawable.setTint(ContextCompat.getColor(getApplicationContext(), R.color.gray_transparent));

                binding.actionButton.setBackgroundDrawable(drawable);
                break;
        }
    }

    /**
     * Mirror of `disableActions`: the submit button gets the activated background, blue icon and
     * white label, while the action button gets white text and a `colorBlue` tint.
     */
    public final void enableActions() {
        switch (sourceActivity) {
            case "EmailManagementActivity":
                binding.submitButton.setEnabled(true);
                binding.submitButton.setBackgroundResource(R.drawable.rounded_button_activated);
                binding.submitIcon.setImageResource(R.drawable.logo_icon_blue);
                binding.submitLabel.setTextColor(Color.WHITE);
                break;
            case "LogInActivity":
                binding.actionButton.setEnabled(true);
                binding.actionButton.setTextColor(Color.WHITE);

                Drawable drawable = binding.actionButton.getBackground();
                drawable.setTint(ContextCompat.getColor(getApplicationContext(), R.color.colorBlue));

                binding.actionButton.setBackgroundDrawable(drawable);
                break;
        }
    }

    @Override
    public final void onBackPressed() {
        // `finish()` after the default back handling closes the activity in either case.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Disposes any socket subscriptions still running, so their callbacks do not outlive the
        // activity.
        subscriptions.clear();

        // Null when `inject` skipped the lookup because the Application is not a
        // `GeneratedComponentManager`.
        if (stateHolder != null) {
            stateHolder.clear();
        }
    }
}
