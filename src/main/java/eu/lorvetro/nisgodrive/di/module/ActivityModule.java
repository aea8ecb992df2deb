/*
 * Supplies Dagger bindings for one activity: the activity itself, both as an AppCompatActivity and
 * as a qualified Context, plus per-request helpers (a CompositeDisposable, an AppSchedulerProvider
 * and a LinearLayoutManager built on the activity), and one binding per screen that exposes a
 * concrete presenter under its MVP presenter interface. The activity passed to the constructor is
 * the only state, and every activity-dependent binding reads it. The module must be built with
 * that activity and given to the component before anything is injected. The presenter bindings
 * carry @PerActivity, so a component with that scope keeps one instance per interface, while the
 * helper bindings are unscoped and rebuilt on every request.
 */
package eu.lorvetro.nisgodrive.di.module;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import dagger.Provides;

import eu.lorvetro.nisgodrive.di.ActivityContext;
import eu.lorvetro.nisgodrive.di.PerActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationMvpPresenter;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationMvpView;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationPresenter;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentMvpPresenter;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentMvpView;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentPresenter;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinMvpPresenter;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinMvpView;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinPresenter;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinMvpPresenter;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinMvpView;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinPresenter;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarMvpPresenter;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarMvpView;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarPresenter;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomeMvpPresenter;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomeMvpView;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomePresenter;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileMvpPresenter;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileMvpView;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfilePresenter;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardMvpView;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardPresenter;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardMvpView;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardPresenter;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementMvpView;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementPresenter;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinMvpView;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinPresenter;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserMvpView;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserPresenter;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsMvpView;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsPresenter;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardMvpView;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardPresenter;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataMvpView;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataPresenter;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneMvpPresenter;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneMvpView;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhonePresenter;
import eu.lorvetro.nisgodrive.ui.start.home.HomeMvpPresenter;
import eu.lorvetro.nisgodrive.ui.start.home.HomeMvpView;
import eu.lorvetro.nisgodrive.ui.start.home.HomePresenter;
import eu.lorvetro.nisgodrive.ui.start.login.LogInMvpPresenter;
import eu.lorvetro.nisgodrive.ui.start.login.LogInMvpView;
import eu.lorvetro.nisgodrive.ui.start.login.LogInPresenter;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashMvpPresenter;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashMvpView;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodePresenter;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentMvpPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentPresenter;
import eu.lorvetro.nisgodrive.utils.rx.AppSchedulerProvider;
import eu.lorvetro.nisgodrive.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Each presenter method takes the concrete presenter as a parameter, so Dagger must be able to
 * build that class by itself; the method only narrows its type to the interface that views depend
 * on.
 */
@dagger.Module
public class ActivityModule {

    /**
     * Kept from construction for the whole life of the module and returned by both the Context
     * binding and the AppCompatActivity binding, so the two always resolve to the same object.
     */
    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityContext
    Context provideContext() {
        return mActivity;
    }

    /**
     * Unqualified binding of the same activity; provideLinearLayoutManager below gets its argument
     * through this method.
     */
    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    /**
     * Unscoped, so each injection point gets its own new container, and disposing one holder's
     * subscriptions leaves the others untouched.
     */
    @Provides
    CompositeDisposable provideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Also unscoped: each request builds a new AppSchedulerProvider instead of sharing one across
     * the activity's objects.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    /**
     * Dagger fills the parameter from provideActivity, so the layout manager is tied to the same
     * activity. It stays unscoped because RecyclerView refuses a layout manager that is already
     * attached to another RecyclerView, so two lists on one screen each need their own.
     */
    @Provides
    LinearLayoutManager provideLinearLayoutManager(AppCompatActivity activity) {
        return new LinearLayoutManager(activity);
    }

    @Provides
    @PerActivity
    ActivationMvpPresenter<ActivationMvpView> provideActivationPresenter(
            ActivationPresenter<ActivationMvpView> presenter) {
        // Returns the argument unchanged; any setup belongs in the concrete presenter, which
        // Dagger supplies before this call.
        return presenter;
    }

    /**
     * Same shape as the activation binding; the view type parameter must match exactly, so a
     * request with another view type finds no binding here.
     */
    @Provides
    @PerActivity
    ActivationSentMvpPresenter<ActivationSentMvpView> provideActivationSentPresenter(
            ActivationSentPresenter<ActivationSentMvpView> presenter) {
        return presenter;
    }

