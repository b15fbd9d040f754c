package app.helpers;

import android.content.Context;

import app.searchlocations.di.DaggerFactory;
import providers.DaggerProvider;

/**
 * Dagger-style factory: each get() builds a new NetworkChecker from the provider's current
 * Context.
 */
public final class NetworkCheckerFactory implements DaggerFactory<NetworkChecker> {
  private final DaggerProvider<Context> contextProvider;

  public NetworkCheckerFactory(DaggerProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override public NetworkChecker get() {
    return newInstance(contextProvider);
  }

  public static NetworkCheckerFactory create(DaggerProvider<Context> contextProvider) {
    return new NetworkCheckerFactory(contextProvider);
  }

  /**
   * The provider is resolved only at this point, not when the factory is created.
   */
  public static NetworkChecker newInstance(DaggerProvider<Context> context) {
    return new NetworkChecker(context.get());
  }
}
