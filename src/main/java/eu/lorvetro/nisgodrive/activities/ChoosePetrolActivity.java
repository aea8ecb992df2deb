/*
 * Shows a list of fuel options to pick from, either petrol or diesel, chosen by the intent's
 * "type" extra. Items named in the "petrolArgs" extra start selected: they are copied into a
 * HashSet on the adapter, which then owns the selection. Item clicks go to
 * PetrolItemClickListener, and the back, confirm and cancel buttons to PetrolButtonListener
 * instances that differ only by index. The system back action is ignored, and onResume re-enables
 * the on-screen back button each time the screen returns.
 */
package eu.lorvetro.nisgodrive.activities;

import activitylisteners.PetrolButtonListener;
import activitylisteners.PetrolItemClickListener;

import adapters.PetrolAdapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelProvider;

import base.BaseActivity;

import components.ActivityComponentManager;

import contextlisteners.ContextReadyListener;

import core.ViewModelFactoryHelper;

import eu.lorvetro.nisgodrive.R;

import helpers.ViewModelUtils;

import holders.ActivityHelper;

import inflation.BindingInflater;

import java.util.ArrayList;
import java.util.HashSet;

import layouts.ActivityChoosePetrolBinding;

import providers.ComponentProvider;

import sockets.SocketHelper;

public class ChoosePetrolActivity extends BaseActivity implements ComponentProvider {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Set only in initHolder when the application is a ComponentProvider; onDestroy drops its
     * extras when set.
     */
    public ActivityHelper activityHelper;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public PetrolAdapter petrolAdapter;
    public ActivityChoosePetrolBinding binding;
    /**
     * Replaced in onCreate by the petrol or diesel list, depending on petrolType.
     */
    public ArrayList petrolOptions;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Starts empty and is replaced only when the intent supplies a non-null petrolArgs list.
     */
    public ArrayList selectedItems;
    /**
     * 0 selects petrol; any other value selects diesel.
     */
    public int petrolType;

    public ChoosePetrolActivity() {
        // Index 10 is passed on as given; the listener runs before onCreate.
        addOnContextAvailableListener(new ContextReadyListener(this, 10));
        selectedItems = new ArrayList<>();
        petrolType = 0;
    }

    @Override
    public final Object getComponent() {
        return componentManager().getComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
        super.onCreate(bundle);
        // The extras are set only when the holder reports needsExtras().
        if (getApplication() instanceof ComponentProvider && (activityHelper = componentManager().getActivityHelper()).needsExtras()) {
            activityHelper.extras = getDefaultViewModelCreationExtras();
        }
    }

    /**
     * Empty override: the system back action does nothing, so only the on-screen buttons leave the
     * screen.
     */
    @Override
    public final void onBackPressed() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initHolder(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        int defaultValue = ActivityChoosePetrolBinding.DEFAULT_VALUE;
        setContentView((binding = (ActivityChoosePetrolBinding) BindingInflater.inflate(layoutInflater, R.layout.activity_choose_petrol, null)).root);

        if (getIntent().getExtras() != null) {
            // Bundle.getInt returns 0 for a missing key, so extras without "type" give the petrol
            // list.
            petrolType = getIntent().getExtras().getInt("type");
            ArrayList<String> petrolArgs = getIntent().getStringArrayListExtra("petrolArgs");
            if (petrolArgs != null) {
                // A missing list keeps the empty default rather than storing null.
                selectedItems = petrolArgs;
            }
        }

        petrolOptions = new ArrayList<>();
        // Example: type 0 sets the choose_petrol title and petrol options, while type 1 or any
        // other non-zero value sets choose_diesel and diesel options.
        if (petrolType == 0) {
            binding.title.setText(R.string.choose_petrol);
            petrolOptions = SocketHelper.getPetrolOptions();
        } else {
            binding.title.setText(R.string.choose_diesel);
            petrolOptions = SocketHelper.getDieselOptions();
        }

        PetrolAdapter adapter = petrolAdapter = new PetrolAdapter(ChoosePetrolActivity.this, petrolOptions, petrolType);
        ArrayList list = selectedItems;
        (adapter.selectedItems = new HashSet<>()).addAll(list);
        binding.list.setAdapter(petrolAdapter);
        binding.list.setOnItemClickListener(new PetrolItemClickListener(this));

        // Uses the application context, not the activity, when applying insets to the toolbar.
        ViewModelUtils.applyInsets(getApplicationContext(), binding.toolbar);

        ((ImageButton) binding.backBar.backButton).setOnClickListener(new PetrolButtonListener(this, 0));
        binding.confirmButton.setOnClickListener(new PetrolButtonListener(this, 1));
        binding.cancelButton.setOnClickListener(new PetrolButtonListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when initHolder did not assign it.
        ActivityHelper helper = activityHelper;
        if (helper != null) {
            helper.extras = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        ((ImageButton) binding.backBar.backButton).setEnabled(true);
    }

}
