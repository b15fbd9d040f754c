/*
 * Dagger factory that builds a new BraroFenController on every get(). newInstance reads the
 * listener provider first and passes its value to the constructor. It then reads the
 * NetworkChecker provider and sets the package-private field through
 * BraroFenController_MembersInjector, so the returned controller has both. create is a static
 * alternative to the constructor.
 */
package app.tickets.wallet;

import app.googlepay.BraroFenListener;
import app.helpers.NetworkChecker;

/**
 * Builds BraroFenController with its listener, then injects the network checker.
 */
public final class BraroFenController_Factory implements dagger.internal.Factory<BraroFenController> {
  private final javax.inject.Provider<BraroFenListener> listenerProvider;

  private final javax.inject.Provider<NetworkChecker> presenterProvider;

  public BraroFenController_Factory(
      javax.inject.Provider<BraroFenListener> listenerProvider,
      javax.inject.Provider<NetworkChecker> presenterProvider) {
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BraroFenController get() {
    return newInstance(listenerProvider, presenterProvider);
  }

  public static BraroFenController newInstance(
      javax.inject.Provider<BraroFenListener> listenerProvider,
      javax.inject.Provider<NetworkChecker> presenterProvider) {
    BraroFenController instance = new BraroFenController(listenerProvider.get());
    // Field injection has to follow construction, because the constructor takes only the listener.
    BraroFenController_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static BraroFenController_Factory create(
      javax.inject.Provider<BraroFenListener> listenerProvider,
      javax.inject.Provider<NetworkChecker> presenterProvider) {
    return new BraroFenController_Factory(listenerProvider, presenterProvider);
  }
}
