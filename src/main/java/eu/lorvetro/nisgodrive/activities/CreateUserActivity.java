/*
 * Builds the create-user screen: `onCreate` first runs `inject` (which calls `super.onCreate`),
 * then fetches `CreateUserViewModel` from the activity's `ViewModelStore`, inflates the layout and
 * prefills the email field and titles from intent extras. It then registers observers on seven
 * view-model LiveData fields, two click listeners and a text watcher on the email field.
 * `updateSubmitState` turns the submit button on or off depending on whether the email field has
 * text, and `onResume` calls it so the button matches the field whenever the screen returns.
 * `onDestroy` drops the creation extras held by the state holder.
 */
package eu.lorvetro.nisgodrive.activities;

import bindings.CreateUserBinding;

import providers.ModelProvider;

import watchers.TextWatcherAdapter;

import base.BaseActivity;

import injection.ContextAvailableListener;

import support.ViewModelFactoryHelper;

import viewmodels.CreateUserViewModel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import colors.ColorResolver;

import eu.lorvetro.nisgodrive.R;

import inflation.BindingInflater;

import state.ActivityHelper;

import extras.CreationExtras;

import internal.Factories;
import internal.Preconditions;

import managers.ComponentManager;

import components.GeneratedComponent;

import reflect.KClass;

import listeners.CreateUserClickListener;
import listeners.CreateUserObserver;

import utils.ViewModelUtils;

public class CreateUserActivity extends BaseActivity implements GeneratedComponent {

    /**
     * Monitor for the double-checked creation of `componentManager` in `getComponentManager`; it
     * is final so every thread locks the same object.
     */
    public final Object lock = new Object();
    public CreateUserViewModel viewModel;
    public CreateUserBinding binding;
    /**
     * Volatile so that a thread seeing a non-null value from the unlocked first check also sees a
     * fully built `ComponentManager`.
     */
    public volatile ComponentManager componentManager;
    public ActivityHelper stateHolder;
    public boolean injected = false;

    public String email = "";
    /**
     * Replaced by the intent's "type" extra when one is present; only the value
     * "CREATE_USER_EDIT_MAIL" changes the screen, any other value keeps the layout's own title and
     * subtitle.
     */
    public String registrationType = "CREATE_USER_REGISTRATION";

    /**
     * Registering in the constructor means the listener is in place before the activity gets its
     * context, which happens before `onCreate`.
     */
    public CreateUserActivity() {
        this.addOnContextAvailableListener(
                new ContextAvailableListener(this, 13)
        );
    }

    public static final int DEFAULT_FLAG = 0;