    /**
     * The screens from the registration package follow the same scope and shape: card, loyalty
     * card, agreement, PIN creation, user creation, card list, user data and phone validation.
     */
    @Provides
    @PerActivity
    AddCardMvpPresenter<AddCardMvpView> provideAddCardPresenter(
            AddCardPresenter<AddCardMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    AddLoyaltyCardMvpPresenter<AddLoyaltyCardMvpView> provideAddLoyaltyCardPresenter(
            AddLoyaltyCardPresenter<AddLoyaltyCardMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    AgreementMvpPresenter<AgreementMvpView> provideAgreementPresenter(
            AgreementPresenter<AgreementMvpView> presenter) {
        return presenter;
    }

    /**
     * ChangePin and ModifyPin are separate bindings with distinct interfaces, so each resolves to
     * its own presenter, even within one activity.
     */
    @Provides
    @PerActivity
    ChangePinMvpPresenter<ChangePinMvpView> provideChangePinPresenter(
            ChangePinPresenter<ChangePinMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    CreatePinMvpPresenter<CreatePinMvpView> provideCreatePinPresenter(
            CreatePinPresenter<CreatePinMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    CreateUserMvpPresenter<CreateUserMvpView> provideCreateUserPresenter(
            CreateUserPresenter<CreateUserMvpView> presenter) {
        return presenter;
    }

    /**
     * Presenters from the transaction package (PIN entry, fueling start and end, identification,
     * code scan and the payment outcomes) are bound the same way; once created, each is kept for
     * the lifetime of the component.
     */
    @Provides
    @PerActivity
    EnterPinMvpPresenter<EnterPinMvpView> provideEnterPinPresenter(
            EnterPinPresenter<EnterPinMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    FuelingEndedMvpPresenter<FuelingEndedMvpView> provideFuelingEndedPresenter(
            FuelingEndedPresenter<FuelingEndedMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    HomeMvpPresenter<HomeMvpView> provideHomePresenter(
            HomePresenter<HomeMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    IdentificationMvpPresenter<IdentificationMvpView> provideIdentificationPresenter(
            IdentificationPresenter<IdentificationMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ListCardsMvpPresenter<ListCardsMvpView> provideListCardsPresenter(
            ListCardsPresenter<ListCardsMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    LogInMvpPresenter<LogInMvpView> provideLogInPresenter(
            LogInPresenter<LogInMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    LoyaltyCardMvpPresenter<LoyaltyCardMvpView> provideLoyaltyCardPresenter(
            LoyaltyCardPresenter<LoyaltyCardMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ModifyPinMvpPresenter<ModifyPinMvpView> provideModifyPinPresenter(
            ModifyPinPresenter<ModifyPinMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    MyCarMvpPresenter<MyCarMvpView> provideMyCarPresenter(
            MyCarPresenter<MyCarMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ProfileHomeMvpPresenter<ProfileHomeMvpView> provideProfileHomePresenter(
            ProfileHomePresenter<ProfileHomeMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    ScanCodeMvpPresenter<ScanCodeMvpView> provideScanCodePresenter(
            ScanCodePresenter<ScanCodeMvpView> presenter) {
        return presenter;
    }

    /**
     * Splash, login and home presenters are bound like the rest; because the scope is per
     * component, a separate component instance gets its own presenter.
     */
    @Provides
    @PerActivity
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(
            SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    StartFuelingMvpPresenter<StartFuelingMvpView> provideStartFuelingPresenter(
            StartFuelingPresenter<StartFuelingMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    SuccessfulPaymentMvpPresenter<SuccessfulPaymentMvpView> provideSuccessfulPaymentPresenter(
            SuccessfulPaymentPresenter<SuccessfulPaymentMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    UnsuccessfulPaymentMvpPresenter<UnsuccessfulPaymentMvpView> provideUnsuccessfulPaymentPresenter(
            UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    UserDataMvpPresenter<UserDataMvpView> provideUserDataPresenter(
            UserDataPresenter<UserDataMvpView> presenter) {
        return presenter;
    }

    @Provides
    @PerActivity
    UserProfileMvpPresenter<UserProfileMvpView> provideUserProfilePresenter(
            UserProfilePresenter<UserProfileMvpView> presenter) {
        return presenter;
    }

    /**
     * This is the last binding. A new screen needs a method like these with the matching view
     * type, or injecting its interface fails at build time.
     */
    @Provides
    @PerActivity
    ValidatePhoneMvpPresenter<ValidatePhoneMvpView> provideValidatePhonePresenter(
            ValidatePhonePresenter<ValidatePhoneMvpView> presenter) {
        return presenter;
    }

}
