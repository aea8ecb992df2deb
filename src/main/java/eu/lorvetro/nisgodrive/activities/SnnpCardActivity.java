/*
 * Shows the SNNP card screen: it inflates the data-binding layout, gets SnnpCardViewModel through
 * the Hilt-aware factory and wires close, add and back buttons to SnnpCardClickListener. It uses
 * the same lazy, lock-guarded component manager and saved-state holder steps as the other
 * activities. It turns off the transition animation and releases the binding on destroy.
 */
package eu.lorvetro.nisgodrive.activities;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivitySnnpCardBinding;

import base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import viewmodel.SnnpCardViewModel;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.databinding.DataBindingUtil;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;
import listeners.SnnpCardClickListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public class SnnpCardActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    public static final int DEFAULT_STATE = 0;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * volatile so the unlocked first check in componentManager() sees a fully built instance.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ActivitySnnpCardBinding binding;

    public SnnpCardActivity() {
        // Injection runs when the context becomes available, before onCreate.
        addOnContextAvailableListener(new InjectionListener(this, 1));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: only the first caller that finds the field null creates the manager,
     * under componentManagerLock.
     */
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

    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        // Because && short-circuits, savedStateHandleHolder stays null unless the application is a
        // GeneratedComponentManager; destroySavedState checks for that null.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    public final void destroySavedState() {
        // super.onDestroy runs here, which is why onDestroy does not call it directly.
        super.onDestroy();
        SavedStateHandleHolder holder = savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Must come first because it performs super.onCreate.
        createWithSavedState(savedInstanceState);

        /*
            Inflate the layout
         */
        LayoutInflater layoutInflater = getLayoutInflater();
        // The binding is inflated before the view model is fetched, but it is only set as content
        // afterwards.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_snnp_card, null, false);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Throws NullPointerException with the name "defaultCreationExtras" if the extras are
        // null.
        Intrinsics.checkNotNullParameter(defaultViewModelCreationExtras, "defaultCreationExtras");
        ViewModelProvider provider = new ViewModelProvider(viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        KClass modelClass = Reflection.getOrCreateKotlinClass(SnnpCardViewModel.class);
        String qualifiedName = modelClass.getQualifiedName();
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // provider.get creates the view model on first use and keeps it in this activity's
        // ViewModelStore under this key, so later lookups with the same key get the same instance.
        SnnpCardViewModel viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName), SnnpCardViewModel.class);

        setContentView(binding.rootLayout);

        binding.closeButton.setOnClickListener(new SnnpCardClickListener(this, 0));
        binding.addButton.setOnClickListener(new SnnpCardClickListener(this, 1));
        binding.backButton.setOnClickListener(new SnnpCardClickListener(this, 2));
        // Zero for both animations shows this screen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onDestroy() {
        destroySavedState();

        // Cleared after teardown so the destroyed activity no longer holds its views; anything
        // reading binding after this sees null.
        binding = null;
    }
}
