/*
 * Shows notifications in a single container, either as a list or as the details of one
 * notification whose id comes from the intent. On first creation, a launch flagged
 * from_notification adds the details without a back stack entry, and any other launch puts the
 * list in the container. A new intent for a running instance adds details on the back stack. Back
 * leaves the activity from the list, pops the back stack from details, or shows the list when
 * details have nothing beneath them and the list was never shown. Leaving from the list as task
 * root starts HomeActivity in a new task with argNotificationType 102.
 */
package eu.lorvetro.nisgodrive.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import eu.lorvetro.nisgodrive.R;
import eu.lorvetro.nisgodrive.di.hilt.InjectionListener;
import eu.lorvetro.nisgodrive.notifications.NotificationDetailsFragment;
import eu.lorvetro.nisgodrive.notifications.NotificationListFragment;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;

public class NotificationsActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

    public SavedStateHandleHolder savedStateHandleHolder;
    public volatile ActivityComponentManager componentManager;
    /**
     * Last id read from an intent, possibly null; each new details fragment receives it as its
     * notificationId argument.
     */
    public String notificationId;
    /**
     * Set in onCreate; onBackPressed and both show methods depend on it.
     */
    public FragmentManager fragmentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Set once the list has been shown, so that later back presses pop normally instead of showing
     * the list again; it is not saved, so it is false after recreation.
     */
    public boolean listShown;

    public NotificationsActivity() {
        // Injection listener with code 25.
        addOnContextAvailableListener(new InjectionListener(this, 25));
        listShown = false;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Vraca menadzer komponenti, pravi ga pri prvom pozivu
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

    public final void setupOnCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        // Checks which fragment currently sits in the container.
        Fragment current = fragmentManager.findFragmentById(R.id.notifications_fragment_container);

        if (current instanceof NotificationListFragment) {
            // As task root, finishing alone would leave nothing of this task behind, so
            // HomeActivity is started first in a cleared new task.
            if (isTaskRoot()) {
                Intent intent = new Intent(this, HomeActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("argNotificationType", 102);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
        } else {
            // Counts the committed back stack entries.
            if (listShown || fragmentManager.getBackStackEntryCount() >= 1) {
                super.onBackPressed();
            } else {
                showNotificationList();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupOnCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_notifications, null, false);
        // The fragment container is the only view this layout must contain.
        if ((FragmentContainerView) ViewBindings.findChildViewById(view, R.id.notifications_fragment_container) == null) {
            String resourceName = view.getResources().getResourceName(R.id.notifications_fragment_container);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView(view);

        fragmentManager = getSupportFragmentManager();

        // Both extras are read on every creation, but fragments are added only when there is no
        // saved state.
        boolean fromNotification = getIntent().getBooleanExtra("from_notification", false);
        notificationId = getIntent().getStringExtra("notification_id");

        // On recreation the restored fragment stays where it is, so nothing is added.
        if (savedInstanceState == null) {
            if (fromNotification) {
                showNotificationDetails(true);
            } else {
                showNotificationList();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder helper = savedStateHandleHolder;
        if (helper != null) {
            helper.clear();
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // onNewIntent does not change getIntent(), so the id has to be read from the new intent
        // here.
        notificationId = intent.getStringExtra("notification_id");

        // These details go on the back stack, so back removes them and reveals whatever was shown
        // before.
        showNotificationDetails(false);
    }

    public final void showNotificationList() {
        // Set before the commit, which runs asynchronously, so a back press right afterwards
        // already counts the list as shown.
        listShown = true;

        NotificationListFragment notificationListFragment = new NotificationListFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        // replace removes everything in the container, including details that were added without a
        // back stack entry.
        transaction.replace(R.id.notifications_fragment_container, notificationListFragment, "notificationListFragment");
        transaction.commit();
    }

    public final void showNotificationDetails(boolean withoutBackStack) {
        Bundle arguments = new Bundle();
        arguments.putString("notificationId", notificationId);

        Fragment notificationDetailsFragment = new NotificationDetailsFragment();
        notificationDetailsFragment.setArguments(arguments);

        // true is passed only from onCreate, for a first launch from a notification; onNewIntent
        // passes false.
        if (withoutBackStack) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            // add, not replace: the earlier fragment stays underneath, so popping the entry in the
            // else branch reveals it again.
            fragmentTransaction.add(R.id.notifications_fragment_container,
                    notificationDetailsFragment,
                    "notificationDetailsFragment");
            fragmentTransaction.commit();
        } else {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            fragmentTransaction.add(R.id.notifications_fragment_container, notificationDetailsFragment, "notificationDetailsFragment");
            fragmentTransaction.addToBackStack("notificationDetailsFragment");
            fragmentTransaction.commit();
        }
    }

}
