/*
 * Runs the agreement (consent) screen. onCreate gets an AgreementViewModel from the default
 * ViewModelProvider, inflates the layout, observes two view-model states and wires the click and
 * checkbox listeners. The activityFrom string, taken from the intent extra of the same name,
 * decides four things: the back-button visibility, whether the stored consent flags are reset,
 * whether the continue button is shown, and whether back presses need confirmation.
 * updateAgreementState restyles the buttons from three Boolean flags in PreferenceStore.
 * sendAgreement opens a request/response socket pair on the view model's session and subscribes
 * both streams on the background scheduler.
 */
package eu.lorvetro.nisgodrive.activities;

import B6.AgreementApi;

import C1.PreferenceStore;

import C6.AgreementActivityBinding;

import E6.ChangePinViewModelHolder;

import H6.ConfirmDialog;

import L6.BaseActivity;

import N0.SocketHelper;

import P6.ContextListener;

import Q1.ResultMapper;

import T5.SchedulerHolder;
import T5.ViewModelFactoryHelper;

import U6.AgreementRequestHandler;
import U6.AgreementResultHandler;
import U6.AgreementViewModel;

import V.BindingInflater;

import W6.Observable;
import W6.Scheduler;

import Y5.SessionHolder;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Html;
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

import w4.ConfirmAction;

import w6.CheckedChangeListener;
import w6.ClickListener;
import w6.DialogCancelListener;
import w6.ViewModelObserver;

import z4.ViewModelUtils;

