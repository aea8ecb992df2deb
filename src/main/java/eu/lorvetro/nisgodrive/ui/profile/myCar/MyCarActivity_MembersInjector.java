/*
 * Injects the presenter into MyCarActivity for Dagger. injectMembers takes one presenter from the
 * provider and writes it directly into the activity's presenter field, so that field cannot be
 * private.
 */
package eu.lorvetro.nisgodrive.ui.profile.myCar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCarActivity_MembersInjector implements MembersInjector<MyCarActivity> {
  private final Provider<MyCarPresenter<MyCarMvpView>> presenterProvider;

  public MyCarActivity_MembersInjector(Provider<MyCarPresenter<MyCarMvpView>> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyCarActivity> create(
      Provider<MyCarPresenter<MyCarMvpView>> presenterProvider) {
    return new MyCarActivity_MembersInjector(presenterProvider);}

  @Override
  public void injectMembers(MyCarActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * This is static so it can be called with a presenter obtained elsewhere, and it overwrites any
   * value already in the field.
   */
  public static void injectPresenter(MyCarActivity instance,
      MyCarPresenter<MyCarMvpView> presenter) {
    instance.presenter = presenter;
  }
}
