package eu.lorvetro.nisgodrive.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.ViewModelProvider;

import factories.ViewModelFactoryHelper;

import fragments.FragmentBase;
import fragments.FragmentHost;
import fragments.TransactionRecord;

import helpers.ViewLookup;

import injection.InjectionListener;

import notifications.NotificationDetailsFragment;
import notifications.NotificationListFragment;

import retained.ActivityHelper;

import s6.b_2;

import screens.CompatActivity;

public class NotificationsActivity extends CompatActivity implements b_2 {

    public ActivityHelper activityHelper;
    public volatile q6.b_2 componentManager;
    public String notificationId;
    public FragmentHost fragmentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    /**
     * Set once the list has been shown in this instance and never reset.
     */
    public boolean listShown;

    public NotificationsActivity() {
        addOnContextAvailableListener(new InjectionListener(this, 25));
        listShown = false;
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
        FragmentBase current = fragmentManager.findFragmentById(2131297055);

        if (current instanceof NotificationListFragment) {
            // Opened as the task root, for example from a notification: back leads to a fresh Home
            // task carrying notification type 102, instead of simply closing.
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
            // Counts committed back stack entries plus one pending entry. Example: an empty stack
            // with a pending entry gives 1.
            if (listShown || fragmentManager.backStack.size() + (fragmentManager.pendingEntry != null ? 1 : 0) >= 1) {
                super.onBackPressed();
            } else {
                // Details were opened directly with no list behind them, so back shows the list
                // instead of leaving.
                showNotificationList();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setupOnCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492920, null, false);
        // The fragment container is the only view this screen requires.
        if ((FragmentContainerView) ViewLookup.findChildViewById(view, 2131297055) == null) {
            String resourceName = view.getResources().getResourceName(2131297055);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        setContentView((ConstraintLayout) view);

        fragmentManager = getSupportFragmentManager();

        // A missing extra counts as false. notification_id may be null and is passed on unchanged.
        boolean fromNotification = getIntent().getBooleanExtra("from_notification", false);
        notificationId = getIntent().getStringExtra("notification_id");

        if (fromNotification) {
            showNotificationDetails(true);
        } else {
            showNotificationList();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ActivityHelper helper = activityHelper;
        if (helper != null) {
            helper.creationExtras = null;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notificationId = intent.getStringExtra("notification_id");

        showNotificationDetails(false);
    }

    public final void showNotificationList() {
        // Marks the list as shown so that later back presses from details use default handling.
        listShown = true;

        NotificationListFragment notificationListFragment = new NotificationListFragment();
        TransactionRecord transaction = new TransactionRecord(fragmentManager);

        // The list is not added to the back stack.
        transaction.addOperation(2131297055, notificationListFragment, "notificationListFragment", 1);
        transaction.commit();
    }

    /**
     * true is used from onCreate: details are shown without a back stack entry. false puts them on
     * the back stack under their tag.
     */
    public final void showNotificationDetails(boolean addListFragment) {
        Bundle arguments = new Bundle();
        arguments.putString("notificationId", notificationId);

        FragmentBase notificationDetailsFragment = new NotificationDetailsFragment();
        notificationDetailsFragment.setArguments(arguments);

        if (addListFragment) {
            TransactionRecord fragmentTransaction = new TransactionRecord(fragmentManager);

            fragmentTransaction.addOperation(2131297055,
                    notificationDetailsFragment,
                    "notificationDetailsFragment",
                    1);
            fragmentTransaction.commit();
        } else {
            TransactionRecord fragmentTransaction = new TransactionRecord(fragmentManager);

            fragmentTransaction.addOperation(2131297055, notificationDetailsFragment, "notificationDetailsFragment", 1);
            fragmentTransaction.addToBackStack("notificationDetailsFragment");
            fragmentTransaction.commit();
        }
    }

}
