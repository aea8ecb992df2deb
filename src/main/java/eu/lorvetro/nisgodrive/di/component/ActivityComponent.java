/*
 * Dagger component that fills the injected fields of each listed activity and creates each
 * @PerActivity-scoped binding once per component object. It depends on ApplicationComponent, so
 * apart from ActivityModule it can draw only on what that interface exposes: the DataManager, the
 * application-qualified Context and the Application. A caller builds it from an
 * ApplicationComponent instance and an ActivityModule, then calls the inject overload that matches
 * its own class.
 */
package eu.lorvetro.nisgodrive.di.component;

import dagger.Component;

import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.di.module.ActivityModule;
import eu.lorvetro.nisgodrive.ui.bills.BillDetailsActivity;
import eu.lorvetro.nisgodrive.ui.common.WorkInProgress.WorkInProgressActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentActivity;
import eu.lorvetro.nisgodrive.ui.offers.OffersActivity;
import eu.lorvetro.nisgodrive.ui.profile.ContactActivity;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinActivity;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinActivity;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarActivity;
import eu.lorvetro.nisgodrive.ui.profile.myCars.MyCarsActivity;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomeActivity;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataActivity;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashActivity;
import eu.lorvetro.nisgodrive.ui.stations.ChoosePetrolActivity;
import eu.lorvetro.nisgodrive.ui.stations.StationDetailsActivity;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinActivity;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedActivity;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedPrepaidActivity;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationActivity;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeActivity;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingActivity;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.ui.tutorial.TutorialActivity;

/**
 * The dependency is reached only through its provision methods, so an app-wide object that
 * ApplicationComponent does not expose, such as Gson or the individual helpers, cannot be injected
 * here unless ActivityModule provides it.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    void inject(BillDetailsActivity billDetailsActivity);

    void inject(WorkInProgressActivity workInProgressActivity);

    void inject(ActivationActivity activationActivity);

    void inject(ActivationSentActivity activationSentActivity);

    void inject(OffersActivity offersActivity);

    void inject(ContactActivity contactActivity);

    void inject(ChangePinActivity changePinActivity);

    void inject(ModifyPinActivity modifyPinActivity);

    void inject(MyCarActivity myCarActivity);

    void inject(MyCarsActivity myCarsActivity);

    void inject(ProfileHomeActivity profileHomeActivity);

    void inject(UserProfileActivity userProfileActivity);

    void inject(AddCardActivity addCardActivity);

    void inject(AddLoyaltyCardActivity addLoyaltyCardActivity);

    void inject(AgreementActivity agreementActivity);

    void inject(CreatePinActivity createPinActivity);

    void inject(CreateUserActivity createUserActivity);

    void inject(ListCardsActivity listCardsActivity);

    void inject(LoyaltyCardActivity loyaltyCardActivity);

    void inject(UserDataActivity userDataActivity);

    void inject(ValidatePhoneActivity validatePhoneActivity);

    void inject(HomeActivity homeActivity);

    void inject(LogInActivity logInActivity);

    void inject(SplashActivity splashActivity);

    void inject(ChoosePetrolActivity choosePetrolActivity);

    void inject(StationDetailsActivity stationDetailsActivity);

    void inject(EnterPinActivity enterPinActivity);

    void inject(FuelingEndedActivity fuelingEndedActivity);

    void inject(FuelingEndedPrepaidActivity fuelingEndedPrepaidActivity);

    void inject(IdentificationActivity identificationActivity);

    void inject(ScanCodeActivity scanCodeActivity);

    void inject(StartFuelingActivity startFuelingActivity);

    void inject(SuccessfulPaymentActivity successfulPaymentActivity);

    void inject(UnsuccessfulPaymentActivity unsuccessfulPaymentActivity);

    /**
     * The order of the overloads carries no meaning; each call is resolved at compile time by its
     * parameter type, so reordering or grouping these lines changes nothing.
     */
    void inject(TutorialActivity tutorialActivity);

}
