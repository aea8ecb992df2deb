/*
 * Collects an e-mail address and starts a socket-based sign-in for it, showing state from
 * SignInViewModel LiveData. onCreate runs injectDependencies, gets the view model, inflates the
 * layout, writes the "spLoggedIn" preference and hooks up two buttons, the e-mail field's editor
 * action and four observers. attemptSignIn validates the form and the address and lazily creates
 * the view model's connection subject. It then builds request and response services over that
 * subject and subscribes to both on a background thread, with callbacks on the main thread.
 * onResume clears the field and restores the controls that attemptSignIn disables.
 */
package eu.lorvetro.nisgodrive.activities;

import actions.ActionHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import base.BaseActivity;

import binding.BindingInflater;

import callbacks.LogInClickListener;
import callbacks.LogInObserver;

import components.ActivityComponentManager;

import connection.ValueSubject;

import core.SchedulerHolder;
import core.SocketParams;
import core.ViewModelFactoryHelper;

import data.StoreProvider;

import databinding.LogInBinding;

import editors.EditorActionHandler;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;

import generated.ComponentOwner;

import handlers.ResponseHandler;

import helpers.ViewModelUtils;

import internal.ObjectFactory;
import internal.Preconditions;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import listeners.ContextListener;

import mainthread.UiSchedulers;

import network.SocketHelper;

import observers.SubscribeCallbacks;

import operators.ChainedStream;

import prefs.Preferences;

import reactive.Stream;

import reflect.ModelClass;

import requests.SocketRequest;

import responses.ApiResponse;

import schedulers.Threads;

import services.SignInService;

import session.SessionHelper;

import snackbars.Toasts;

import state.ActivityHelper;

import utils.InputValidator;
import utils.KeyboardUtils;
import utils.Logger;

import viewmodel.CreationExtras;

import viewmodels.IdMapper;
import viewmodels.SignInCallback;
import viewmodels.SignInViewModel;

public class LogInActivity extends BaseActivity implements ComponentOwner {

    public Preferences preferences;
    public static final int DEFAULT_MODE = 0;
    public LogInBinding binding;
    public SignInViewModel viewModel;
    /**
     * Holds the address captured in attemptSignIn after it passes the pattern check; it is handed
     * to SignInCallback for the request.
     */
    public String email;
    public SessionHelper sessionHelper;
    public ActivityHelper activityHelper;

    public LogInActivity() {
        this.addOnContextAvailableListener(new ContextListener(this, 20));
    }

