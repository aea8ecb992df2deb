/*
 * Wires each activity screen to its collaborators by writing a presenter, the application-wide
 * data manager, or both into the activity through the matching members injector. A Builder must
 * receive an ActivityModule and an ApplicationComponent before build(), and the component keeps
 * both references for its whole life. Nothing else is stored: every injection asks the application
 * component for the data manager again and builds new presenters. Each presenter is made from
 * three parts passed in a fixed order: the null-checked data manager, then a scheduler provider
 * and a composite disposable taken from the activity module's static provide methods. The public
 * inject overloads only forward to private helpers, which do the field writes and return the same
 * instance.
 */
package eu.lorvetro.nisgodrive.di.component;

import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.di.module.ActivityModule;
import eu.lorvetro.nisgodrive.di.module.ActivityModule_ProvideCompositeDisposableFactory;
import eu.lorvetro.nisgodrive.di.module.ActivityModule_ProvideSchedulerProviderFactory;
import eu.lorvetro.nisgodrive.ui.bills.BillDetailsActivity;
import eu.lorvetro.nisgodrive.ui.bills.BillDetailsActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.common.WorkInProgress.WorkInProgressActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationMvpView;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationPresenter;
import eu.lorvetro.nisgodrive.ui.common.activation.ActivationPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentActivity;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentMvpView;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentPresenter;
import eu.lorvetro.nisgodrive.ui.common.activationSent.ActivationSentPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.offers.OffersActivity;
import eu.lorvetro.nisgodrive.ui.offers.OffersActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.profile.ContactActivity;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinActivity;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinMvpView;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinPresenter;
import eu.lorvetro.nisgodrive.ui.profile.changePin.ChangePinPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinActivity;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinMvpView;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinPresenter;
import eu.lorvetro.nisgodrive.ui.profile.modifyPin.ModifyPinPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarActivity;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarMvpView;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarPresenter;
import eu.lorvetro.nisgodrive.ui.profile.myCar.MyCarPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.profile.myCars.MyCarsActivity;
import eu.lorvetro.nisgodrive.ui.profile.myCars.MyCarsActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.profile.myCars.MyCarsMvpView;
import eu.lorvetro.nisgodrive.ui.profile.myCars.MyCarsPresenter;
import eu.lorvetro.nisgodrive.ui.profile.myCars.MyCarsPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomeActivity;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomeActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomeMvpView;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomePresenter;
import eu.lorvetro.nisgodrive.ui.profile.profileHome.ProfileHomePresenter_Factory;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfileMvpView;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfilePresenter;
import eu.lorvetro.nisgodrive.ui.profile.userProfile.UserProfilePresenter_Factory;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.addCard.AddCardActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardMvpView;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardPresenter;
import eu.lorvetro.nisgodrive.ui.registration.addLoyaltyCard.AddLoyaltyCardPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity;
import eu.lorvetro.nisgodrive.ui.registration.agreement.AgreementActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinMvpView;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinPresenter;
import eu.lorvetro.nisgodrive.ui.registration.createPin.CreatePinPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserActivity;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserMvpView;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserPresenter;
import eu.lorvetro.nisgodrive.ui.registration.createUser.CreateUserPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsMvpView;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsPresenter;
import eu.lorvetro.nisgodrive.ui.registration.listCards.ListCardsPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardMvpView;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardPresenter;
import eu.lorvetro.nisgodrive.ui.registration.loyaltyCard.LoyaltyCardPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataActivity;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataMvpView;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataPresenter;
import eu.lorvetro.nisgodrive.ui.registration.userData.UserDataPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneActivity;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhoneMvpView;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhonePresenter;
import eu.lorvetro.nisgodrive.ui.registration.validatePhone.ValidatePhonePresenter_Factory;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity;
import eu.lorvetro.nisgodrive.ui.start.home.HomeActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity;
import eu.lorvetro.nisgodrive.ui.start.login.LogInActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.start.login.LogInMvpView;
import eu.lorvetro.nisgodrive.ui.start.login.LogInPresenter;
import eu.lorvetro.nisgodrive.ui.start.login.LogInPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashActivity;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashMvpView;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashPresenter;
import eu.lorvetro.nisgodrive.ui.start.splash.SplashPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.stations.ChoosePetrolActivity;
import eu.lorvetro.nisgodrive.ui.stations.ChoosePetrolActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.stations.StationDetailsActivity;
import eu.lorvetro.nisgodrive.ui.stations.StationDetailsActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinActivity;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.enterPin.EnterPinPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedActivity;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedPrepaidActivity;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedPrepaidActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.fuelingEnded.FuelingEndedPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationActivity;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.identification.IdentificationPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeActivity;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodeMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodePresenter;
import eu.lorvetro.nisgodrive.ui.transaction.scanCode.ScanCodePresenter_Factory;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingActivity;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.startFueling.StartFuelingPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.successfulPayment.SuccessfulPaymentPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentActivity;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentActivity_MembersInjector;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentMvpView;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentPresenter;
import eu.lorvetro.nisgodrive.ui.transaction.unsuccessfulPayment.UnsuccessfulPaymentPresenter_Factory;
import eu.lorvetro.nisgodrive.ui.tutorial.TutorialActivity;
import eu.lorvetro.nisgodrive.ui.tutorial.TutorialActivity_MembersInjector;

