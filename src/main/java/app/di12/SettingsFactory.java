package app.di12;

import app.tickets.list.TicketsView;
import app.tickets.list.TicketsViewImpl;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Hands out TicketsView by passing through TicketsViewImpl from the supplied provider.
 */
public final class SettingsFactory implements d_2<TicketsView> {
  private final FragmentModule module;

  private final a_2<TicketsViewImpl> settingsArgsProvider;

  public SettingsFactory(FragmentModule module,
      a_2<TicketsViewImpl> settingsArgsProvider) {
    this.module = module;
    this.settingsArgsProvider = settingsArgsProvider;
  }

  @Override
  public TicketsView get() {
    return provide(module, settingsArgsProvider);
  }

  public static SettingsFactory create(FragmentModule module,
      a_2<TicketsViewImpl> settingsArgsProvider) {
    return new SettingsFactory(module, settingsArgsProvider);
  }

  /**
   * Calls the provider on every get(), so each call can produce a separate view unless that
   * provider caches.
   */
  public static TicketsView provide(FragmentModule instance,
      a_2<TicketsViewImpl> settingsArgsProvider) {
    return provideNonNull(instance, settingsArgsProvider.get());
  }

  /**
   * The module returns its argument unchanged, so the check fails only when the provider yields
   * null.
   */
  public static TicketsView provideNonNull(FragmentModule instance,
      TicketsViewImpl presentationModel) {
    return g_2.c(instance.provideSettings(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
