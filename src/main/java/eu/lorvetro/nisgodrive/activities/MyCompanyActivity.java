/*
 * Hosts the company screen and, on first creation only, chooses between a fragment that creates a
 * company entry and one that shows it, depending on whether the pibCompany preference is empty.
 * Hilt setup follows the same pattern as the other activities: an injection listener, a lazily
 * created component manager, and a saved-state holder that is prepared in setupOnCreate and
 * cleared in onDestroy. Back presses decrement a static counter shared by every instance and
 * finish the activity directly when it equals 1.
 */
package eu.lorvetro.nisgodrive.activities;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import company.PibCreateFragment;
import company.PibInfoFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import prefs.PreferencesHelper;

import base.BaseActivity;

public class MyCompanyActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Static, so it is shared by all instances and lives as long as the process; this class only
     * reads and decrements it.
     */
    public static int backPressCount;
    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    public PreferencesHelper sharedPreferences;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public MyCompanyActivity() {
        // Injection listener with code 24 runs during super.onCreate, before onCreate reads
        // sharedPreferences.
        addOnContextAvailableListener(new InjectionListener(this, 24));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Vraca menadzer komponenti, pravi ga pri prvom pozivu
     */
    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field makes the unlocked check see a fully built
        // manager, and the inner check stops a second creation.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    public final void setupOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedStateHandleHolder stays null unless the application is a GeneratedComponentManager.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onBackPressed() {
        // At 1 the activity finishes without popping anything; at any other value the counter
        // drops by one and default back handling runs. Example: at 2, the first press pops and
        // leaves 1, and the next press finishes.
        if (backPressCount == 1) {
            finish();
        } else {
            backPressCount--;
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupOnCreate(savedInstanceState);
        setContentView(R.layout.activity_my_company);
        // On recreation the fragment manager restores the fragment that was already added, so
        // adding one again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }

        // An empty pibCompany value shows the create fragment, and any other value shows the info
        // fragment; both go into the same container with their own tag.
        if (((String) sharedPreferences.get("", "pibCompany")).isEmpty()) {
            PibCreateFragment pibCreateFragment = new PibCreateFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.myCompanyContainer, pibCreateFragment, "createPIBFragment");
            transaction.addToBackStack("createPIBFragment");
            transaction.commit();
        } else {
            PibInfoFragment pibInfoFragment = new PibInfoFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.add(R.id.myCompanyContainer, pibInfoFragment, "pibInfoFragment");
            transaction.addToBackStack("pibInfoFragment");
            transaction.commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = savedStateHandleHolder;
        // savedStateHandleHolder is null when setupOnCreate skipped it.
        if (helper != null) {
            helper.clear();
        }
    }
}
