package eu.lorvetro.nisgodrive.di.hilt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.room.Room;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.App;
import eu.lorvetro.nisgodrive.activities.CheckPinActivity;
import eu.lorvetro.nisgodrive.activities.PrepaidActivity;
import eu.lorvetro.nisgodrive.activities.MyCompanyActivity;
import eu.lorvetro.nisgodrive.activities.EmailActivationActivity;
import eu.lorvetro.nisgodrive.activities.EmailManagementActivity;
import eu.lorvetro.nisgodrive.activities.NotificationsActivity;
import eu.lorvetro.nisgodrive.activities.SnnpCardActivity;
import eu.lorvetro.nisgodrive.activities.activation.LoyaltyActivationActivity;
import eu.lorvetro.nisgodrive.activities.ChooseBillActivity;
import eu.lorvetro.nisgodrive.activities.MapActivity;
import eu.lorvetro.nisgodrive.activities.OfferDetailsActivity;
import eu.lorvetro.nisgodrive.activities.PhoneActivationActivity;
import eu.lorvetro.nisgodrive.activities.PhoneManagementActivity;
import eu.lorvetro.nisgodrive.db.AppDatabase;
import eu.lorvetro.nisgodrive.ui.mbanking.choose.ChooseMBankingActivity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dao.OfferDao;
import dao.StationDao;

import choosembanking.ChooseMBankingViewModel;

import javax.inject.Provider;

import prefs.PreferencesHelper;

import viewmodel.SnnpCardViewModel;
import viewmodel.ActivationViewModel;
import viewmodel.ManagementViewModel;

import viewmodels.CheckPinViewModel;
import viewmodels.LoyaltyActivationViewModel;

import viewmodel.PrepaidViewModel;
import viewmodels.MapViewModel;
import viewmodels.OfferDetailsViewModel;
import viewmodels.EmailActivationViewModel;
import viewmodels.EmailManagementViewModel;

/**
 * The part of the Hilt graph that the Hilt-era screens call, written by hand because Hilt's
 * processor does not run. App hands this component out as its generated component. Hilt's
 * ActivityRetainedComponentManager asks it for a retained-component builder, and
 * ActivityComponentManager asks the retained component for an activity-component builder.
 *
 * What the screens get, and where it is made:
 * - app-wide singletons (this class): the Application, which a view model hands to
 *   sockets.SocketHelper, the app's SharedPreferences, the preference store, and
 *   the Room database with its DAOs;
 * - injected activity fields: one inject method per screen in ActivityComponentImpl, called from
 *   InjectionListener;
 * - view models: one entry per view model in ViewModelComponentImpl's map, and its class in
 *   VIEW_MODEL_KEYS, which tells Hilt's view-model factory that the class is made here.
 */
