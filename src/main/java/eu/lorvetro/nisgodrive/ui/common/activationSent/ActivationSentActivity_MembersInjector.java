/*
 * Fills ActivationSentActivity's presenter field from a provider. create wraps the provider, and
 * injectMembers takes one presenter from it and assigns it straight to the field, which is
 * package-visible for that reason.
 */
package eu.lorvetro.nisgodrive.ui.common.activationSent;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivationSentActivity_MembersInjector implements MembersInjector<ActivationSentActivity> {
    private final Provider<ActivationSentPresenter<ActivationSentMvpView>> presenterProvider;

    public ActivationSentActivity_MembersInjector(Provider<ActivationSentPresenter<ActivationSentMvpView>> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ActivationSentActivity> create(Provider<ActivationSentPresenter<ActivationSentMvpView>> presenterProvider) {
        return new ActivationSentActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ActivationSentActivity instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so it can assign a presenter the caller has already obtained without going through a
     * provider.
     */
    public static void injectPresenter(ActivationSentActivity instance, ActivationSentPresenter<ActivationSentMvpView> presenter) {
        instance.presenter = presenter;
    }
}
