package eu.lorvetro.nisgodrive.di.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import eu.lorvetro.nisgodrive.activities.CheckPinActivity;
import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;
import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;
import eu.lorvetro.nisgodrive.activities.NotificationsActivity;

/**
 * Registered in a Hilt-era screen's constructor. When the screen gets its context, at the start
 * of onCreate, it injects the screen once from its activity component. The index picks the
 * screen: 8 is CheckPinActivity, 14 EmailActivationActivity, 15 EmailManagementActivity, 25
 * NotificationsActivity.
 */
public final class InjectionListener implements OnContextAvailableListener {
    private final Object screen;
    private final int index;

    public InjectionListener(Object screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (index) {
            case 8:
                CheckPinActivity checkPin = (CheckPinActivity) screen;
                if (!checkPin.injected) {
                    checkPin.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) checkPin.generatedComponent())
                            .injectCheckPinActivity(checkPin);
                }
                break;
            case 14:
                EmailActivationActivity emailActivation = (EmailActivationActivity) screen;
                if (!emailActivation.injected) {
                    emailActivation.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) emailActivation.generatedComponent())
                            .injectEmailActivationActivity(emailActivation);
                }
                break;
            case 15:
                EmailManagementActivity emailManagement = (EmailManagementActivity) screen;
                if (!emailManagement.injected) {
                    emailManagement.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) emailManagement.generatedComponent())
                            .injectEmailManagementActivity(emailManagement);
                }
                break;
            case 25:
                NotificationsActivity activity = (NotificationsActivity) screen;
                if (!activity.injected) {
                    activity.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) activity.generatedComponent())
                            .injectNotificationsActivity(activity);
                }
                break;
        }
    }
}
