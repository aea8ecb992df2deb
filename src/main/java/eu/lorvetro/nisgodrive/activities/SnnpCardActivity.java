package eu.lorvetro.nisgodrive.activities;

import databinding.ActivitySnnpCardBinding;

import E6.g_2;

import base.BaseActivity;

import T5.d_2;

import viewmodel.SnnpCardViewModel;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import b5.k_2;

import s6.b_2;

import listeners.ContextListener;
import listeners.SnnpCardClickListener;

import util.ViewModelUtils;

public class SnnpCardActivity extends BaseActivity implements b_2 {

    public static final int DEFAULT_STATE = 0;
    public k_2 savedStateHandleHolder;
    public volatile q6.b_2 componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ActivitySnnpCardBinding binding;

    public SnnpCardActivity() {
        addOnContextAvailableListener(new ContextListener(this, 1));
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return d_2.o(this, super.getDefaultViewModelProviderFactory());
    }

    public final q6.b_2 componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new q6.b_2((Activity) this);
                }
            }
        }
        return componentManager;
    }

    public final void createWithSavedState(Bundle bundle) {
        super.onCreate(bundle);
        if (getApplication() instanceof b_2 && (savedStateHandleHolder = componentManager().c()).o()) {
            savedStateHandleHolder.p = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * super.onDestroy runs first, then the holder's creation extras are dropped.
     */
    public final void destroySavedState() {
        super.onDestroy();
        k_2 holder = savedStateHandleHolder;
        if (holder != null) {
            holder.p = null;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        createWithSavedState(savedInstanceState);

        /*
            Inflate the layout
         */
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingFlags = ActivitySnnpCardBinding.FLAGS;
        // Inflated before the view model is looked up, but only attached by setContentView
        // afterwards.
        binding = (ActivitySnnpCardBinding) V.b_2.a(layoutInflater, 2131492928, null);

        ViewModelStore viewModelStore = getViewModelStore();
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        CreationExtras defaultViewModelCreationExtras = getDefaultViewModelCreationExtras();
        // Uses the default ViewModelProvider key, so an instance already in this activity's store
        // is reused rather than created again.
        g_2 provider = p8.i.e(defaultViewModelCreationExtras, "defaultCreationExtras", viewModelStore,
                defaultViewModelProviderFactory, defaultViewModelCreationExtras);
        u8.d_2 modelClass = ViewModelUtils.getKotlinClass(SnnpCardViewModel.class);
        String qualifiedName = modelClass.e();
        // Local and anonymous classes have no qualified name and cannot be used as a key.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        SnnpCardViewModel viewModel = (SnnpCardViewModel) provider.w(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));

        setContentView(binding.rootLayout);

        binding.closeButton.setOnClickListener(new SnnpCardClickListener(this, 0));
        binding.addButton.setOnClickListener(new SnnpCardClickListener(this, 1));
        binding.backButton.setOnClickListener(new SnnpCardClickListener(this, 2));
        // Passing 0 for both animations shows the screen without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onDestroy() {
        // Calls super.onDestroy and drops the holder's creation extras.
        destroySavedState();

        // Dropping the binding means no view references stay on the destroyed activity.
        binding = null;
    }
}
