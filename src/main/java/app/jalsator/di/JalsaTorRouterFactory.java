package app.jalsator.di;

import d10.d_2;
import d10.g_2;
import f20.a_2;
import app.jalnetec.JalsaTorPresenterView;
import app.jalnetec.TicketWalletPresenter;

/**
 * Supplies JalsaTorPresenterView by passing a wallet presenter through the module.
 */
public final class JalsaTorRouterFactory implements d_2<JalsaTorPresenterView> {
  private final JalsaTorModule module;

  private final a_2<TicketWalletPresenter> presenterProvider;

  public JalsaTorRouterFactory(
      JalsaTorModule module, a_2<TicketWalletPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static JalsaTorRouterFactory create(
      JalsaTorModule module, a_2<TicketWalletPresenter> presenterProvider) {
    return new JalsaTorRouterFactory(module, presenterProvider);
  }

  public static JalsaTorPresenterView provideInstance(
      JalsaTorModule module, a_2<TicketWalletPresenter> presenterProvider) {
    // A presenter is fetched on every get; this factory keeps no instance between calls.
    return proxyProvideRouter(module, presenterProvider.get());
  }

  public static JalsaTorPresenterView proxyProvideRouter(
      JalsaTorModule instance, TicketWalletPresenter presenter) {
    // A null from providePresenter is rejected here instead of reaching the caller.
    return g_2.c(
        instance.providePresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JalsaTorPresenterView get() {
    return provideInstance(module, presenterProvider);
  }
}