/**
 * Keeps no per-activity state, so one instance can inject any number of activities. Each activity
 * gets presenters built just for it, because no getter caches its result in a field.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Source of the data manager, which is asked for again at every injection and inside every
   * presenter getter. An activity sees whatever object the application component returns at that
   * moment.
   */
  private final ApplicationComponent applicationComponent;

  /**
   * Only ever passed to the module's static provide methods for the scheduler provider and the
   * composite disposable. This class never calls a method on it directly, so the module alone
   * decides whether those objects are shared or new.
   */
  private final ActivityModule activityModule;

  /**
   * Private, so the only way to get an instance is Builder.build(), which has already rejected a
   * missing module or application component. The constructor itself checks nothing.
   */
  private DaggerActivityComponent(
      ActivityModule activityModuleParam, ApplicationComponent applicationComponentParam) {

    this.applicationComponent = applicationComponentParam;

    this.activityModule = activityModuleParam;
  }

  /**
   * Callers chain activityModule(...) and applicationComponent(...) in either order and then call
   * build(). Each call returns a new, empty builder, so nothing carries over between components.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new SplashPresenter on every call and keeps no copy. Java evaluates arguments left to
   * right, so the data manager null check runs before either module provider. A null from the
   * application component throws NullPointerException with the quoted message before the scheduler
   * provider or composite disposable is requested.
   */
  private SplashPresenter<SplashMvpView> getSplashPresenterOfSplashMvpView() {
    return SplashPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Follows the same recipe as the splash getter: data manager, then scheduler provider, then
   * composite disposable, in the order LogInPresenter_Factory.newInstance takes them. Swapping any
   * two arguments would only compile if their types matched.
   */
  private LogInPresenter<LogInMvpView> getLogInPresenterOfLogInMvpView() {
    return LogInPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Used only by injectMyCarsActivity. Each injection of MyCarsActivity gets its own presenter
   * object, even when the same component injects it twice.
   */
  private MyCarsPresenter<MyCarsMvpView> getMyCarsPresenterOfMyCarsMvpView() {
    return MyCarsPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Called once per UserDataActivity injection, before that helper fetches the data manager for
   * the field. As a result, getDataManager runs twice per injection: once here and once for the
   * activity.
   */
  private UserDataPresenter<UserDataMvpView> getUserDataPresenterOfUserDataMvpView() {
    return UserDataPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Supplies ActivationActivity. The data manager argument is checked here separately from the
   * check in the injection helper, so either call site can raise the NullPointerException on its
   * own.
   */
  private ActivationPresenter<ActivationMvpView> getActivationPresenterOfActivationMvpView() {
    return ActivationPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Builds the presenter for ListCardsActivity from the same three inputs as every other getter.
   * Because this getter has no generic variation beyond the view type, adding a new screen means
   * copying this pattern with that screen's factory.
   */
  private ListCardsPresenter<ListCardsMvpView> getListCardsPresenterOfListCardsMvpView() {
    return ListCardsPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * New CreatePinPresenter per call. The view type parameter is fixed to CreatePinMvpView here,
   * and nothing in this class attaches a view to the presenter.
   */
  private CreatePinPresenter<CreatePinMvpView> getCreatePinPresenterOfCreatePinMvpView() {
    return CreatePinPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Feeds injectLoyaltyCardActivity only. If ActivityModule returned null from a provide method,
   * this class would pass that null on, because only the data manager is null-checked here.
   */
  private LoyaltyCardPresenter<LoyaltyCardMvpView> getLoyaltyCardPresenterOfLoyaltyCardMvpView() {
    return LoyaltyCardPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Its signature is split across two lines only because of length. Otherwise it matches the
   * others: a new AddLoyaltyCardPresenter from the data manager, scheduler provider and composite
   * disposable.
   */
  private AddLoyaltyCardPresenter<AddLoyaltyCardMvpView>
      getAddLoyaltyCardPresenterOfAddLoyaltyCardMvpView() {
    return AddLoyaltyCardPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Used by injectEnterPinActivity, which writes this presenter before the data manager. A null
   * data manager therefore fails inside this getter before any field of the activity is touched.
   */
  private EnterPinPresenter<EnterPinMvpView> getEnterPinPresenterOfEnterPinMvpView() {
    return EnterPinPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * ScanCodeActivity receives only this presenter and no data manager field, so the data manager
   * reaches that screen only through the presenter built here.
   */
  private ScanCodePresenter<ScanCodeMvpView> getScanCodePresenterOfScanCodeMvpView() {
    return ScanCodePresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * IdentificationActivity, like ScanCodeActivity, is injected with this presenter alone. The data
   * manager lookup here is its only contact with the application component.
   */
  private IdentificationPresenter<IdentificationMvpView>
      getIdentificationPresenterOfIdentificationMvpView() {
    return IdentificationPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Builds the presenter for StartFuelingActivity. Each call asks ActivityModule for a composite
   * disposable, so whether two presenters share one depends entirely on that module.
   */
  private StartFuelingPresenter<StartFuelingMvpView>
      getStartFuelingPresenterOfStartFuelingMvpView() {
    return StartFuelingPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * The only getter with two callers: FuelingEndedActivity and FuelingEndedPrepaidActivity both
   * receive a FuelingEndedPresenter from here. Each call makes a separate presenter, so the two
   * screens never share one instance.
   */
  private FuelingEndedPresenter<FuelingEndedMvpView>
      getFuelingEndedPresenterOfFuelingEndedMvpView() {
    return FuelingEndedPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * New CreateUserPresenter per call, built from the data manager, scheduler provider and
   * composite disposable in that order.
   */
  private CreateUserPresenter<CreateUserMvpView> getCreateUserPresenterOfCreateUserMvpView() {
    return CreateUserPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * SuccessfulPaymentActivity gets this presenter and no data manager field of its own. Any data
   * it needs has to come through the presenter's data manager.
   */
  private SuccessfulPaymentPresenter<SuccessfulPaymentMvpView>
      getSuccessfulPaymentPresenterOfSuccessfulPaymentMvpView() {
    return SuccessfulPaymentPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Mirrors the successful-payment getter for UnsuccessfulPaymentActivity. That activity also gets
   * only a presenter.
   */
  private UnsuccessfulPaymentPresenter<UnsuccessfulPaymentMvpView>
      getUnsuccessfulPaymentPresenterOfUnsuccessfulPaymentMvpView() {
    return UnsuccessfulPaymentPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Builds the presenter for ProfileHomeActivity. The helper writes it before the data manager
   * field, so a failure here leaves that activity with neither field set.
   */
  private ProfileHomePresenter<ProfileHomeMvpView> getProfileHomePresenterOfProfileHomeMvpView() {
    return ProfileHomePresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * New UserProfilePresenter per call, with the data manager null-checked first, as in every
   * getter in this class.
   */
  private UserProfilePresenter<UserProfileMvpView> getUserProfilePresenterOfUserProfileMvpView() {
    return UserProfilePresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * ChangePinActivity and ModifyPinActivity have separate getters and presenter types even though
   * the recipe is the same. Changing one screen's presenter wiring does not affect the other.
   */
  private ChangePinPresenter<ChangePinMvpView> getChangePinPresenterOfChangePinMvpView() {
    return ChangePinPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * Builds the presenter for ModifyPinActivity from the same three inputs. Like all the others, it
   * is not cached.
   */
  private ModifyPinPresenter<ModifyPinMvpView> getModifyPinPresenterOfModifyPinMvpView() {
    return ModifyPinPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * MyCarActivity, unlike the MyCarsActivity list screen, gets its own MyCarPresenter from here.
   * It receives only this presenter.
   */
  private MyCarPresenter<MyCarMvpView> getMyCarPresenterOfMyCarMvpView() {
    return MyCarPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * New ValidatePhonePresenter per call. The helper that uses it also writes the data manager
   * afterwards, so getDataManager runs twice for that screen.
   */
  private ValidatePhonePresenter<ValidatePhoneMvpView>
      getValidatePhonePresenterOfValidatePhoneMvpView() {
    return ValidatePhonePresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * ActivationSentActivity receives only this presenter, so this getter is that screen's sole
   * route to the data manager.
   */
  private ActivationSentPresenter<ActivationSentMvpView>
      getActivationSentPresenterOfActivationSentMvpView() {
    return ActivationSentPresenter_Factory.newInstance(
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"),
        ActivityModule_ProvideSchedulerProviderFactory.provideSchedulerProvider(
            activityModule),
        ActivityModule_ProvideCompositeDisposableFactory.provideCompositeDisposable(
            activityModule));
  }

  /**
   * The overload is chosen by the activity's static type at the call site. The helper returns the
   * same instance it was given, and that value is dropped here because the caller already holds
   * it.
   */
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  /**
   * For LogInActivity the helper writes the data manager first and the presenter second, the
   * reverse of the splash order. Neither write reads the other field.
   */
  @Override
  public void inject(LogInActivity activity) {
    injectLogInActivity(activity);
  }

  /**
   * Forwards to a helper that writes only the presenter. Passing a MyCarActivity instead would
   * pick a different overload with its own presenter type.
   */
  @Override
  public void inject(MyCarsActivity activity) {
    injectMyCarsActivity(activity);
  }

  /**
   * AgreementActivity gets only the data manager and no presenter.
   */
  @Override
  public void inject(AgreementActivity activity) {
    injectAgreementActivity(activity);
  }

  @Override
  public void inject(UserDataActivity activity) {
    injectUserDataActivity(activity);
  }

  @Override
  public void inject(ActivationActivity activity) {
    injectActivationActivity(activity);
  }

  @Override
  public void inject(ListCardsActivity activity) {
    injectListCardsActivity(activity);
  }

  @Override
  public void inject(AddCardActivity activity) {
    injectAddCardActivity(activity);
  }

  @Override
  public void inject(CreatePinActivity activity) {
    injectCreatePinActivity(activity);
  }

  @Override
  public void inject(LoyaltyCardActivity activity) {
    injectLoyaltyCardActivity(activity);
  }

  @Override
  public void inject(AddLoyaltyCardActivity activity) {
    injectAddLoyaltyCardActivity(activity);
  }

  /**
   * HomeActivity is injected with the data manager alone, so it has no presenter field filled by
   * this component.
   */
  @Override
  public void inject(HomeActivity activity) {
    injectHomeActivity(activity);
  }

  @Override
  public void inject(EnterPinActivity activity) {
    injectEnterPinActivity(activity);
  }

  @Override
  public void inject(ScanCodeActivity activity) {
    injectScanCodeActivity(activity);
  }

  @Override
  public void inject(IdentificationActivity activity) {
    injectIdentificationActivity(activity);
  }

  @Override
  public void inject(StartFuelingActivity activity) {
    injectStartFuelingActivity(activity);
  }

  @Override
  public void inject(FuelingEndedActivity activity) {
    injectFuelingEndedActivity(activity);
  }

  @Override
  public void inject(CreateUserActivity activity) {
    injectCreateUserActivity(activity);
  }

  @Override
  public void inject(SuccessfulPaymentActivity activity) {
    injectSuccessfulPaymentActivity(activity);
  }

  @Override
  public void inject(UnsuccessfulPaymentActivity activity) {
    injectUnsuccessfulPaymentActivity(activity);
  }

  @Override
  public void inject(ProfileHomeActivity activity) {
    injectProfileHomeActivity(activity);
  }

  @Override
  public void inject(UserProfileActivity activity) {
    injectUserProfileActivity(activity);
  }

  @Override
  public void inject(ChangePinActivity activity) {
    injectChangePinActivity(activity);
  }

  @Override
  public void inject(ModifyPinActivity activity) {
    injectModifyPinActivity(activity);
  }

  @Override
  public void inject(MyCarActivity activity) {
    injectMyCarActivity(activity);
  }

  @Override
  public void inject(ValidatePhoneActivity activity) {
    injectValidatePhoneActivity(activity);
  }

  /**
   * Empty body: WorkInProgressActivity has no fields set by this component, so calling this only
   * satisfies the ActivityComponent interface and leaves the activity unchanged.
   */
  @Override
  public void inject(WorkInProgressActivity activity) {
  }

  /**
   * Also empty: ContactActivity receives nothing here. Any collaborators it uses must come from
   * somewhere other than this component.
   */
  @Override
  public void inject(ContactActivity activity) {
  }

  /**
   * TutorialActivity gets only the data manager through its helper.
   */
  @Override
  public void inject(TutorialActivity activity) {
    injectTutorialActivity(activity);
  }

  @Override
  public void inject(ActivationSentActivity activity) {
    injectActivationSentActivity(activity);
  }

  @Override
  public void inject(BillDetailsActivity activity) {
    injectBillDetailsActivity(activity);
  }

  /**
   * The prepaid variant reuses the FuelingEndedPresenter getter, but it has its own members
   * injector. Fields are written through FuelingEndedPrepaidActivity_MembersInjector, not the
   * non-prepaid one.
   */
  @Override
  public void inject(FuelingEndedPrepaidActivity activity) {
    injectFuelingEndedPrepaidActivity(activity);
  }

  /**
   * ChoosePetrolActivity, like StationDetailsActivity and OffersActivity below, is injected with
   * the data manager alone.
   */
  @Override
  public void inject(ChoosePetrolActivity activity) {
    injectChoosePetrolActivity(activity);
  }

  @Override
  public void inject(StationDetailsActivity activity) {
    injectStationDetailsActivity(activity);
  }

  @Override
  public void inject(OffersActivity activity) {
    injectOffersActivity(activity);
  }

  /**
   * The presenter getter already asks for the data manager and checks it for null. So a null from
   * the application component fails before the first write, and the activity is left untouched.
   * Only a null on the second lookup would leave the presenter set and the data manager unset.
   */
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectPresenter(instance, getSplashPresenterOfSplashMvpView());
    SplashActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes the data manager before the presenter. getDataManager is called twice, once for the
   * field and once inside the presenter getter. The activity and its presenter hold the same
   * object only if the application component returns the same one each time.
   */
  private LogInActivity injectLogInActivity(LogInActivity instance) {
    LogInActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    LogInActivity_MembersInjector.injectPresenter(instance, getLogInPresenterOfLogInMvpView());
    return instance;
  }

  /**
   * A single write. MyCarsActivity keeps no direct data manager field that this component fills.
   */
  private MyCarsActivity injectMyCarsActivity(MyCarsActivity instance) {
    MyCarsActivity_MembersInjector.injectPresenter(instance, getMyCarsPresenterOfMyCarsMvpView());
    return instance;
  }

  /**
   * Only the data manager is written, and it is null-checked first. A null from the application
   * component throws NullPointerException, and the field stays at whatever the activity had
   * before.
   */
  private AgreementActivity injectAgreementActivity(AgreementActivity instance) {
    AgreementActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter first, then data manager. Both writes go through UserDataActivity_MembersInjector,
   * which owns the field names; this class only supplies the values.
   */
  private UserDataActivity injectUserDataActivity(UserDataActivity instance) {
    UserDataActivity_MembersInjector.injectPresenter(
        instance, getUserDataPresenterOfUserDataMvpView());
    UserDataActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same pair of fields as the UserData helper, but written data manager first. Neither value
   * depends on the other, so the order has no effect unless one lookup fails partway through.
   */
  private ActivationActivity injectActivationActivity(ActivationActivity instance) {
    ActivationActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    ActivationActivity_MembersInjector.injectPresenter(
        instance, getActivationPresenterOfActivationMvpView());
    return instance;
  }

  /**
   * Presenter then data manager. The data manager is fetched fresh here, separately from the one
   * passed inside the presenter.
   */
  private ListCardsActivity injectListCardsActivity(ListCardsActivity instance) {
    ListCardsActivity_MembersInjector.injectPresenter(
        instance, getListCardsPresenterOfListCardsMvpView());
    ListCardsActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * AddCardActivity receives only the data manager. It has no presenter getter in this class.
   */
  private AddCardActivity injectAddCardActivity(AddCardActivity instance) {
    AddCardActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then data manager. A null data manager fails inside the getter before either write,
   * so the activity is never half-injected by the first lookup.
   */
  private CreatePinActivity injectCreatePinActivity(CreatePinActivity instance) {
    CreatePinActivity_MembersInjector.injectPresenter(
        instance, getCreatePinPresenterOfCreatePinMvpView());
    CreatePinActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes the presenter from the loyalty-card getter, then the data manager, both through
   * LoyaltyCardActivity_MembersInjector.
   */
  private LoyaltyCardActivity injectLoyaltyCardActivity(LoyaltyCardActivity instance) {
    LoyaltyCardActivity_MembersInjector.injectPresenter(
        instance, getLoyaltyCardPresenterOfLoyaltyCardMvpView());
    LoyaltyCardActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Same two writes as the loyalty-card helper, but with AddLoyaltyCardPresenter and the
   * AddLoyaltyCardActivity injector.
   */
  private AddLoyaltyCardActivity injectAddLoyaltyCardActivity(AddLoyaltyCardActivity instance) {
    AddLoyaltyCardActivity_MembersInjector.injectPresenter(
        instance, getAddLoyaltyCardPresenterOfAddLoyaltyCardMvpView());
    AddLoyaltyCardActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * The data manager is the only field written. The returned instance is the argument itself.
   */
  private HomeActivity injectHomeActivity(HomeActivity instance) {
    HomeActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then data manager, the same order as most helpers that write both fields.
   */
  private EnterPinActivity injectEnterPinActivity(EnterPinActivity instance) {
    EnterPinActivity_MembersInjector.injectPresenter(
        instance, getEnterPinPresenterOfEnterPinMvpView());
    EnterPinActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Writes only the presenter. No data manager lookup happens here apart from the one inside the
   * presenter getter.
   */
  private ScanCodeActivity injectScanCodeActivity(ScanCodeActivity instance) {
    ScanCodeActivity_MembersInjector.injectPresenter(
        instance, getScanCodePresenterOfScanCodeMvpView());
    return instance;
  }

  /**
   * Presenter-only injection, the same shape as the scan-code helper.
   */
  private IdentificationActivity injectIdentificationActivity(IdentificationActivity instance) {
    IdentificationActivity_MembersInjector.injectPresenter(
        instance, getIdentificationPresenterOfIdentificationMvpView());
    return instance;
  }

  /**
   * Presenter then data manager. getDataManager is called twice per injection, as in every helper
   * that writes both fields.
   */
  private StartFuelingActivity injectStartFuelingActivity(StartFuelingActivity instance) {
    StartFuelingActivity_MembersInjector.injectPresenter(
        instance, getStartFuelingPresenterOfStartFuelingMvpView());
    StartFuelingActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Data manager first, then presenter. This is the same order the prepaid fueling-ended helper
   * uses, with a different members injector.
   */
  private FuelingEndedActivity injectFuelingEndedActivity(FuelingEndedActivity instance) {
    FuelingEndedActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    FuelingEndedActivity_MembersInjector.injectPresenter(
        instance, getFuelingEndedPresenterOfFuelingEndedMvpView());
    return instance;
  }

  /**
   * Writes the CreateUserPresenter, then the data manager.
   */
  private CreateUserActivity injectCreateUserActivity(CreateUserActivity instance) {
    CreateUserActivity_MembersInjector.injectPresenter(
        instance, getCreateUserPresenterOfCreateUserMvpView());
    CreateUserActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter-only. The instance parameter is wrapped to the next line only because of length.
   */
  private SuccessfulPaymentActivity injectSuccessfulPaymentActivity(
      SuccessfulPaymentActivity instance) {
    SuccessfulPaymentActivity_MembersInjector.injectPresenter(
        instance, getSuccessfulPaymentPresenterOfSuccessfulPaymentMvpView());
    return instance;
  }

  /**
   * Presenter-only, the same shape as the successful-payment helper.
   */
  private UnsuccessfulPaymentActivity injectUnsuccessfulPaymentActivity(
      UnsuccessfulPaymentActivity instance) {
    UnsuccessfulPaymentActivity_MembersInjector.injectPresenter(
        instance, getUnsuccessfulPaymentPresenterOfUnsuccessfulPaymentMvpView());
    return instance;
  }

  /**
   * Presenter then data manager, both new lookups. Nothing from an earlier ProfileHomeActivity
   * injection is reused.
   */
  private ProfileHomeActivity injectProfileHomeActivity(ProfileHomeActivity instance) {
    ProfileHomeActivity_MembersInjector.injectPresenter(
        instance, getProfileHomePresenterOfProfileHomeMvpView());
    ProfileHomeActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then data manager for UserProfileActivity.
   */
  private UserProfileActivity injectUserProfileActivity(UserProfileActivity instance) {
    UserProfileActivity_MembersInjector.injectPresenter(
        instance, getUserProfilePresenterOfUserProfileMvpView());
    UserProfileActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then data manager. It uses ChangePinActivity_MembersInjector, which is separate from
   * the modify-pin one.
   */
  private ChangePinActivity injectChangePinActivity(ChangePinActivity instance) {
    ChangePinActivity_MembersInjector.injectPresenter(
        instance, getChangePinPresenterOfChangePinMvpView());
    ChangePinActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Presenter then data manager for ModifyPinActivity.
   */
  private ModifyPinActivity injectModifyPinActivity(ModifyPinActivity instance) {
    ModifyPinActivity_MembersInjector.injectPresenter(
        instance, getModifyPinPresenterOfModifyPinMvpView());
    ModifyPinActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A single presenter write for MyCarActivity.
   */
  private MyCarActivity injectMyCarActivity(MyCarActivity instance) {
    MyCarActivity_MembersInjector.injectPresenter(instance, getMyCarPresenterOfMyCarMvpView());
    return instance;
  }

  /**
   * Presenter then data manager. A null on the first lookup, inside the getter, stops injection
   * before any write.
   */
  private ValidatePhoneActivity injectValidatePhoneActivity(ValidatePhoneActivity instance) {
    ValidatePhoneActivity_MembersInjector.injectPresenter(
        instance, getValidatePhonePresenterOfValidatePhoneMvpView());
    ValidatePhoneActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the data manager is written to TutorialActivity.
   */
  private TutorialActivity injectTutorialActivity(TutorialActivity instance) {
    TutorialActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * A presenter-only write for ActivationSentActivity.
   */
  private ActivationSentActivity injectActivationSentActivity(ActivationSentActivity instance) {
    ActivationSentActivity_MembersInjector.injectPresenter(
        instance, getActivationSentPresenterOfActivationSentMvpView());
    return instance;
  }

  /**
   * Only the data manager. A null from the application component throws here before the field is
   * written.
   */
  private BillDetailsActivity injectBillDetailsActivity(BillDetailsActivity instance) {
    BillDetailsActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Data manager first, then a new FuelingEndedPresenter. The presenter type is shared with
   * FuelingEndedActivity, but the object is not.
   */
  private FuelingEndedPrepaidActivity injectFuelingEndedPrepaidActivity(
      FuelingEndedPrepaidActivity instance) {
    FuelingEndedPrepaidActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    FuelingEndedPrepaidActivity_MembersInjector.injectPresenter(
        instance, getFuelingEndedPresenterOfFuelingEndedMvpView());
    return instance;
  }

  /**
   * Only the data manager is written to ChoosePetrolActivity.
   */
  private ChoosePetrolActivity injectChoosePetrolActivity(ChoosePetrolActivity instance) {
    ChoosePetrolActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the data manager is written to StationDetailsActivity.
   */
  private StationDetailsActivity injectStationDetailsActivity(StationDetailsActivity instance) {
    StationDetailsActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Only the data manager is written to OffersActivity. As in every helper, the same instance is
   * returned unchanged.
   */
  private OffersActivity injectOffersActivity(OffersActivity instance) {
    OffersActivity_MembersInjector.injectDataManager(
        instance,
        Preconditions.checkNotNull(
            applicationComponent.getDataManager(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs. Each setter overwrites any earlier value, so calling one
   * twice keeps only the last argument.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    public Builder activityModule(ActivityModule activityModuleParam) {
      // Rejects null right away with NullPointerException, so a module can never be recorded as
      // null. An unset module stays null until build() checks it.
      this.activityModule = Preconditions.checkNotNull(activityModuleParam);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponentParam) {
      // Same immediate null rejection for the application component, which the built component
      // later queries for the data manager.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponentParam);
      return this;
    }

    public ActivityComponent build() {
      // Fails with an exception naming ActivityModule when activityModule(...) was never called.
      // The module is checked before the application component, so when both are missing this is
      // the one reported.
      Preconditions.checkBuilderRequirement(activityModule, ActivityModule.class);
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Both inputs are known to be non-null here, so the constructor can store them without
      // further checks.
      return new DaggerActivityComponent(activityModule, applicationComponent);
    }
  }
}
