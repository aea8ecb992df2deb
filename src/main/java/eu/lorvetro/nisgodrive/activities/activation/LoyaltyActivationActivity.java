/*
 * Shows the loyalty card activation screen: it reads the activation type, phone and card number
 * from the launching intent, binds the view model's LiveData outputs to observers, and sends the
 * entered code over socket services when the user submits. For the payment and registration types,
 * onCreate starts activation straight away through the view model. submitActivation builds a
 * request stream on an event chosen by activation type and listens for the result on the
 * "response" event. Both streams are tied to a lifecycle registry kept on the view model. The
 * component manager is created lazily under a lock, and injectOnCreate must run before any view
 * model lookup.
 */
package eu.lorvetro.nisgodrive.activities.activation;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivityLoyaltyActivationBinding;

import com.tinder.scarlet.socketio.client.SocketIoEventName;

import base.BaseActivity;

import utils.KeyboardUtils;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.tinder.scarlet.LifecycleState;

import viewmodels.LoyaltyActivationViewModel;
import viewmodels.PayloadBuilder;
import viewmodels.RequestBuilder;
import viewmodels.StepHandler;
import viewmodels.StepMapper;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableMap;

import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;
import listeners.LayoutTransitionCallback;

import callbacks.ActivityObserver;
import callbacks.ButtonClickListener;

import utils.ViewModelUtils;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import kotlin.reflect.KClass;

import inputlisteners.IndexedEditorActionListener;
import inputlisteners.IndexedTextWatcher;

import sockets.SocketHelper;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import services.ActivateLoyaltyCardService;
import services.ActivateSnnpPaymentService;

import io.reactivex.schedulers.Schedulers;

import handlers.PaymentActivationHandler;

