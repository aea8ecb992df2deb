/*
 * Shows the scan-failed layout with a single retry button and ignores back presses. Injection
 * follows the same steps as the loyalty activation screen: a listener registered in the
 * constructor, a lazily created component holder, and creation extras handed to an ActivityHelper
 * in injectOnCreate and cleared in onDestroy.
 */
package eu.lorvetro.nisgodrive.activities.activation;

import databinding.ScanFailedBinding;

import base.BaseActivity;

import core.ViewModelFactoryHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import injection.ActivityHelper;

import providers.ComponentProvider;

import listeners.ActivityContextListener;

import managers.ActivityComponentHolder;

import inflation.BindingInflater;

import clicks.ScreenClickListener;
import eu.lorvetro.nisgodrive.R;

public class ScanFailedActivity extends BaseActivity implements ComponentProvider {

    public ScanFailedBinding binding;

    public volatile ActivityComponentHolder componentManager;
    public ActivityHelper activityComponent;
    public final Object lock = new Object();
    public boolean injected = false;

    public ScanFailedActivity() {
        // Registers an ActivityContextListener with index 11, run when the context becomes
        // available, ahead of onCreate.
        this.addOnContextAvailableListener(new ActivityContextListener(this, 11));
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Creates the holder at most once, using the volatile field and a second check under the lock.
     */
    public final ActivityComponentHolder componentManager() {
    	Object o;
        if (this.componentManager == null) {
            o = this.lock;
            synchronized (o){
            	if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentHolder((Activity) this);
                }
            }
        }

        return this.componentManager;
    }

    public static final int DEFAULT_CODE;

    static {
        DEFAULT_CODE = 0;
    }

    // Back navigation is disabled on this screen
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs first so that super.onCreate and the extras hand-off happen before the layout is
        // built.
        this.injectOnCreate(savedInstanceState);

        LayoutInflater inflater = this.getLayoutInflater();
        int layoutId = ScanFailedBinding.LAYOUT;
        binding = (ScanFailedBinding) BindingInflater.inflate(inflater, R.layout.activity_scan_failed, null);
        setContentView(binding.root);

        binding.retryButton.setOnClickListener(new ScreenClickListener(this,13));
    }

    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a component-providing application gets the helper; extras are passed only when
        // shouldInject returns true, and onDestroy sets them back to null.
        if (this.getApplication() instanceof ComponentProvider) {
            activityComponent = componentManager().helper();
            if(activityComponent.shouldInject())
                activityComponent.extras = this.getDefaultViewModelCreationExtras();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(activityComponent != null)
            activityComponent.extras = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The retry button is re-enabled on each resume.
        binding.retryButton.setEnabled(true);
    }
}