public class AgreementActivity extends BaseActivity implements GeneratedComponent {
    public static final int INITIAL_STATE;
    /**
     * Set in initComponent when the saved-state holder reports itself invalid, and its extras are
     * cleared again in onDestroy.
     */
    public ActivityHelper stateHolder;
    public volatile ComponentManager componentManager;
    /**
     * Name of the screen that opened this one; onCreate, handleBack and the origin switch compare
     * it with equals, so it must be non-null by then.
     */
    public String activityFrom;
    public PreferenceStore preferences;
    public AgreementActivityBinding binding;
    public AgreementViewModel viewModel;
    /**
     * Monitor used only by componentManager(), so concurrent first calls agree on a single
     * ComponentManager.
     */
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        INITIAL_STATE = 0;
    }

    public AgreementActivity() {
        // The androidx context-aware helper invokes this listener when the context becomes
        // available, inside super.onCreate, so its work is done before the rest of onCreate runs.
        addOnContextAvailableListener(new ContextListener(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass default factory is wrapped by ViewModelFactoryHelper, and onCreate passes
        // the wrapped factory to the provider.
        return ViewModelFactoryHelper.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager, guarded by double-checked locking
    public final ComponentManager componentManager() {
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                // The second check inside the lock stops a thread that waited on the monitor from
                // replacing a manager another thread just built; the volatile field makes that
                // manager visible to the unlocked first check.
                if (componentManager == null) {
                    componentManager = new ComponentManager((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void handleBack() {
        // Only a screen opened from EmailActivationActivity asks before leaving: the dialog's
        // confirm runs a ConfirmAction tagged 2, and cancel gets a listener holding the dialog
        // itself.
        if (activityFrom.equals("EmailActivationActivity")) {
            ConfirmAction confirmAction = new ConfirmAction(2, this);
            String title = getString(2131820790);
            String message = getString(2131820789);
            String confirmText = getString(2131821215);
            String cancelText = getString(2131820985);
            ConfirmDialog dialog = new ConfirmDialog(this, title, confirmText, cancelText, message);
            dialog.onConfirm = confirmAction;
            dialog.onCancel = new DialogCancelListener(dialog);
            dialog.show();
        } else {
            // Any other origin leaves with the default back behaviour.
            super.onBackPressed();
        }
    }

    public final void initComponent(Bundle bundle) {
        // Calls super.onCreate, so onCreate must call this before touching views or the view
        // model.
        super.onCreate(bundle);
        // Only when the application implements GeneratedComponent is the saved-state holder
        // fetched; it receives the default creation extras only if it reports itself invalid.
        if (getApplication() instanceof GeneratedComponent && (stateHolder = componentManager().savedStateHolder()).isInvalid()) {
            stateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }

    // Styles the accept and continue buttons from the stored consent; the checkboxes are only restored when skipCheckboxes is false
    public final void updateAgreementState(boolean skipCheckboxes) {
        // Each flag becomes null when its key is absent, so 'never stored' and 'stored false'
        // style the buttons the same way.
        boolean hasAccepted = preferences.contains("spAgreementAccepted");
        Boolean deals = null;
        Boolean accepted;
        if (hasAccepted) {
            accepted = (Boolean) preferences.get(Boolean.FALSE, "spAgreementAccepted");
        } else {
            accepted = null;
        }
        Boolean personalization;
        if (preferences.contains("spAgreementPersonalization")) {
            personalization = (Boolean) preferences.get(Boolean.FALSE, "spAgreementPersonalization");
        } else {
            personalization = null;
        }
        if (preferences.contains("spAgreementDeals")) {
            deals = (Boolean) preferences.get(Boolean.FALSE, "spAgreementDeals");
        }
        boolean checked = true;
        // Accepted gives a filled accept button with no stroke and an enabled continue button;
        // otherwise the accept button is outlined with a 1-wide stroke and continue is disabled,
        // so continue is usable only after acceptance is stored.
        if (accepted != null && accepted) {
            binding.acceptButton.setBackgroundColor(getResources().getColor(2131034172));
            binding.acceptButton.setTextColor(getResources().getColor(2131034372));
            binding.acceptButton.setStrokeWidth(0);
            binding.continueButton.setBackgroundColor(getResources().getColor(2131034172));
            binding.continueButton.setEnabled(true);
        } else {
            binding.acceptButton.setBackgroundColor(getResources().getColor(2131034372));
            binding.acceptButton.setStrokeColor(ColorStateList.valueOf(getResources().getColor(2131034172)));
            binding.acceptButton.setStrokeWidth(1);
            binding.acceptButton.setTextColor(getResources().getColor(2131034369));
            binding.continueButton.setBackgroundColor(getResources().getColor(2131034240));
            binding.continueButton.setEnabled(false);
        }
        // Callers pass true to restyle the buttons without overwriting the checkboxes.
        if (skipCheckboxes) {
            return;
        }
        binding.personalizationCheckBox.setChecked(personalization != null && personalization);
        // Null or false gives false, true gives checked (true), so the deals box is ticked only
        // for a stored true, as with personalization.
        binding.dealsCheckBox.setChecked(deals == null || !deals.booleanValue() ? false : checked);
    }

    public final void sendAgreement(boolean disableButton) {
        // The same flag is handed to both result handlers below, so they know whether the button
        // was disabled here.
        if (disableButton) {
            binding.continueButton.setEnabled(false);
        }
        AgreementViewModel model = viewModel;
        // The session is created once with id 0 and configured with SchedulerHolder.DEFAULT, then
        // reused by later sends.
        if (model.session == null) {
            (model.session = new SessionHolder(0L)).configure(SchedulerHolder.DEFAULT);
        }
        // The socket is built from the view model's socketConfig and session.
        RequestResponseSocket socket = SocketHelper.agreementSocket(model.socketConfig, model.session);
        Observable<SocketMessage> requests = ((AgreementApi) socket.getRequestService()).requests();
        ResultMapper requestMapper = new ResultMapper(15);
        // Requests pass through three stages in order: ResultMapper(15), then
        // AgreementRequestHandler with the model and socket, then ResultMapper(18).
        MappedObservable mapped = new MappedObservable(requests, requestMapper, 0);
        AgreementRequestHandler requestHandler = new AgreementRequestHandler(model, socket, 0);
        MappedObservable handled = new MappedObservable(mapped, requestHandler, 1);
        ResultMapper resultMapper = new ResultMapper(18);
        Observable results = new MappedObservable(handled, resultMapper, 0);
        Scheduler scheduler = SchedulersHolder.BACKGROUND;
        // Subscribing and observing on the same background scheduler keeps both the request work
        // and its delivery off the calling thread.
        Observable scheduled = results.subscribeOn(scheduler).observeOn(scheduler);
        ResultMapper onNext = new ResultMapper(19);
        ResultMapper onError = new ResultMapper(20);
        scheduled.subscribe(new ConsumerObserver(onNext, onError));
        // Responses are a separate stream from the same socket, subscribed with their own pair of
        // handlers.
        Observable responses = ((AgreementApi) socket.getResponseService()).responses().subscribeOn(scheduler).observeOn(scheduler);
        // Both handlers share the model and flag; tag 0 goes in the item slot of ConsumerObserver
        // and tag 1 in the error slot.
        AgreementResultHandler onResult = new AgreementResultHandler(model, disableButton, 0);
        AgreementResultHandler onFailure = new AgreementResultHandler(model, disableButton, 1);
        responses.subscribe(new ConsumerObserver(onResult, onFailure));
    }

    @Override
    public final void onBackPressed() {
        handleBack();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Must stay first, because it runs super.onCreate and prepares the saved-state holder.
        initComponent(bundle);
        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        Preconditions.checkNotNull(viewModelStore, "store");
        Preconditions.checkNotNull(defaultViewModelProviderFactory, "factory");
        ChangePinViewModelHolder provider = ViewModelProviderFactory.createProvider(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        ModelClass modelClass = ViewModelUtils.classOf(AgreementViewModel.class);
        String qualifiedName = modelClass.qualifiedName();
        // ViewModel lookup needs a qualified class name, so local and anonymous classes are
        // rejected here.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the androidx default-key prefix followed by AgreementViewModel's qualified
        // name.
        viewModel = (AgreementViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingId = AgreementActivityBinding.DEFAULT_ID;
        // The binding is assigned here, before any code below reads it.
        setContentView((binding = (AgreementActivityBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_agreement, null)).root);
        viewModel.loadingState.observe(this, new ViewModelObserver(this, 0));
        viewModel.resultState.observe(this, new ViewModelObserver(this, 1));
        // activityFrom is overwritten only when the extra exists; otherwise it keeps its earlier
        // value.
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("activityFrom") != null) {
            activityFrom = getIntent().getExtras().getString("activityFrom");
        }
        String from = activityFrom;
        // Example: EmailActivationActivity stores FALSE under spPinCreated and the three consent
        // keys and leaves the back button as laid out; ProfileFragment shows it (0); any other
        // origin hides it (8, View.GONE).
        if (!from.equals("EmailActivationActivity")) {
            if (!from.equals("ProfileFragment")) {
                ((ImageButton) binding.toolbar.backButton).setVisibility(8);
            } else {
                ((ImageButton) binding.toolbar.backButton).setVisibility(0);
            }
        } else {
            PreferenceStore store = preferences;
            Boolean no = Boolean.FALSE;
            store.put(no, "spPinCreated");
            preferences.put(no, "spAgreementDeals");
            preferences.put(no, "spAgreementPersonalization");
            preferences.put(no, "spAgreementAccepted");
        }
        ViewModelUtils.prepareView(getApplicationContext(), binding.contentView);
        String origin = activityFrom;
        // Splash, login and email-activation origins keep continue visible and do not restore the
        // checkboxes; after the reset above, an email origin always sees the outlined accept
        // button and a disabled continue.
        switch (origin) {
            case "SplashActivity":
            case "LogInActivity":
            case "EmailActivationActivity":
                updateAgreementState(true);
                break;
            default:
                // Other origins, such as ProfileFragment, hide continue and restore both
                // checkboxes from storage.
                binding.continueButton.setVisibility(8);
                updateAgreementState(false);
                break;
        }
        // The consent string resource is parsed as HTML before display.
        binding.consentText.setText(Html.fromHtml(getResources().getString(2131820609)));
        binding.acceptButton.setOnClickListener(new ClickListener(this, 1));
        binding.consentText.setOnClickListener(new ClickListener(this, 2));
        binding.personalizationCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 0));
        binding.dealsCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
        binding.personalizationLabel.setOnClickListener(new ClickListener(this, 3));
        binding.dealsLabel.setOnClickListener(new ClickListener(this, 4));
        binding.continueButton.setOnClickListener(new ClickListener(this, 5));
        ((ImageButton) binding.toolbar.backButton).setOnClickListener(new ClickListener(this, 0));
    }

    @Override
    public final void onDestroy() {
        // Dropping the extras reference stops the holder from keeping this activity's creation
        // extras after destruction.
        super.onDestroy();
        ActivityHelper holder = stateHolder;
        if (holder != null) {
            holder.extras = null;
        }
    }
}
