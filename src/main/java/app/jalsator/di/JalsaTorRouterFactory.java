/*
 * Produces a JalsaTorPresenterView on each get: provideInstance takes a TicketWalletPresenter from
 * presenterProvider, and proxyProvideRouter hands it to JalsaTorModule.providePresenter, whose
 * result must be non-null.
 */
package app.jalsator.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.jalnetec.JalsaTorPresenterView;
import app.jalnetec.TicketWalletPresenter;

/**
 * Supplies JalsaTorPresenterView by passing a wallet presenter through the module.
 */
public final class JalsaTorRouterFactory implements Factory<JalsaTorPresenterView> {
  private final JalsaTorModule module;

  /**
   * Queried once per get and never in the constructor, so a presenter is only obtained when a view
   * is requested.
   */
  private final Provider<TicketWalletPresenter> presenterProvider;

  public JalsaTorRouterFactory(
      JalsaTorModule module, Provider<TicketWalletPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static JalsaTorRouterFactory create(
      JalsaTorModule module, Provider<TicketWalletPresenter> presenterProvider) {
    return new JalsaTorRouterFactory(module, presenterProvider);
  }

  public static JalsaTorPresenterView provideInstance(
      JalsaTorModule module, Provider<TicketWalletPresenter> presenterProvider) {
    return proxyProvideRouter(module, presenterProvider.get());
  }

  public static JalsaTorPresenterView proxyProvideRouter(
      JalsaTorModule instance, TicketWalletPresenter presenter) {
    // A null from providePresenter raises a NullPointerException with the message below instead of
    // being returned.
    return Preconditions.checkNotNull(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JalsaTorPresenterView get() {
    return provideInstance(module, presenterProvider);
  }
}
