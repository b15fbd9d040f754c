package app.di12;

import app.tickets.list.TicketsView;
import app.tickets.list.TicketsViewImpl;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Hands out TicketsView through AppModule.providePresentation, using TicketsViewImpl from the
 * supplied provider.
 */
public final class AppSettingsFactory implements d_2<TicketsView> {
  private final AppModule module;

  private final a_2<TicketsViewImpl> settingsArgsProvider;

  public AppSettingsFactory(AppModule module,
      a_2<TicketsViewImpl> settingsArgsProvider) {
    this.module = module;
    this.settingsArgsProvider = settingsArgsProvider;
  }

  @Override
  public TicketsView get() {
    return provide(module, settingsArgsProvider);
  }

  public static AppSettingsFactory create(AppModule module,
      a_2<TicketsViewImpl> settingsArgsProvider) {
    return new AppSettingsFactory(module, settingsArgsProvider);
  }

  /**
   * Gets a view implementation from the provider on every call.
   */
  public static TicketsView provide(AppModule instance,
      a_2<TicketsViewImpl> settingsArgsProvider) {
    return provideNonNull(instance, settingsArgsProvider.get());
  }

  /**
   * The null check applies to the module's result for the given implementation.
   */
  public static TicketsView provideNonNull(AppModule instance,
      TicketsViewImpl presentationModel) {
    return g_2.c(instance.providePresentation(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