    /**
     * Stands in for the direct `super.onCreate` call, so `onCreate` must call it first. The state
     * holder is fetched only when the Application implements `GeneratedComponent`; otherwise
     * `stateHolder` stays null, which `onDestroy` allows for.
     */
    public final void inject(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getApplication() instanceof GeneratedComponent) {
            stateHolder = this.getComponentManager().getActivityHelper();

            if (stateHolder.isReady()) {
                stateHolder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        return this.getComponentManager().generatedComponent();
    }

    /**
     * The provider built in `onCreate` takes its factory from here, so view models come from this
     * wrapped factory rather than the plain superclass one.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the unlocked null test skips the lock once the manager exists, and
     * the second test inside the lock stops two threads that both saw null from each creating one.
     */
    public final ComponentManager getComponentManager() {
        if (this.componentManager == null) {
            Object object = this.lock;
            synchronized (object) {
                if (this.componentManager == null) {
                    this.componentManager = new ComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {

        // Must come first: it performs `super.onCreate` and sets `stateHolder` before the view
        // model store and factory are read.
        inject(savedInstanceState);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
        CreationExtras creationExtras = getDefaultViewModelCreationExtras();
        Preconditions.checkNotNull(viewModelStore, "store");
        Preconditions.checkNotNull(factory, "factory");
        ModelProvider provider = Factories.createProvider(creationExtras, "defaultCreationExtras", viewModelStore,
                factory, creationExtras);
        KClass modelClass = ViewModelUtils.getKotlinClass(CreateUserViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        // A null qualified name means a local or anonymous class, which cannot give a stable store
        // key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the fixed prefix plus the class's qualified name, so each lookup for
        // `CreateUserViewModel` uses the same store entry.
        viewModel = (CreateUserViewModel) provider.get(modelClass,
                "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingId = CreateUserBinding.BINDING_ID;
        // Inflated with no parent; its root view becomes the whole content view below.
        CreateUserBinding binding_ = (CreateUserBinding) BindingInflater.inflate(layoutInflater, R.layout.create_user, null);

        binding = binding_;
        View view = binding_.root;
        setContentView(view);

        // Starts disabled; `updateSubmitState`, run from `onResume` after `onCreate` and from the
        // text watcher, is what enables it.
        binding.submitButton.setEnabled(false);

        // Each link of the chain is null-checked, so a missing intent, extras bundle or "email"
        // extra leaves `email` empty instead of throwing.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("email") != null) {
            email = getIntent().getExtras().getString("email");
            // The text watcher is only attached at the end of `onCreate`, so this prefill does not
            // go through it; `onResume` then sees the prefilled text and enables submit.
            binding.emailField.setText(email);
        } else {
            email = "";
        }

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().getString("type") != null) {
            registrationType = getIntent().getExtras().getString("type");
        }
        if (!registrationType.equals("CREATE_USER_REGISTRATION")) {
            if (registrationType.equals("CREATE_USER_EDIT_MAIL")) {
                binding.titleText.setText(getResources().getString(R.string.email_address_edit_title));
                binding.subtitleText.setText(getResources().getString(R.string.email_address_edit_subtitle));
            }
        }

        ViewModelUtils.setupView(getApplicationContext(), binding.container);

        // Each observer gets this activity as owner and a distinct index from 0 to 6, and it only
        // receives values while the activity's lifecycle is active.
        viewModel.emailLiveData.observe(this, new CreateUserObserver(this, 0));
        viewModel.passwordLiveData.observe(this, new CreateUserObserver(this, 1));
        viewModel.nameLiveData.observe(this, new CreateUserObserver(this, 2));
        viewModel.resultLiveData.observe(this, new CreateUserObserver(this, 3));
        viewModel.errorLiveData.observe(this, new CreateUserObserver(this, 4));
        viewModel.loadingLiveData.observe(this, new CreateUserObserver(this, 5));
        viewModel.successLiveData.observe(this, new CreateUserObserver(this, 6));

        ((ImageButton) binding.toolbarLayout.backButton).setOnClickListener(new CreateUserClickListener(this, 0));

        binding.submitButton.setOnClickListener(new CreateUserClickListener(this, 1));

        binding.emailField.addTextChangedListener(new TextWatcherAdapter(7, this));
    }

    /**
     * Derives the button state from the field's current length alone. For example, "a" gives
     * length 1, so the button is enabled with the activated background, blue icon and white label;
     * an empty field gives 0, so it is disabled with the deactivated background, dark icon and the
     * resolved `pw_strength_zero` colour.
     */
    public final void updateSubmitState() {
        if (binding.emailField.getText().length() > 0) {
            binding.submitButton.setEnabled(true);
            binding.submitButton.setBackgroundResource(R.drawable.rounded_button_activated);
            binding.submitIcon.setImageResource(R.drawable.logo_icon_blue);
            binding.submitLabel.setTextColor(Color.WHITE);
        } else {
            binding.submitButton.setEnabled(false);
            binding.submitButton.setBackgroundResource(R.drawable.rounded_button_deactivated);
            binding.submitIcon.setImageResource(R.drawable.logo_icon_dark);
            binding.submitLabel.setTextColor(ColorResolver.getColor(this, R.color.pw_strength_zero));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateSubmitState();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // Null when `inject` skipped the component lookup because the Application is not a
        // `GeneratedComponent`.
        if (stateHolder != null) {
            stateHolder.extras = null;
        }
    }
}
