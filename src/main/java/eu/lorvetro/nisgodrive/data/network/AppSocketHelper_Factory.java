/*
 * Dagger factory for AppSocketHelper: each get() asks the injected provider for a Token and passes
 * it to a new helper, so the token is read when a helper is built, not when the factory is
 * created.
 */
package eu.lorvetro.nisgodrive.data.network;

import dagger.internal.Factory;

import eu.lorvetro.nisgodrive.data.dto.token.Token;

import javax.inject.Provider;

public final class AppSocketHelper_Factory implements Factory<AppSocketHelper> {
  private final Provider<Token> accessTokenProvider;

  public AppSocketHelper_Factory(Provider<Token> accessTokenProvider) {
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public AppSocketHelper get() {
    // A provider that returns a newer Token affects only helpers built after it changes.
    return newInstance(accessTokenProvider.get());
  }

  public static AppSocketHelper_Factory create(Provider<Token> accessTokenProvider) {
    return new AppSocketHelper_Factory(accessTokenProvider);
  }

  public static AppSocketHelper newInstance(Token accessToken) {
    return new AppSocketHelper(accessToken);
  }
}
