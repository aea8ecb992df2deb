/*
 * Shows a tutorial screen with a menu of three options and a video area. The option buttons are
 * handled by TutorialClickListener, and the back key closes the video and returns to the menu
 * before it leaves the activity.
 */
package eu.lorvetro.nisgodrive.activities;

import databinding.TutorialBinding;

import config.ViewModelFactoryHelper;

import bindingutil.DataBindingHelper;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.a0_2;

import lifecycle.ActivityHelper;

import appcompat.CompatActivity;

import injection.ComponentOwner;

import components.ActivityComponents;

import listeners.ContextAvailableListener;
import listeners.TutorialClickListener;
import eu.lorvetro.nisgodrive.R;

public class TutorialActivity extends CompatActivity implements ComponentOwner {
    public static final int DEFAULT_VALUE = 0;
    public volatile ActivityComponents componentManager;
    /**
     * Guards the lazy, one-time creation of componentManager in getComponentManager.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    public ActivityHelper stateHolder;
    public TutorialActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableListener(this, 6));
    }
    @Override
    public final Object component() {
        return getComponentManager().component();
    }
    public final ActivityComponents getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponents((Activity) this);
                }
            }
        }
        return componentManager;
    }
    public final void injectOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // stateHolder stays null when the application is not a ComponentOwner, which is why
        // onDestroy checks it.
        if (getApplication() instanceof ComponentOwner && (stateHolder = getComponentManager().stateHolder()).needsExtras()) {
            stateHolder.extras = getDefaultViewModelCreationExtras();
        }
    }
    @Override
    public final a0_2 getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.createFactory(this, super.getDefaultViewModelProviderFactory());
    }
    public TutorialBinding binding;
    @Override
    public final void onBackPressed() {
        // A GONE menu means the video area is showing, so back stops any playing video and
        // restores the menu instead of finishing. Only a back press while the menu is visible
        // reaches the default handling.
        if (binding.menuLayout.getVisibility() == View.GONE) {
            if (binding.videoView.isPlaying()) {
                binding.videoView.stopPlayback();
            }
            binding.menuLayout.setVisibility(View.VISIBLE);
            binding.videoLayout.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs the superclass onCreate, so it must come before inflation and must be the only such
        // call here.
        injectOnCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        int bindingId = TutorialBinding.DEFAULT_ID;
        // The parent is null, so the root is attached only through setContentView below.
        binding = (TutorialBinding) DataBindingHelper.inflate(layoutInflater, R.layout.activity_tutorial, null);
        setContentView(binding.root);
        binding.firstOptionButton.setOnClickListener(new TutorialClickListener(this, 0));
        binding.secondOptionButton.setOnClickListener(new TutorialClickListener(this, 1));
        binding.thirdOptionButton.setOnClickListener(new TutorialClickListener(this, 2));
    }
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (stateHolder != null) {
            stateHolder.extras = null;
        }
    }
}
