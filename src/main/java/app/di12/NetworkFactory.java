/*
 * Supplies a DateRangeFormatter by resolving a Context and a FlavourProvider from their providers
 * and passing both to FragmentModule.provideNetwork, which wraps them in a new
 * RefreshTimeFormatter. get(), provide and provideNonNull chain in that order, and this class
 * caches nothing, so every call builds a new formatter.
 */
package app.di12;

import android.content.Context;
import app.addon.filter.DateRangeFormatter;
import app.config2.FlavourProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkFactory implements Factory<DateRangeFormatter> {
  private final FragmentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FlavourProvider> configProvider;

  public NetworkFactory(FragmentModule module, Provider<Context> contextProvider,
      Provider<FlavourProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DateRangeFormatter get() {
    return provide(module, contextProvider, configProvider);
  }

  public static NetworkFactory create(FragmentModule module,
      Provider<Context> contextProvider, Provider<FlavourProvider> configProvider) {
    return new NetworkFactory(module, contextProvider, configProvider);
  }

  public static DateRangeFormatter provide(FragmentModule instance,
      Provider<Context> contextProvider, Provider<FlavourProvider> configProvider) {
    // Arguments evaluate left to right, so the context provider is resolved before the config
    // provider.
    return provideNonNull(instance, contextProvider.get(), configProvider.get());
  }

  public static DateRangeFormatter provideNonNull(FragmentModule instance, Context context,
      FlavourProvider presentationModel) {
    // The result comes straight from a constructor, so this check passes whenever provideNetwork
    // returns normally.
    return Preconditions.checkNotNull(instance.provideNetwork(context, presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
