package eu.lorvetro.nisgodrive.activities;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import company.PibCreateFragment;
import company.PibInfoFragment;

import factories.ViewModelFactoryHelper;

import fragments.FragmentHost;
import fragments.TransactionRecord;

import injection.InjectionListener;

import prefs.PreferencesHelper;

import retained.ActivityHelper;

import s6.b_2;

import screens.CompatActivity;

public class MyCompanyActivity extends CompatActivity implements b_2 {
    public static int backPressCount;
    public ActivityHelper activityHelper;
    public volatile q6.b_2 componentManager;
    public PreferencesHelper sharedPreferences;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public MyCompanyActivity() {
        addOnContextAvailableListener(new InjectionListener(this, 24));
    }

    @Override
    public final Object b() {
        return componentManager().b();
    }

    /**
     * Vraca menadzer komponenti, pravi ga pri prvom pozivu
     */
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

    public final void setupOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activityHelper stays null unless the application implements b_2.
        if (getApplication() instanceof b_2 && (activityHelper = componentManager().c()).isInvalid()) {
            activityHelper.creationExtras = getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrapFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onBackPressed() {
        // backPressCount is static, so its value is shared by every instance. At 1 the activity
        // finishes at once instead of popping a fragment.
        if (backPressCount == 1) {
            finish();
        } else {
            backPressCount--;
            // Otherwise the counter drops by one and default back handling runs.
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupOnCreate(savedInstanceState);
        setContentView(2131492918);

        // A missing pibCompany reads as an empty string and leads to the create screen. Any stored
        // value leads to the info screen.
        if (((String) sharedPreferences.get("", "pibCompany")).isEmpty()) {
            PibCreateFragment pibCreateFragment = new PibCreateFragment();
            FragmentHost fm = getSupportFragmentManager();
            TransactionRecord transaction = new TransactionRecord(fm);
            transaction.addOperation(2131297020, pibCreateFragment, "createPIBFragment", 1);
            // Each fragment is put on the back stack under its own tag, so default back handling
            // pops it rather than finishing.
            transaction.addToBackStack("createPIBFragment");
            transaction.commit();
        } else {
            PibInfoFragment pibInfoFragment = new PibInfoFragment();
            FragmentHost fm = getSupportFragmentManager();
            TransactionRecord transaction = new TransactionRecord(fm);
            transaction.addOperation(2131297020, pibInfoFragment, "pibInfoFragment", 1);
            transaction.addToBackStack("pibInfoFragment");
            transaction.commit();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityHelper helper = activityHelper;
        // activityHelper is null when setupOnCreate skipped it.
        if (helper != null) {
            helper.creationExtras = null;
        }
    }
}