public final class DaggerSingletonComponent implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

  /** The same file as the built screens' preferences (ApplicationModule's @PreferenceInfo). */
  private static final String PREFERENCE_FILE = "nisgodrive_pref";

  private static final String DATABASE_FILE = "app_database";

  /** The view models made by this graph; every other class goes to the activity's own factory. */
  private static final Map<Class<?>, Boolean> VIEW_MODEL_KEYS = new HashMap<>();

  static {
    VIEW_MODEL_KEYS.put(CheckPinViewModel.class, true);
    VIEW_MODEL_KEYS.put(LoyaltyActivationViewModel.class, true);
    VIEW_MODEL_KEYS.put(SnnpCardViewModel.class, true);
    VIEW_MODEL_KEYS.put(PrepaidViewModel.class, true);
    VIEW_MODEL_KEYS.put(ChooseMBankingViewModel.class, true);
    VIEW_MODEL_KEYS.put(OfferDetailsViewModel.class, true);
    VIEW_MODEL_KEYS.put(MapViewModel.class, true);
    VIEW_MODEL_KEYS.put(EmailActivationViewModel.class, true);
    VIEW_MODEL_KEYS.put(EmailManagementViewModel.class, true);
    VIEW_MODEL_KEYS.put(ManagementViewModel.class, true);
    VIEW_MODEL_KEYS.put(ActivationViewModel.class, true);
  }

  private final ApplicationContextModule applicationContextModule;

  private final DaggerSingletonComponent singletonC = this;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  private final Provider<AppDatabase> appDatabaseProvider;

  private DaggerSingletonComponent(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.sharedPreferencesProvider = DoubleCheck.provider(() -> context()
        .getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE));
    this.preferencesHelperProvider = DoubleCheck.provider(() -> new PreferencesHelper(sharedPreferencesProvider.get()));
    this.appDatabaseProvider = DoubleCheck.provider(() -> Room.databaseBuilder(context(), AppDatabase.class, DATABASE_FILE).build());
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public DaggerSingletonComponent build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerSingletonComponent(applicationContextModule);
    }
  }

  Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
  }

  Application application() {
    return ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule);
  }

  /** The preference store the screens and view models share. */
  public PreferencesHelper preferencesHelper() {
    return preferencesHelperProvider.get();
  }

  public AppDatabase appDatabase() {
    return appDatabaseProvider.get();
  }

  OfferDao offerDao() {
    return appDatabaseProvider.get().getOfferDao();
  }

  StationDao stationDao() {
    return appDatabaseProvider.get().getStationDao();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentImplBuilder(singletonC);
  }

  private static final class ActivityRetainedComponentImplBuilder implements ActivityRetainedComponentBuilder {
    private final DaggerSingletonComponent singletonC;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedComponentImplBuilder(DaggerSingletonComponent singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolderParam) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl(singletonC);
    }
  }

  /**
   * Lives in a view model, so it survives configuration changes. Its lifecycle is the one the
   * view model clears when the activity finishes.
   */
  private static final class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
      GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final DaggerSingletonComponent singletonC;

    private final ActivityRetainedLifecycle activityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    private ActivityRetainedComponentImpl(DaggerSingletonComponent singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentImplBuilder(singletonC);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycle;
    }
  }

  private static final class ActivityComponentImplBuilder implements ActivityComponentBuilder {
    private final DaggerSingletonComponent singletonC;

    private Activity activity;

    private ActivityComponentImplBuilder(DaggerSingletonComponent singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl(singletonC);
    }
  }

  /**
   * One per activity instance. It injects the screens and gives the activity its default view
   * model factory.
   */
  public static final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint {

    private final DaggerSingletonComponent singletonC;

    private ActivityComponentImpl(DaggerSingletonComponent singletonC) {
      this.singletonC = singletonC;
    }

    /**
     * A view model whose class is in the key set is made by the view-model component; any other
     * goes to the activity's own default factory.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          VIEW_MODEL_KEYS, new ViewModelComponentImplBuilder(singletonC));
    }

    /** NotificationsActivity has no injected fields. */
    public void injectNotificationsActivity(NotificationsActivity activity) {
    }

    public void injectCheckPinActivity(CheckPinActivity activity) {
      activity.prefs = singletonC.preferencesHelperProvider.get();
    }

    /** LoyaltyActivationActivity has no injected fields. */
    public void injectLoyaltyActivationActivity(LoyaltyActivationActivity activity) {
    }

    /** SnnpCardActivity has no injected fields. */
    public void injectSnnpCardActivity(SnnpCardActivity activity) {
    }

    public void injectPrepaidActivity(PrepaidActivity activity) {
      activity.preferences = singletonC.preferencesHelperProvider.get();
    }

    /** ChooseMBankingActivity has no injected fields. */
    public void injectChooseMBankingActivity(ChooseMBankingActivity activity) {
    }
    public void injectMyCompanyActivity(MyCompanyActivity activity) {
      activity.sharedPreferences = singletonC.preferencesHelperProvider.get();
    }
    /** OfferDetailsActivity has no injected fields. */
    public void injectOfferDetailsActivity(OfferDetailsActivity activity) {
    }

    public void injectMapActivity(MapActivity activity) {
      activity.sharedPreferences = singletonC.preferencesHelperProvider.get();
    }

    /** ChooseBillActivity has no injected fields. */
    public void injectChooseBillActivity(ChooseBillActivity activity) {
    }
    /** EmailActivationActivity has no injected fields. */
    public void injectEmailActivationActivity(EmailActivationActivity activity) {
    }

    public void injectEmailManagementActivity(EmailManagementActivity activity) {
      activity.preferences = singletonC.preferencesHelperProvider.get();
    }

    /** PhoneManagementActivity has no injected fields. */
    public void injectPhoneManagementActivity(PhoneManagementActivity activity) {
    }

    /** PhoneActivationActivity has no injected fields. */
    public void injectPhoneActivationActivity(PhoneActivationActivity activity) {
    }
  }

  private static final class ViewModelComponentImplBuilder implements ViewModelComponentBuilder {
    private final DaggerSingletonComponent singletonC;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelComponentImplBuilder(DaggerSingletonComponent singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public ViewModelComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelComponentImpl(singletonC);
    }
  }

  /**
   * One per view model that Hilt's factory makes. Its map gives each view model class a provider
   * that builds it with the dependencies its constructor declares.
   */
  private static final class ViewModelComponentImpl implements ViewModelComponent, GeneratedComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    private final DaggerSingletonComponent singletonC;

    private ViewModelComponentImpl(DaggerSingletonComponent singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
      Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
      map.put(CheckPinViewModel.class, () -> new CheckPinViewModel(singletonC.application(), singletonC.preferencesHelperProvider.get()));
      // The built app's store of the loyalty and payment cards, from its own Dagger graph.
      map.put(LoyaltyActivationViewModel.class, () -> new LoyaltyActivationViewModel(singletonC.application(), App.getDataManager()));
      map.put(SnnpCardViewModel.class, () -> new SnnpCardViewModel());
      map.put(PrepaidViewModel.class, () -> new PrepaidViewModel(singletonC.application()));
      map.put(ChooseMBankingViewModel.class, () -> new ChooseMBankingViewModel(singletonC.application()));
      map.put(OfferDetailsViewModel.class, () -> new OfferDetailsViewModel(singletonC.offerDao()));
      map.put(MapViewModel.class, () -> new MapViewModel(singletonC.stationDao()));
      map.put(EmailActivationViewModel.class, () -> new EmailActivationViewModel(singletonC.application(), singletonC.preferencesHelperProvider.get()));
      map.put(EmailManagementViewModel.class, () -> new EmailManagementViewModel(singletonC.application()));
      map.put(ManagementViewModel.class, () -> new ManagementViewModel(singletonC.application(), singletonC.preferencesHelperProvider.get()));
      map.put(ActivationViewModel.class, () -> new ActivationViewModel(singletonC.application(), singletonC.preferencesHelperProvider.get()));
      return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.emptyMap();
    }
  }
}
