/*
 * Routes a screen's context-available callback to the one inject method for that screen.
 * onContextAvailable casts the stored screen to the class its index stands for, checks and sets
 * that screen's own once-only flag, then casts the screen's generatedComponent() to
 * DaggerSingletonComponent.ActivityComponentImpl and calls the matching inject method. The
 * once-only state lives on the screen, not in the listener, so a repeated callback does nothing.
 * Of the fourteen cases, five screens receive the app-wide PreferencesHelper (CheckPin, Prepaid,
 * MyCompany, Map, EmailManagement); the rest call inject methods with empty bodies.
 */
package eu.lorvetro.nisgodrive.di.hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import eu.lorvetro.nisgodrive.activities.CheckPinActivity;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;
import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;
import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;
import eu.lorvetro.nisgodrive.activities.NotificationsActivity;
import eu.lorvetro.nisgodrive.activities.SnnpCardActivity;
import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;
import eu.lorvetro.nisgodrive.activities.PrepaidActivity;
import eu.lorvetro.nisgodrive.ui.mbanking.choose.ChooseMBankingActivity;
import eu.lorvetro.nisgodrive.activities.ChooseBillActivity;
import eu.lorvetro.nisgodrive.activities.MapActivity;
import eu.lorvetro.nisgodrive.activities.OfferDetailsActivity;
import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;
import eu.lorvetro.nisgodrive.activities.PhoneManagementActivity;

/**
 * Registered in a Hilt-era screen's constructor. When the screen gets its context, at the start
 * of onCreate, it injects the screen once from its activity component. The index picks the
 * screen: each screen's constructor passes its own (8 is CheckPinActivity, 25 is
 * NotificationsActivity, and so on).
 */
public final class InjectionListener implements OnContextAvailableListener {
    /**
     * Held as Object and cast only inside the matching case, so a screen paired with another
     * screen's index compiles but throws ClassCastException on its first callback.
     */
    private final Object screen;
    /**
     * Only the numbers in the switch below mean anything; any other index makes every callback a
     * no-op.
     */
    private final int index;

    /**
     * Takes both values as given, with no check that they match; pairing the right index with the
     * right screen is up to each screen's constructor.
     */
    public InjectionListener(Object screen, int index) {
        this.screen = screen;
        this.index = index;
    }

    @Override
    public void onContextAvailable(Context context) {
        // The order of the cases does not affect matching; an index with no case leaves the screen
        // uninjected and its flag false.
        switch (index) {
            case 1:
                SnnpCardActivity snnpCard = (SnnpCardActivity) screen;
                if (!snnpCard.injected) {
                    // The flag is set before injecting, so if the inject call throws, a later
                    // callback will not try again.
                    snnpCard.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) snnpCard.generatedComponent())
                            .injectSnnpCardActivity(snnpCard);
                }
                // Each break matters: falling through would cast this SnnpCardActivity to
                // ChooseMBankingActivity in case 0 and throw.
                break;
            case 0:
                ChooseMBankingActivity chooseMBanking = (ChooseMBankingActivity) screen;
                if (!chooseMBanking.injected) {
                    chooseMBanking.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) chooseMBanking.generatedComponent())
                            .injectChooseMBankingActivity(chooseMBanking);
                }
                break;
            case 8:
                // Example: index 8 lands here, and injectCheckPinActivity sets checkPin.prefs to
                // the one PreferencesHelper held by the singleton component's caching provider.
                CheckPinActivity checkPin = (CheckPinActivity) screen;
                if (!checkPin.injected) {
                    checkPin.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) checkPin.generatedComponent())
                            .injectCheckPinActivity(checkPin);
                }
                break;
            case 10:
                LoyaltyActivationActivity loyaltyActivation = (LoyaltyActivationActivity) screen;
                if (!loyaltyActivation.injected) {
                    loyaltyActivation.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) loyaltyActivation.generatedComponent())
                            .injectLoyaltyActivationActivity(loyaltyActivation);
                }
                break;
            case 24:
                // MyCompanyActivity's field is named sharedPreferences but receives the
                // PreferencesHelper, like MapActivity's field in case 22.
                MyCompanyActivity myCompany = (MyCompanyActivity) screen;
                if (!myCompany.injected) {
                    myCompany.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) myCompany.generatedComponent())
                            .injectMyCompanyActivity(myCompany);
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
                // Its inject method has an empty body, so this case only marks the screen as
                // injected.
                NotificationsActivity activity = (NotificationsActivity) screen;
                if (!activity.injected) {
                    activity.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) activity.generatedComponent())
                            .injectNotificationsActivity(activity);
                }
                break;
            case 29:
                // PrepaidActivity.preferences gets the same PreferencesHelper instance as every
                // other screen, since the provider behind it keeps its first value.
                PrepaidActivity prepaid = (PrepaidActivity) screen;
                if (!prepaid.injected) {
                    prepaid.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) prepaid.generatedComponent())
                            .injectPrepaidActivity(prepaid);
                }
                break;
            case 26:
                OfferDetailsActivity offerDetails = (OfferDetailsActivity) screen;
                if (!offerDetails.injected) {
                    offerDetails.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) offerDetails.generatedComponent())
                            .injectOfferDetailsActivity(offerDetails);
                }
                break;
            case 22:
                // MapViewModel gets its StationDao separately, through the view-model component,
                // not through this injection.
                MapActivity map = (MapActivity) screen;
                if (!map.injected) {
                    map.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) map.generatedComponent())
                            .injectMapActivity(map);
                }
                break;
            case 9:
                ChooseBillActivity chooseBill = (ChooseBillActivity) screen;
                if (!chooseBill.injected) {
                    chooseBill.injected = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) chooseBill.generatedComponent())
                            .injectChooseBillActivity(chooseBill);
                }
                break;
            case 27:
                PhoneActivationActivity phoneActivation = (PhoneActivationActivity) screen;
                // The phone screens guard with a field named initialized instead of injected; it
                // plays the same once-only role.
                if (!phoneActivation.initialized) {
                    phoneActivation.initialized = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) phoneActivation.generatedComponent())
                            .injectPhoneActivationActivity(phoneActivation);
                }
                break;
            case 28:
                PhoneManagementActivity phoneManagement = (PhoneManagementActivity) screen;
                if (!phoneManagement.initialized) {
                    phoneManagement.initialized = true;
                    ((DaggerSingletonComponent.ActivityComponentImpl) phoneManagement.generatedComponent())
                            .injectPhoneManagementActivity(phoneManagement);
                }
                break;
        }
    }
}
