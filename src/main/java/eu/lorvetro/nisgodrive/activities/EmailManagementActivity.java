/*
 * Lets the user type an email address, checks it against a pattern and sends it over a socket,
 * either as the login email or as a changed profile email, chosen by the "activityFrom" intent
 * extra. onCreate reads that extra into sourceActivity, wires listeners for the input and buttons,
 * and observes view-model LiveData fields that carry the outcome. submitEmail builds a request
 * stream and a response stream on the view model's socket session and hands responses to the view
 * model through EmailResponseConsumer. Every subscription lives in one CompositeDisposable, which
 * is cleared before each submit and on destroy.
 */
package eu.lorvetro.nisgodrive.activities;

import base.BaseActivity;

import callbacks.CallbackFactory;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivityEmailManagementBinding;

import utils.ViewModelUtils;

import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import inputlisteners.IndexedEditorActionListener;
import inputlisteners.IndexedTextWatcher;

import listeners.EmailManagementClickListener;
import listeners.EmailManagementObserver;

import com.tinder.scarlet.socketio.SocketIoEvent;

import sockets.SocketHelper;

import prefs.PreferencesHelper;

import eu.lorvetro.nisgodrive.data.refactored_services.ChangeEmailService;
import eu.lorvetro.nisgodrive.data.refactored_services.InitSignInService;

import com.tinder.scarlet.lifecycle.LifecycleRegistry;

import ui.MessageHelper;

import utils.KeyboardUtils;
import utils.NetworkUtils;

import viewmodels.EmailManagementViewModel;
import viewmodels.EmailResponseConsumer;
import viewmodels.SubmitFunction;
import viewmodels.SocketFunction;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import com.tinder.scarlet.LifecycleState;

import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableMap;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Flowable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

@SuppressWarnings({"unchecked", "rawtypes"})
public class EmailManagementActivity extends BaseActivity implements GeneratedComponentManager {

    // Built lazily by getComponentManager. It is volatile so that a thread seeing it non-null in
    // the double-checked lock also sees the fully constructed object.
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    public ActivityEmailManagementBinding binding;
    public EmailManagementViewModel viewModel;
    public SavedStateHandleHolder extrasHolder;
    // Value of the "activityFrom" extra, or null when the intent carries no extras. It picks the
    // title texts in onCreate and the request branch in submitEmail.
    public String sourceActivity;
    public PreferencesHelper preferences;
    // Holds the two subscriptions of the latest submit. clear() disposes them but, unlike
    // dispose(), keeps the container usable for the next submit.
    private final CompositeDisposable disposables = new CompositeDisposable();

    public EmailManagementActivity() {
        // Registered in the constructor so the listener is in place before the base onCreate,
        // reached through initInjection, dispatches context-available listeners.
        addOnContextAvailableListener(new InjectionListener(this, 15));
    }

