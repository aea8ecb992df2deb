package eu.lorvetro.nisgodrive.di.hilt;

import android.app.Activity;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Preconditions;

import eu.lorvetro.nisgodrive.activities.NotificationsActivity;

import java.util.Collections;

/**
 * The part of the Hilt graph that the Hilt-era screens call, written by hand because Hilt's
 * processor does not run. App hands this component out as its generated component. Hilt's
 * ActivityRetainedComponentManager asks it for a retained-component builder, and
 * ActivityComponentManager asks the retained component for an activity-component builder. The
 * graph binds nothing of its own: no screen here has injected fields or a Hilt view model.
 */
public final class DaggerSingletonComponent implements GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {

  private DaggerSingletonComponent() {
  }

  public static DaggerSingletonComponent create() {
    return new DaggerSingletonComponent();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedComponentImplBuilder();
  }

  private static final class ActivityRetainedComponentImplBuilder implements ActivityRetainedComponentBuilder {
    private SavedStateHandleHolder savedStateHandleHolder;

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolderParam) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolderParam);
      return this;
    }

    @Override
    public ActivityRetainedComponent build() {
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedComponentImpl();
    }
  }

  /**
   * Lives in a view model, so it survives configuration changes. Its lifecycle is the one the
   * view model clears when the activity finishes.
   */
  private static final class ActivityRetainedComponentImpl implements ActivityRetainedComponent,
      GeneratedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
    private final ActivityRetainedLifecycle activityRetainedLifecycle =
        ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityComponentImplBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return activityRetainedLifecycle;
    }
  }

  private static final class ActivityComponentImplBuilder implements ActivityComponentBuilder {
    private Activity activity;

    @Override
    public ActivityComponentBuilder activity(Activity activityParam) {
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public ActivityComponent build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityComponentImpl();
    }
  }

  /**
   * One per activity instance. It injects the screens and gives the activity its default view
   * model factory.
   */
  public static final class ActivityComponentImpl implements ActivityComponent, GeneratedComponent,
      DefaultViewModelFactories.ActivityEntryPoint {

    private ActivityComponentImpl() {
    }

    /**
     * The key set is empty because no view model is a Hilt view model, so the factory always hands
     * creation to the activity's own default factory and never asks for a view-model component
     * builder.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
          Collections.<Class<?>, Boolean>emptyMap(), null);
    }

    /** NotificationsActivity has no injected fields. */
    public void injectNotificationsActivity(NotificationsActivity activity) {
    }
  }
}