    /**
     * volatile, so a thread that skips the lock in the first null check still sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    /**
     * Builds a plain explicit intent, with no extras or flags, for starting this screen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, LogInActivity.class);
    }

    @Override
    public final Object generatedComponent() {
        return getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily created under a lock so only one component manager exists
    public final ActivityComponentManager getActivityComponentManager() {
        if (this.componentManager == null) {
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    componentManager = new ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    /**
     * Calls super.onCreate, then, only for a ComponentOwner Application, seeds the saved-state
     * holder's extras when isInvalid reports true. onCreate calls this before the view model
     * lookup.
     */
    public final void injectDependencies(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof ComponentOwner) {
            activityHelper = getActivityComponentManager().getSavedStateHandleHolder();
            if (activityHelper.isInvalid()) {
                activityHelper.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    /**
     * Two gates come first: InputValidator on the root layout, then the e-mail pattern. Only when
     * both pass does it show progress, disable the sign-in button and open the streams.
     */
    public final void attemptSignIn() {
        KeyboardUtils.hideKeyboard(this);
        if (InputValidator.validate(this, binding.rootLayout)) {
            String str = this.binding.emailInput.getText().toString();
            Pattern compile = Pattern.compile("^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$");
            Matcher matcher = compile.matcher(str);
            if(!matcher.matches()) {
                Toasts.showError(this, getResources().getString(R.string.email_management_invalid_email), this.binding.rootLayout);
                return;
            }
            this.binding.progressBar.setVisibility(View.VISIBLE);
            this.binding.signInButton.setEnabled(false);
            email = this.binding.emailInput.getText().toString();
            SignInViewModel vm = this.viewModel;
            // The subject lives on the view model, so it is created once, starting at 0L on the
            // default scheduler, and later attempts reuse it.
            if (vm.connection == null) {
                vm.connection = new ValueSubject(0L);
                vm.connection.configure(SchedulerHolder.DEFAULT);
                Logger.log("LoginActivityViewModel");
            }

            ValueSubject subject = vm.connection;
            SocketParams sp = SocketHelper.createParams(vm.socketSettings);
            // Two services of the same interface are built over clients on the one subject: one
            // for the "initSignIn" request and one for "response" messages.
            RequestResponseSocket ws = new RequestResponseSocket(
                    (SignInService) ObjectFactory.createService(new SocketRequest("initSignIn", 4), SocketHelper.createClient(subject), sp, SignInService.class),
                    (SignInService) ObjectFactory.createService(new SocketRequest("response", 4), SocketHelper.createClient(subject), sp, SignInService.class)
                );
            Stream<ApiResponse> request = ((SignInService) ws.getRequestService()).request();
            // Maps the request result, sends the sign-in with the e-mail, then maps the answer
            Stream signInStream = new ChainedStream(
                    new ChainedStream(new ChainedStream(request, new IdMapper(2), 0), new SignInCallback(email, ws, 14), 1),
                    new IdMapper(3), 0);
            // The chain is subscribed on the background pool and observed on the main thread, with
            // ActionHandler modes 22 and 23 passed as its two callbacks.
            signInStream.subscribeOn(Threads.BACKGROUND)
                .observeOn(UiSchedulers.mainThread())
                .subscribe(new SubscribeCallbacks(new ActionHandler(22),
                            new ActionHandler(23)
                        ));
            ((SignInService) ws.getResponseService()).listen().subscribeOn(Threads.BACKGROUND)
                        .observeOn(UiSchedulers.mainThread())
                        .subscribe(new SubscribeCallbacks(new ResponseHandler(14, vm), new IdMapper(4)));

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must run first, because it calls super.onCreate and seeds the creation extras read just
        // below.
        injectDependencies(savedInstanceState);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Preconditions.checkNotNull(viewModelStore, "store");
        Preconditions.checkNotNull(defaultViewModelProviderFactory, "factory");
        StoreProvider provider = ObjectFactory.createProvider(defaultViewModelCreationExtras, "defaultCreationExtras",
                viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ModelClass modelClass = ViewModelUtils.modelClassOf(SignInViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // Keyed by the qualified class name, so a configuration change returns the same
        // SignInViewModel from the store.
        viewModel = (SignInViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LayoutInflater layoutInflater = getLayoutInflater();
        int layoutTag = LogInBinding.LAYOUT_TAG;
        binding = (LogInBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_login, null);
        setContentView(this.binding.root);
        // Stores false under "spLoggedIn" every time this screen is created.
        preferences.put(false, "spLoggedIn");
        ViewModelUtils.setupView(getApplicationContext(), binding.contentLayout);
        binding.signInButton.setOnClickListener(new LogInClickListener(this, 0));
        binding.secondaryButton.setOnClickListener(new LogInClickListener(this, 1));
        binding.emailInput.setOnEditorActionListener(new EditorActionHandler(8, this));
        // One observer class serves all four LiveData fields, choosing its behaviour by the mode 0
        // to 3.
        viewModel.signInState.observe(this, new LogInObserver(this, 0));
        viewModel.loadingState.observe(this, new LogInObserver(this, 1));
        viewModel.messageState.observe(this, new LogInObserver(this, 2));
        viewModel.errorEvent.observe(this, new LogInObserver(this, 3));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // activityHelper stays null when the Application was not a ComponentOwner.
        if (activityHelper != null) {
            activityHelper.extras = null;
        }
    }

    @Override
    public final void onPause() {
        // dismiss(3) runs on every pause, but only when a session helper has been set.
        super.onPause();
        if (sessionHelper != null) {
            sessionHelper.dismiss(3);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume clears the typed address. The button is re-enabled and the progress bar
        // hidden because attemptSignIn leaves them disabled and visible.
        binding.emailInput.setText("");
        binding.signInButton.setEnabled(true);
        binding.secondaryButton.setEnabled(true);
        binding.progressBar.setVisibility(View.INVISIBLE);
    }
}