    public final ActivityComponentManager getComponentManager() {
        // The unsynchronized test skips the lock once the manager exists. The second test inside
        // the lock stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Calls super.onCreate, so onCreate must call this before any other setup. When the
    // application is not a GeneratedComponentManager, extrasHolder stays null, which is why
    // onDestroy checks it.
    public final void initInjection(Bundle savedInstance) {
        super.onCreate(savedInstance);
        if (getApplication() instanceof GeneratedComponentManager) {
            extrasHolder = getComponentManager().getSavedStateHandleHolder();
            if (extrasHolder.isInvalid()) {
                extrasHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory, which ViewModelProvider(this) in
        // onCreate uses to build EmailManagementViewModel.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void submitEmail() {
        KeyboardUtils.hideKeyboard(EmailManagementActivity.this);
        String email = binding.emailInput.getText().toString();
        String emailPattern = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";
        Pattern mPattern = Pattern.compile(emailPattern);
        Matcher mMatcher = mPattern.matcher(email);
        if (!mMatcher.matches()) {
            MessageHelper.show(EmailManagementActivity.this, //
                getResources().getString(R.string.email_management_invalid_email) //
                , binding.contentLayout);
        } else {
            // With no connection nothing is sent, and the button and progress bar keep their
            // current state.
            if (NetworkUtils.isConnected(EmailManagementActivity.this, binding.contentLayout)) {
                String email_id = binding.emailInput.getText().toString();
                // Neither the progress bar nor the button is restored in this method, including
                // when the switch below matches no case.
                binding.progressBar.setVisibility(View.VISIBLE);
                disableSubmitButton();

                String source = sourceActivity == null ? "" : sourceActivity;
                LifecycleState.Started started = LifecycleState.Started.INSTANCE;
                // A missing sourceActivity is treated as an empty String. Any value other than
                // the two cases sends nothing.
                // Subscriptions from an earlier submit are released before new ones are made.
                disposables.clear();
                switch (source) {
                    case "LogInActivity":
                        // Only the login branch passes the entered address to preferences with
                        // "parameterEmail"; the profile branch writes nothing.
                        preferences.put(email_id, "parameterEmail");
                        // The session is created once per view model and marked Started, so later
                        // submits and both branches reuse it. Because the view model outlives
                        // recreation, a rotated activity keeps the same session.
                        if (viewModel.socketSession == null) {
                            viewModel.socketSession = new LifecycleRegistry(0L);
                            viewModel.socketSession.onNext(started);
                        }
                        // The returned socket exposes a request service for outgoing traffic and a
                        // response service whose observeInitSignIn stream is consumed below.
                        RequestResponseSocket loginSocket = SocketHelper.loginEmailSocket(viewModel.context, viewModel.socketSession);
                        Flowable<SocketIoEvent> loginRequests = ((InitSignInService) loginSocket.getRequestService()).observeWebSocketEvent();
                        // Socket events pass the SocketFunction(24) filter, are mapped by
                        // SubmitFunction holding the address and socket, then pass the
                        // SocketFunction(25) filter. The email therefore enters the stream only
                        // through that map step, once for each event that passes the first filter.
                        FlowableFilter loginMapped = new FlowableFilter(loginRequests, new SocketFunction(24));
                        FlowableMap loginSent = new FlowableMap(loginMapped, new SubmitFunction(email_id, loginSocket, 10));
                        Flowable loginHandled = new FlowableFilter(loginSent, new SocketFunction(25));
                        // Both streams subscribe and observe on the io pool, so their callbacks
                        // run off the main thread. The response consumers, EmailResponseConsumer 0
                        // for items and 1 for errors, receive the view model rather than the
                        // activity.
                        Scheduler loginScheduler = Schedulers.io();
                        // RequestMax requests an unbounded number of items, so every event that
                        // passes the filters is handled. track keeps the subscriber so the next
                        // clear() can dispose it.
                        loginHandled
                                .subscribeOn(loginScheduler)
                                .observeOn(loginScheduler)
                                .subscribe(track(new LambdaSubscriber(new CallbackFactory(22), new CallbackFactory(23), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));

                        ((InitSignInService) loginSocket.getResponseService()).observeInitSignIn()
                                .subscribeOn(loginScheduler)
                                .observeOn(loginScheduler)
                                .subscribe(track(new LambdaSubscriber(new EmailResponseConsumer(viewModel, 0), new EmailResponseConsumer(viewModel, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
                        break;
                    // Same shape as the login branch on the change-email socket, using
                    // SocketFunction 26 and 27, SubmitFunction with 11 and EmailResponseConsumer 2
                    // and 3; nothing is written to preferences.
                    case "UserProfileActivity":
                        if (viewModel.socketSession == null) {
                            viewModel.socketSession = new LifecycleRegistry(0L);
                            viewModel.socketSession.onNext(started);
                        }
                        RequestResponseSocket changeSocket = SocketHelper.changeEmailSocket(viewModel.context, viewModel.socketSession);
                        Flowable<SocketIoEvent> changeRequests = ((ChangeEmailService) changeSocket.getRequestService()).observeWebSocketEvent();
                        FlowableFilter changeMapped = new FlowableFilter(changeRequests, new SocketFunction(26));
                        FlowableMap changeSent = new FlowableMap(changeMapped, new SubmitFunction(email_id, changeSocket, 11));
                        Flowable changeHandled = new FlowableFilter(changeSent, new SocketFunction(27));
                        Scheduler changeScheduler = Schedulers.io();
                        changeHandled
                                .subscribeOn(changeScheduler)
                                .observeOn(changeScheduler)
                                .subscribe(track(new LambdaSubscriber(new CallbackFactory(22), new CallbackFactory(23), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
                        ((ChangeEmailService) changeSocket.getResponseService()).observeChangeEmail()
                                .subscribeOn(changeScheduler)
                                .observeOn(changeScheduler)
                                .subscribe(track(new LambdaSubscriber(new EmailResponseConsumer(viewModel, 2), new EmailResponseConsumer(viewModel, 3), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)));
                        break;
                }
            }
        }
    }

    // Gives the button a gray background, gray chevron and gray label. onCreate calls it so the
    // button starts disabled, and submitEmail calls it to block further taps once sending starts.
    public final void disableSubmitButton() {
        binding.submitButton.setEnabled(false);
        binding.submitButton.setBackgroundResource(R.drawable.background_account_box_gray);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_gray);
        binding.submitText.setTextColor(ContextCompat.getColor(EmailManagementActivity.this, R.color.labelColorGray));

    }

    // Counterpart of disableSubmitButton; within this class, only onResume calls it, and only when
    // the field has text.
    public final void enableSubmitButton() {
        binding.submitButton.setEnabled(true);
        binding.submitButton.setBackgroundResource(R.drawable.background_selected_blue);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_black);
        binding.submitText.setTextColor(Color.WHITE);
    }

    // Adds the subscriber to disposables and returns the same object, so it can be passed straight
    // to subscribe and later be disposed by clear().
    private LambdaSubscriber track(LambdaSubscriber subscriber) {
        disposables.add(subscriber);
        return subscriber;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initInjection(savedInstanceState);

        viewModel = new ViewModelProvider(this).get(EmailManagementViewModel.class);

        // Inflated without a parent and set as the content view, so the binding root forms the
        // whole screen.
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_email_management, null, false);
        setContentView(binding.getRoot());

        //Functionality for toolbar back button
        binding.toolbar.backButton.setOnClickListener(new EmailManagementClickListener(this, 0));

        disableSubmitButton();

        //Functionality to enable disable submit button
        binding.emailInput.addTextChangedListener(new IndexedTextWatcher(9, this));

        //Functionality for enter key on soft keyboard
        binding.emailInput.setOnEditorActionListener(new IndexedEditorActionListener(6, this));

        //Checking source of activity and set data
        if (getIntent() != null && getIntent().getExtras() != null) {
            // This check ignores case but the title check below and submitEmail's switch do not. A
            // value of "loginactivity" therefore prefills the saved email, yet it gets the
            // change-email title and submitEmail sends nothing for it.
            sourceActivity = getIntent().getExtras().getString("activityFrom");
            if (sourceActivity.equalsIgnoreCase("LogInActivity")) {
                binding.emailInput.setText((CharSequence) preferences.get("", "spUserEmail"));
            }
        }
        // A null sourceActivity, when there are no extras, also takes this branch, so the layout's
        // default texts remain only for the exact "LogInActivity" value.
        if (!"LogInActivity".equals(sourceActivity)) {
            binding.headerText.setText(getResources().getString(R.string.email_management_change_title));
            binding.descriptionText.setText(getResources().getString(R.string.email_management_change_description));
        }
        ViewModelUtils.setupView(getApplicationContext(), binding.footerView);

        //Functionality to submit email
        binding.submitButton.setOnClickListener(new EmailManagementClickListener(this, 1));

        // Eight LiveData fields share EmailManagementObserver, told apart by its index. The
        // activity is their lifecycle owner, so they stop receiving updates once it is destroyed.
        viewModel.responseState.observe(this, new EmailManagementObserver(this, 2));
        viewModel.failureMessage.observe(this, new EmailManagementObserver(this, 3));
        viewModel.emailError.observe(this, new EmailManagementObserver(this, 4));
        viewModel.errorMessage.observe(this, new EmailManagementObserver(this, 5));
        viewModel.networkError.observe(this, new EmailManagementObserver(this, 6));
        viewModel.errorType.observe(this, new EmailManagementObserver(this, 7));
        viewModel.serviceNotConnected.observe(this, new EmailManagementObserver(this, 0));
        viewModel.errorReason.observe(this, new EmailManagementObserver(this, 1));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // onResume follows onCreate, so an email prefilled for the login flow enables the button
        // on first show. Returning to the screen, for example after a submit disabled the button,
        // re-syncs it with the current text.
        if (binding.emailInput.getText().length() > 0) {
            enableSubmitButton();
        } else {
            disableSubmitButton();
        }
    }

    @Override
    public final void onDestroy() {
        // Clears the saved-state holder when injection set it, then disposes any subscriptions
        // still held from the last submit.
        super.onDestroy();
        if (extrasHolder != null) {
            extrasHolder.clear();
        }
        disposables.clear();
    }
}
