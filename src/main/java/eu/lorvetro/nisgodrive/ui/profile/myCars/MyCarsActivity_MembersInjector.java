/*
 * A Dagger MembersInjector that sets MyCarsActivity's presenter field. injectMembers calls
 * presenterProvider.get() each time and passes the result to the static injectPresenter. That
 * method writes the field directly, so the field must stay non-private and in this package.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCars;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCarsActivity_MembersInjector implements MembersInjector<MyCarsActivity> {
  private final Provider<MyCarsPresenter<MyCarsMvpView>> presenterProvider;

  public MyCarsActivity_MembersInjector(
      Provider<MyCarsPresenter<MyCarsMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCarsActivity> create(
      Provider<MyCarsPresenter<MyCarsMvpView>> presenterProvider) {
    return new MyCarsActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyCarsActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyCarsActivity instance,
      MyCarsPresenter<MyCarsMvpView> presenter) {
    instance.presenter = presenter;
  }
}
