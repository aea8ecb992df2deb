/*
 * Screen that checks the user's PIN against a server over a socket. verifyPin first reads the
 * spPinCreated preference; when no PIN is stored it only shows the PIN-forgotten message.
 * Otherwise, if the network is up, it disables submit, shows progress and builds a socket bound to
 * the view model's lifecycle registry. It then starts two subscriptions on the io scheduler: one
 * maps request events with a function that holds the PIN and socket, the other passes response
 * events to the view model through ResponseHandler. The view model's LiveData then drives the UI
 * through PinObserver instances, and requestDisposables holds both subscriptions until the next
 * attempt or onDestroy.
 */
package eu.lorvetro.nisgodrive.activities;

import callbacks.CallbackFactory;

import activitylisteners.PinClickListener;
import activitylisteners.PinObserver;
import activitylisteners.PinTransitionListener;

import android.animation.LayoutTransition;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import com.tinder.scarlet.LifecycleState;
import com.tinder.scarlet.lifecycle.LifecycleRegistry;
import com.tinder.scarlet.socketio.SocketIoEvent;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.data.refactored_services.dto.token.RequestResponseSocket;
import eu.lorvetro.nisgodrive.databinding.ActivityCheckPinBinding;
import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import handlers.ResponseHandler;

import inputlisteners.IndexedEditorActionListener;
import inputlisteners.IndexedTextWatcher;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.internal.operators.flowable.FlowableMap;
import io.reactivex.internal.subscribers.LambdaSubscriber;
import io.reactivex.schedulers.Schedulers;

import prefs.PreferencesHelper;

import services.CheckPinService;

import sockets.SocketHelper;

import utils.NetworkUtils;
import utils.ViewModelUtils;

import viewmodels.CheckPinViewModel;
import viewmodels.MapFunction;
import viewmodels.SubmitFunction;

