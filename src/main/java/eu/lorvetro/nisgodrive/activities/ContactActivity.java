/*
 * Shows a contact screen whose back, call, mail and web buttons each get a ContactClickListener
 * that differs only by index. Injection starts from a context-ready listener, and the component
 * manager is created on first use with double-checked locking. The activity helper receives the
 * default creation extras in initHolder when it needs them and lets go of them in onDestroy.
 */
package eu.lorvetro.nisgodrive.activities;

import activitylisteners.ContactClickListener;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import components.ActivityComponentManager;

import contextlisteners.ContextReadyListener;

import core.ViewModelFactoryHelper;

import helpers.ViewModelUtils;

import holders.ActivityHelper;

import inflation.BindingInflater;

import layouts.ActivityContactBinding;

import providers.ComponentProvider;

public class ContactActivity extends BaseActivity implements ComponentProvider {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in initHolder when the application is a ComponentProvider; may stay null.
     */
    public ActivityHelper activityHelper;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public ActivityContactBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ContactActivity() {
        // Index 11 is passed on as given; the listener runs once a context exists, before
        // onCreate.
        addOnContextAvailableListener(new ContextReadyListener(this, 11));
    }

    @Override
    public final Object getComponent() {
        return componentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models requested from this activity go through the
        // helper.
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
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

    // Passes the default creation extras to the holder while it still needs them.
    public final void initHolder(Bundle bundle) {
        // super.onCreate runs here, so onCreate calls initHolder before anything else.
        super.onCreate(bundle);
        if (getApplication() instanceof ComponentProvider && (activityHelper = componentManager().getActivityHelper()).needsExtras()) {
            activityHelper.extras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initHolder(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        int defaultValue = ActivityContactBinding.DEFAULT_VALUE;
        // The layout is inflated without a parent, and the binding's root becomes the content
        // view.
        setContentView((binding = (ActivityContactBinding) BindingInflater.inflate(layoutInflater, 2131492945, null)).root);

        // Passes the activity itself as context when applying insets to the toolbar.
        ViewModelUtils.applyInsets(this, binding.toolbar);

        // All four buttons share one listener class; the index picks the action.
        binding.backButton.setOnClickListener(new ContactClickListener(this, 0));
        binding.callButton.setOnClickListener(new ContactClickListener(this, 1));
        binding.mailButton.setOnClickListener(new ContactClickListener(this, 2));
        binding.webButton.setOnClickListener(new ContactClickListener(this, 3));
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
}
