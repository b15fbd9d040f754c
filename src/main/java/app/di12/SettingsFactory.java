/*
 * Supplies a TicketsView by resolving a TicketsViewImpl from its provider and passing it to
 * FragmentModule.provideSettings, which returns it unchanged as the interface. get() forwards to
 * the static provide, which resolves the provider on each call, and provideNonNull carries out the
 * module call and the null check.
 */
package app.di12;

import app.tickets.list.TicketsView;
import app.tickets.list.TicketsViewImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<TicketsView> {
  private final FragmentModule module;

  private final Provider<TicketsViewImpl> settingsArgsProvider;

  public SettingsFactory(FragmentModule module,
      Provider<TicketsViewImpl> settingsArgsProvider) {
    this.module = module;
    this.settingsArgsProvider = settingsArgsProvider;
  }

  @Override
  public TicketsView get() {
    return provide(module, settingsArgsProvider);
  }

  public static SettingsFactory create(FragmentModule module,
      Provider<TicketsViewImpl> settingsArgsProvider) {
    return new SettingsFactory(module, settingsArgsProvider);
  }

  public static TicketsView provide(FragmentModule instance,
      Provider<TicketsViewImpl> settingsArgsProvider) {
    return provideNonNull(instance, settingsArgsProvider.get());
  }

  public static TicketsView provideNonNull(FragmentModule instance,
      TicketsViewImpl presentationModel) {
    // A null from the provider passes through provideSettings and is rejected here with
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideSettings(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
