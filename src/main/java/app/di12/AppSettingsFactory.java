/*
 * Supplies a TicketsView by fetching a TicketsViewImpl from its provider and passing it to
 * AppModule.providePresentation. get(), provide and provideNonNull form a chain: the first reads
 * the fields, the second resolves the provider, the third calls the module and null-checks the
 * result.
 */
package app.di12;

import app.tickets.list.TicketsView;
import app.tickets.list.TicketsViewImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppSettingsFactory implements Factory<TicketsView> {
  private final AppModule module;

  private final Provider<TicketsViewImpl> settingsArgsProvider;

  public AppSettingsFactory(AppModule module,
      Provider<TicketsViewImpl> settingsArgsProvider) {
    this.module = module;
    this.settingsArgsProvider = settingsArgsProvider;
  }

  @Override
  public TicketsView get() {
    return provide(module, settingsArgsProvider);
  }

  public static AppSettingsFactory create(AppModule module,
      Provider<TicketsViewImpl> settingsArgsProvider) {
    return new AppSettingsFactory(module, settingsArgsProvider);
  }

  public static TicketsView provide(AppModule instance,
      Provider<TicketsViewImpl> settingsArgsProvider) {
    return provideNonNull(instance, settingsArgsProvider.get());
  }

  public static TicketsView provideNonNull(AppModule instance,
      TicketsViewImpl presentationModel) {
    // A null return from the module becomes a NullPointerException with this message instead of a
    // null injection.
    return Preconditions.checkNotNull(instance.providePresentation(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
