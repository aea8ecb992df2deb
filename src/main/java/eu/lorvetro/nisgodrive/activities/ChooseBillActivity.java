/*
 * Shows a bill-choice screen with two buttons and ignores the system back action. onCreate
 * inflates the layout and builds the binding by hand, checking each required child view in turn
 * before any listener is attached. A missing view aborts onCreate with an exception that names it.
 * The two buttons get ChooseBillClickListener instances that differ only by index. The Hilt
 * component manager is created on first use, and the saved-state holder is set up with the
 * creation extras and cleared in onDestroy.
 */
package eu.lorvetro.nisgodrive.activities;

import activitylisteners.ChooseBillClickListener;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import base.BaseActivity;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.databinding.ActivityChooseBillBinding;
import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;

import utils.ViewModelUtils;

public class ChooseBillActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned only in initHolder when the application is a GeneratedComponentManager; may stay
     * null, which onDestroy allows for.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the unlocked null check in componentManager sees a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;
    public ActivityChooseBillBinding binding;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public ChooseBillActivity() {
        // Runs injection once a context is available, before onCreate; index 9 is passed on as
        // given.
        addOnContextAvailableListener(new InjectionListener(this, 9));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Routes view model creation through Hilt's activity factory on top of the default one.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    // Lazily creates the component manager with double-checked locking.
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

    // Passes the default creation extras to the holder while it still needs them.
    public final void initHolder(Bundle bundle) {
        // super.onCreate runs here, so onCreate calls initHolder as its first step.
        super.onCreate(bundle);
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    /**
     * Empty override: the back key and back gesture do nothing on this screen, so leaving it
     * depends on the two buttons.
     */
    @Override
    public final void onBackPressed() {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        initHolder(savedInstanceState);
        // Inflated with no parent; the root must be a ConstraintLayout, because the cast below
        // assumes it.
        View view = getLayoutInflater().inflate(R.layout.activity_choose_bill, null, false);
        // Every required child view is checked; the first missing one is reported by its id.
        int missingId = R.id.headerImage;
        // The checks are nested, so missingId always holds the id of the first view that failed.
        // Example: if headerImage and contentCard exist but chooseBillCard does not, missingId
        // stays chooseBillCard and the message ends with that view's resource name.
        if (ViewBindings.findChildViewById(view, R.id.headerImage) != null) {
            missingId = R.id.contentCard;
            if (ViewBindings.findChildViewById(view, R.id.contentCard) != null) {
                missingId = R.id.chooseBillCard;
                MaterialCardView cardView = ViewBindings.findChildViewById(view, R.id.chooseBillCard);
                if (cardView != null) {
                    missingId = R.id.chooseBillTitle;
                    if (ViewBindings.findChildViewById(view, R.id.chooseBillTitle) != null) {
                        missingId = R.id.chooseBillDivider;
                        if (ViewBindings.findChildViewById(view, R.id.chooseBillDivider) != null) {
                            missingId = R.id.chooseBillText;
                            if (ViewBindings.findChildViewById(view, R.id.chooseBillText) != null) {
                                missingId = R.id.chooseBillFirstButton;
                                MaterialButton primaryButton = ViewBindings.findChildViewById(view, R.id.chooseBillFirstButton);
                                if (primaryButton != null) {
                                    missingId = R.id.chooseBillSecondButton;
                                    MaterialButton secondaryButton = ViewBindings.findChildViewById(view, R.id.chooseBillSecondButton);
                                    if (secondaryButton != null) {
                                        missingId = R.id.chooseBillNote;
                                        if (ViewBindings.findChildViewById(view, R.id.chooseBillNote) != null) {
                                            ConstraintLayout layout;
                                            // Only the two buttons and the card are kept in the
                                            // binding; the other views are checked but not stored.
                                            binding = new ActivityChooseBillBinding(layout = (ConstraintLayout) view, primaryButton, secondaryButton, cardView);
                                            setContentView(layout);

                                            // setupView is given the card view as its target.
                                            ViewModelUtils.setupView(this, binding.cardView);

                                            binding.firstButton.setOnClickListener(new ChooseBillClickListener(this, 0));
                                            binding.secondButton.setOnClickListener(new ChooseBillClickListener(this, 1));
                                            // Returning here skips the throw below, which runs
                                            // only when some check failed.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the failing id into its resource name for the message, so a layout change that
        // drops a view fails at onCreate instead of at first use.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = savedStateHandleHolder;
        // Null when initHolder never assigned the holder.
        if (helper != null) {
            helper.clear();
        }
    }
}