public class CheckPinActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in initHolder, and only when the application is a GeneratedComponentManager;
     * onDestroy clears it when set.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked first null check in componentManager sees a fully constructed
     * manager written by another thread.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Read under key spPinCreated with Boolean.FALSE as default, so it must be non-null before
     * onCreate runs.
     */
    public PreferencesHelper prefs;
    public ActivityCheckPinBinding binding;
    public CheckPinViewModel viewModel;
    /**
     * Guards only the one-time creation of componentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Holds the request and response subscribers of the current attempt; clear() disposes them but
     * lets the same composite take new ones.
     */
    private final CompositeDisposable requestDisposables = new CompositeDisposable();

    public CheckPinActivity() {
        // The listener runs once a context is available, which comes before onCreate; the index 8
        // is passed on as given.
        addOnContextAvailableListener(new InjectionListener(this, 8));
    }

    @Override
    public final Object generatedComponent() {
        // Goes through componentManager() so the manager is created on first use.
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so ViewModelProvider(this) in onCreate builds view models
        // through Hilt.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    // Passes the default creation extras to the holder while it still needs them.
    public final void initHolder(Bundle bundle) {
        // super.onCreate is called here and not in onCreate, so onCreate must call initHolder
        // before touching views or the view model.
        super.onCreate(bundle);
        // savedStateHandleHolder stays null when the application is not a GeneratedComponentManager;
        // onDestroy allows for that.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Starts one PIN check; it reads the PIN text at call time and returns at once, with results
     * arriving later through the subscriptions.
     */
    public final void verifyPin() {
        // A missing key reads as false, which sends the flow to the error branch.
        boolean pinCreated = (Boolean) prefs.get(Boolean.FALSE, "spPinCreated");
        if (pinCreated) {
            // When not connected nothing else happens: submit keeps its state and no progress bar
            // is shown.
            if (NetworkUtils.isConnected(CheckPinActivity.this, binding.pinLayout)) {
                // Submit is disabled before the request starts so the button cannot begin a second
                // attempt while this one runs; it is not re-enabled in this method.
                setSubmitDisabled();
                binding.progressBar.setVisibility(View.VISIBLE);
                // The PIN is captured once here and held by SubmitFunction, so later edits do not
                // change this request.
                String pin = binding.pinInput.getText().toString();
                CheckPinViewModel model = viewModel;
                // The registry is created once per view model and reused on later attempts, so
                // retries share one connection lifecycle.
                if (model.lifecycleRegistry == null) {
                    (model.lifecycleRegistry = new LifecycleRegistry(0L)).onNext(LifecycleState.Started.INSTANCE);
                }
                // Disposes the previous attempt's subscribers so their old socket streams stop
                // delivering before new ones are added.
                requestDisposables.clear();
                // A new socket is built per attempt but shares the registry kept in the view
                // model.
                RequestResponseSocket socket = SocketHelper.createCheckPinSocket(model.application, model.lifecycleRegistry);
                // Sends the PIN on the request channel and listens for the answer on the response channel.
                Flowable<SocketIoEvent> request = ((CheckPinService) socket.getRequestService()).sendRequest();
                // The request pipeline runs filter, map, filter: MapFunction(3) and MapFunction(4)
                // act as predicates and SubmitFunction as the mapper.
                MapFunction mapFunction = new MapFunction(3);
                FlowableFilter mapped = new FlowableFilter(request, mapFunction);
                SubmitFunction submitFunction = new SubmitFunction(pin, socket, 2);
                FlowableMap submitted = new FlowableMap(mapped, submitFunction);
                MapFunction resultFunction = new MapFunction(4);
                Flowable result = new FlowableFilter(submitted, resultFunction);
                // The same io scheduler is used for subscribeOn and observeOn, so result, error
                // and response callbacks run on a background thread, not the main thread.
                Scheduler scheduler = Schedulers.io();
                Flowable scheduledRequest = result.subscribeOn(scheduler).observeOn(scheduler);
                CallbackFactory resultAction = new CallbackFactory(22);
                CallbackFactory errorAction = new CallbackFactory(23);
                // RequestMax asks for an unbounded number of items, and EMPTY_ACTION makes
                // completion do nothing.
                LambdaSubscriber requestSubscriber = new LambdaSubscriber(resultAction, errorAction, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                // Added to the composite before subscribe, so a clear that runs during
                // subscription still reaches it.
                requestDisposables.add(requestSubscriber);
                scheduledRequest.subscribe(requestSubscriber);
                // The response stream is subscribed on its own and does not wait for the request
                // stream.
                Flowable scheduledResponse = ((CheckPinService) socket.getResponseService()).observeResponse().subscribeOn(scheduler).observeOn(scheduler);
                // Each response event is passed on to the view model, whose LiveData the observers
                // in onCreate react to.
                ResponseHandler responseHandler = new ResponseHandler(12, model);
                CallbackFactory responseErrorAction = new CallbackFactory(23);
                LambdaSubscriber responseSubscriber = new LambdaSubscriber(responseHandler, responseErrorAction, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
                requestDisposables.add(responseSubscriber);
                scheduledResponse.subscribe(responseSubscriber);
            }
        } else {
            // Reached only when spPinCreated is false or missing, so no network call is made.
            showError(getResources().getString(R.string.dialog_popup_pin_forgotten_message));
        }
    }

    /**
     * Gray icon, label and background match the disabled state; setSubmitEnabled sets the blue and
     * white counterpart.
     */
    public final void setSubmitDisabled() {
        binding.submitButton.setEnabled(false);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_gray);
        binding.submitLabel.setTextColor(ContextCompat.getColor(this, R.color.labelColorGray));
        binding.submitButton.setBackgroundResource(R.drawable.background_account_box_gray);
    }

    public final void setSubmitEnabled() {
        binding.submitButton.setEnabled(true);
        binding.submitIcon.setImageResource(R.drawable.ic_chevron_right_black);
        binding.submitLabel.setTextColor(Color.WHITE);
        binding.submitButton.setBackgroundResource(R.drawable.background_selected_blue);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initHolder(savedInstanceState);
        // The view model outlives configuration changes, so its lifecycleRegistry survives
        // activity recreation.
        viewModel = new ViewModelProvider(this).get(CheckPinViewModel.class);
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflated without a parent and not attached, then the binding root becomes the content
        // view.
        setContentView((binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_check_pin, null, false)).getRoot());

        LayoutTransition layoutTransition = binding.pinLayout.getLayoutTransition();
        // getLayoutTransition must return non-null here, so pinLayout needs a LayoutTransition;
        // CHANGING animates size changes inside it.
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        layoutTransition.addTransitionListener(new PinTransitionListener(this, 0));

        // The screen starts with submit disabled; the text watcher and observers change it
        // afterwards.
        setSubmitDisabled();
        // With no PIN stored, the forgot button is relabelled to offer setting a PIN instead.
        if (!(Boolean) prefs.get(Boolean.FALSE, "spPinCreated")) {
            binding.forgotPinButton.setText(R.string.set_pin);
        }

        ViewModelUtils.setupView(this, binding.toolbar);

        // Observers are bound to this activity's lifecycle, so they stop receiving updates once it
        // is destroyed.
        viewModel.pinCreated.observe(this, new PinObserver(this, 0));
        viewModel.error.observe(this, new PinObserver(this, 1));
        viewModel.success.observe(this, new PinObserver(this, 2));
        viewModel.loading.observe(this, new PinObserver(this, 3));

        binding.submitButton.setOnClickListener(new PinClickListener(this, 0));
        binding.pinInput.addTextChangedListener(new IndexedTextWatcher(6, this));

        binding.backBar.backButton.setOnClickListener(new PinClickListener(this, 1));
        binding.forgotPinButton.setOnClickListener(new PinClickListener(this, 2));

        binding.pinInput.setOnEditorActionListener(new IndexedEditorActionListener(4, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Stops any socket subscription still running so no callback outlives the activity.
        requestDisposables.clear();
        SavedStateHandleHolder helper = savedStateHandleHolder;
        if (helper != null) {
            helper.clear();
        }
    }
}
