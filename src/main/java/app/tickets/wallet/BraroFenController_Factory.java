package app.tickets.wallet;

import app.googlepay.BraroFenListener;
import app.helpers.NetworkChecker;

/**
 * Builds BraroFenController with its listener, then injects the network checker.
 */
public final class BraroFenController_Factory implements d10.d_2<BraroFenController> {
  private final f20.a_2<BraroFenListener> listenerProvider;

  private final f20.a_2<NetworkChecker> presenterProvider;

  public BraroFenController_Factory(
      f20.a_2<BraroFenListener> listenerProvider,
      f20.a_2<NetworkChecker> presenterProvider) {
    this.listenerProvider = listenerProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BraroFenController get() {
    return newInstance(listenerProvider, presenterProvider);
  }

  /**
   * Creates a new controller per call; presenter is set right after construction, so it is null
   * only inside the constructor.
   */
  public static BraroFenController newInstance(
      f20.a_2<BraroFenListener> listenerProvider,
      f20.a_2<NetworkChecker> presenterProvider) {
    BraroFenController instance = new BraroFenController(listenerProvider.get());
    BraroFenController_MembersInjector.injectPresenter(instance, presenterProvider.get());
    return instance;
  }

  public static BraroFenController_Factory create(
      f20.a_2<BraroFenListener> listenerProvider,
      f20.a_2<NetworkChecker> presenterProvider) {
    return new BraroFenController_Factory(listenerProvider, presenterProvider);
  }
}