public class LoyaltyActivationActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Looked up in onCreate under the default key; submitActivation also stores the socket session
     * on it and reads its application.
     */
    public LoyaltyActivationViewModel viewModel;

    /**
     * Subscribers of the default activation flow, kept so the next submit can dispose them before
     * subscribing again.
     */
    private LambdaSubscriber activationRequestSubscriber;
    private LambdaSubscriber activationResponseSubscriber;

    /**
     * Copied from the launching intent's extras in onCreate.
     */
    public String activityFrom;
    public String activationType;
    public String parameterCardNumber;
    public String parameterPhone;
    /**
     * Supplies the user name for the payment request; onCreate does not read it from the intent.
     */
    public String activationUsername;

    public ActivityLoyaltyActivationBinding binding;

    /**
     * Volatile so the unlocked read in componentManager sees a fully built manager; lock guards
     * its creation.
     */
    public volatile ActivityComponentManager componentManager;
    public SavedStateHandleHolder savedStateHandleHolder;
    public final Object lock = new Object();
    public boolean injected = false;

    public LoyaltyActivationActivity() {
        // Registers an InjectionListener that runs once a context is available, which happens
        // before onCreate.
        this.addOnContextAvailableListener(new InjectionListener(this, 10));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the framework default factory to DefaultViewModelFactories, and the returned
        // factory is the one onCreate uses to build the view model.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the manager at most once: the outer check skips the lock once the manager exists,
     * and the inner check stops two threads from both creating one.
     */
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.lock){
            	if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }


    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first: it calls super.onCreate and hands creation extras to the saved-state
        // holder before the provider below asks the factory for the view model.
        this.injectOnCreate(savedInstanceState);
        ViewModelStore store = this.getViewModelStore();
        ViewModelProvider.Factory factory = this.getDefaultViewModelProviderFactory();
        CreationExtras extras = this.getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullParameter(store, "store");
        Intrinsics.checkNotNullParameter(factory, "factory");
        ViewModelProvider provider = new ViewModelProvider(store, factory, extras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(LoyaltyActivationViewModel.class);
        String canonicalName = modelClass.getQualifiedName();

        // getQualifiedName is null for local or anonymous classes, which would leave no key to
        // store the view model under.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // The key is the same prefix plus class name that ViewModelProvider.get(Class) uses by
        // default, so this returns the same instance as any other default lookup of
        // LoyaltyActivationViewModel.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName), LoyaltyActivationViewModel.class);

        LayoutInflater inflater = this.getLayoutInflater();
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_loyalty_activation, null, false);
        setContentView(binding.getRoot());

        binding.nextButton.setEnabled(false);

        // activationType must be present, since equals is called on it below; for the payment and
        // registration types parameterPhone must be present too, since replaceAll is called on it.
        activityFrom = getIntent().getExtras().getString("activityFrom");
        activationType = getIntent().getExtras().getString("activationType");
        parameterPhone = getIntent().getExtras().getString("parameterPhone");
        parameterCardNumber = getIntent().getExtras().getString("parameterCardNumber");

        // Submit takes the place of the next button on this screen; disableSubmitButton gives it
        // the grey look until enableSubmitButton is called.
        binding.nextButton.setEnabled(false);
        binding.nextButton.setVisibility(View.GONE);
        binding.submitButton.setVisibility(View.VISIBLE);

        disableSubmitButton();
        binding.titleText.setText(R.string.loyalty_activation_title);

        ViewModelUtils.setupView(this.getApplicationContext(), binding.contentLayout);

        LayoutTransition transition = binding.transitionContainer.getLayoutTransition();
        // CHANGING makes the container animate size changes of its children, not only views being
        // added or removed.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        transition.addTransitionListener(new LayoutTransitionCallback(this, 2));

        // Payment and registration flows start the activation right away
        if (activationType.equals("loyaltyActivationPayment") || activationType.equals("loyaltyActivationFromRegistration")) {
            binding.progressBar.setVisibility(View.VISIBLE);
            // Spaces are stripped from the phone, so "12 34 56" is sent as "123456".
            viewModel.activate(parameterPhone.replaceAll(" ", ""), parameterCardNumber);
        }

        binding.toolbar.backButton.setOnClickListener(new ButtonClickListener(this, 0));

        binding.submitButton.setOnClickListener(new ButtonClickListener(this, 1));

        binding.secondaryButton.setOnClickListener(new ButtonClickListener(this, 2));

        // Each LiveData is observed with this activity as lifecycle owner, so updates reach the
        // observers only while it is started, and the observers are removed when it is destroyed.
        viewModel.loadingState.observe(this, new ActivityObserver(this, 12));
        viewModel.errorState.observe(this, new ActivityObserver(this, 2));
        viewModel.successState.observe(this, new ActivityObserver(this, 3));
        viewModel.cardState.observe(this, new ActivityObserver(this, 4));

        viewModel.usernameState.observe(this, new ActivityObserver(this, 5));

        viewModel.dialogState.observe(this, new ActivityObserver(this, 6));
        viewModel.navigationState.observe(this, new ActivityObserver(this, 7));

        viewModel.snackbarState.observe(this, new ActivityObserver(this, 8));

        viewModel.buttonState.observe(this, new ActivityObserver(this, 9));

        viewModel.cardIdState.observe(this, new ActivityObserver(this, 10));

        viewModel.finishState.observe(this, new ActivityObserver(this, 13));
        viewModel.resetState.observe(this, new ActivityObserver(this, 14));
        viewModel.errorMessage.observe(this, new ActivityObserver(this, 15));
        viewModel.focusState.observe(this, new ActivityObserver(this, 16));
        viewModel.retryState.observe(this, new ActivityObserver(this, 17));
        viewModel.enabledState.observe(this, new ActivityObserver(this, 0));
        viewModel.closeState.observe(this, new ActivityObserver(this, 1));

        binding.codeInput.addTextChangedListener(new IndexedTextWatcher(14, this));
        binding.codeInput.setOnEditorActionListener(new IndexedEditorActionListener(11, this));
    }

    /**
     * Calls super.onCreate, then passes the default creation extras to the saved-state holder when
     * the application provides components. onDestroy clears them again.
     */
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this.getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            if(savedStateHandleHolder.isInvalid())
                savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Reads the typed code once and puts the screen into its busy state: grey disabled submit,
     * hidden keyboard and a progress bar. It then wires request and response streams for the
     * current activationType.
     */
    public final void submitActivation() {
        disableSubmitButton();
        KeyboardUtils.hideKeyboard(this);
        String otp = binding.codeInput.getText().toString();

        binding.submitButton.setEnabled(false);

        binding.progressBar.setVisibility(View.VISIBLE);
        // The request goes out on one socket service, the result arrives on the "response" service
        switch (activationType) {
            case "loyaltyActivationDefault": {
                // The lifecycle registry is created once and kept on the view model, so later
                // submits reuse it; it is moved to Started at once so the socket services built
                // from it are active.
                if (viewModel.socketSession == null) {
                    viewModel.socketSession = new LifecycleRegistry(0L);
                    viewModel.socketSession.onNext(LifecycleState.Started.INSTANCE);
                }

                var session = viewModel.socketSession;
                // Both services come from the same parent and share the session's lifecycle: one
                // sends on the activateLoyaltyCard event, the other listens on response.
                var parent = SocketHelper.parentScarlet(viewModel.application);
                var socket = new RequestResponseSocket<ActivateLoyaltyCardService>(
                        parent.child(new SocketIoEventName("activateLoyaltyCard"), SocketHelper.lifecycleOf(session)).create(ActivateLoyaltyCardService.class),
                        parent.child(new SocketIoEventName("response"), SocketHelper.lifecycleOf(session)).create(ActivateLoyaltyCardService.class)
                );
                // Request chain: filter with StepMapper(17), map each passing item through
                // RequestBuilder with the code and socket, then filter again with StepMapper(18).
                var step1 = new FlowableFilter(socket.getRequestService().request(), new StepMapper(17));

                var step2 = new FlowableMap(step1, new RequestBuilder(otp, socket, 15));

                var step3 = new FlowableFilter(step2, new StepMapper(18));

                // subscribeOn and observeOn put both the subscription and the delivery of items on
                // the IO scheduler, off the main thread.
                var step4 = step3.subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

                // Disposing the previous pair first means a repeated submit leaves only one
                // request subscriber and one response subscriber of this flow alive.
                if (activationRequestSubscriber != null) {
                    activationRequestSubscriber.dispose();
                }
                if (activationResponseSubscriber != null) {
                    activationResponseSubscriber.dispose();
                }
                // RequestMax asks for an unbounded number of items and EMPTY_ACTION makes
                // completion a no-op; StepMapper(15) and StepMapper(6) are the item and error
                // callbacks.
                activationRequestSubscriber = new LambdaSubscriber(new StepMapper(15), new StepMapper( 6), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                step4.subscribe(activationRequestSubscriber);

                var step6 = socket.getResponseService().response()
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());

                // Responses go to StepHandler(viewModel, 0) and errors to StepHandler(viewModel,
                // 1), so results are passed to the view model.
                activationResponseSubscriber = new LambdaSubscriber(new StepHandler(viewModel, 0), new StepHandler(viewModel, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                step6.subscribe(activationResponseSubscriber);
                break;
            }
            case "loyaltyActivationPayment":
            case "loyaltyActivationFromRegistration": {
                var vm = viewModel;
                // User name and card number are read into locals at submit time, so the payload
                // builder and the handler keep the values current at this call.
                String username = activationUsername;
                String cardNumber = parameterCardNumber;
                // Same lazily started session as in the default case, shared across submits.
                if (vm.socketSession == null) {
                    vm.socketSession = new LifecycleRegistry(0L);
                    vm.socketSession.onNext(LifecycleState.Started.INSTANCE);
                }

                var session = vm.socketSession;
                var parent = SocketHelper.parentScarlet(vm.application);
                var socket = new RequestResponseSocket<ActivateSnnpPaymentService>(
                        parent.child(new SocketIoEventName("activateSnnpPayment"), SocketHelper.lifecycleOf(session)).create(ActivateSnnpPaymentService.class),
                        parent.child(new SocketIoEventName("response"), SocketHelper.lifecycleOf(session)).create(ActivateSnnpPaymentService.class)
                );
                // Request chain mirrors the default case, with StepMapper(12) and StepMapper(13)
                // as filters and PayloadBuilder as the mapper.
                var step1 = new FlowableFilter(socket.getRequestService().request(), new StepMapper(12));

                // The payment request carries the user name, the code and the card number together.
                var step2 = new FlowableMap(step1, new PayloadBuilder(username, otp, cardNumber, socket));

                var step3 = new FlowableFilter(step2, new StepMapper(13));

                var step4 = step3.subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());

                // Item and error callbacks are StepMapper(15) and StepMapper(16); completion does
                // nothing.
                step4.subscribe(new LambdaSubscriber(new StepMapper(15), new StepMapper(16), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));

                var step6 = socket.getResponseService().response().subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io());

                // On success the payment handler also gets the card number and the user name.
                step6.subscribe(new LambdaSubscriber(new PaymentActivationHandler(vm, cardNumber, username, 6), new StepHandler(vm, 6), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE));
                break;
            }
        }
    }

    /**
     * Enabled state, blue background, black chevron and white label change together;
     * disableSubmitButton sets the matching grey set.
     */
    public final void enableSubmitButton() {
        binding.submitButton.setEnabled(true);
        binding.submitButton.setBackgroundResource(R.drawable.background_selected_blue);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_black);
        binding.submitLabel.setTextColor(Color.WHITE);
    }

    public final void disableSubmitButton() {
        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackgroundResource(R.drawable.background_account_box_gray);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_gray);
        binding.submitLabel.setTextColor(ContextCompat.getColor(this, R.color.labelColorGray));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The holder is non-null only when injectOnCreate ran under a component-providing
        // application; clearing it drops what was set there.
        if(savedStateHandleHolder != null)
            savedStateHandleHolder.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enabled on every resume, so disabling done elsewhere lasts only until the screen
        // returns to the foreground.
        binding.toolbar.backButton.setEnabled(true);
    }
}
