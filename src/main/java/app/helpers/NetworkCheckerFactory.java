/*
 * Dagger factory that builds a new NetworkChecker on every get call, taking the context from the
 * injected provider at that moment.
 */
package app.helpers;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NetworkCheckerFactory implements Factory<NetworkChecker> {
  private final Provider<Context> contextProvider;

  public NetworkCheckerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public NetworkChecker get() {
    return newInstance(contextProvider);
  }

  public static NetworkCheckerFactory create(Provider<Context> contextProvider) {
    return new NetworkCheckerFactory(contextProvider);
  }

  /**
   * The provider is resolved on each call, so each checker holds whatever context the provider
   * returns at that time.
   */
  public static NetworkChecker newInstance(Provider<Context> context) {
    return new NetworkChecker(context.get());
  }
}
