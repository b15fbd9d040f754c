/*
 * Supplies a DateRangeFormatter by passing a Context and a FlavourProvider, each resolved from its
 * own provider, to AppModule.provideFlavouredStorage. get() forwards its three fields to the
 * static provide, which resolves both providers on every call and hands the values to
 * provideNonNull for the module call and null check.
 */
package app.di12;

import android.content.Context;
import app.addon.filter.DateRangeFormatter;
import app.config2.FlavourProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppNetworkFactory implements Factory<DateRangeFormatter> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FlavourProvider> configProvider;

  public AppNetworkFactory(AppModule module, Provider<Context> contextProvider,
      Provider<FlavourProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DateRangeFormatter get() {
    return provide(module, contextProvider, configProvider);
  }

  public static AppNetworkFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<FlavourProvider> configProvider) {
    return new AppNetworkFactory(module, contextProvider, configProvider);
  }

  public static DateRangeFormatter provide(AppModule instance,
      Provider<Context> contextProvider, Provider<FlavourProvider> configProvider) {
    // Java evaluates arguments left to right, so the context provider is resolved before the
    // config provider.
    return provideNonNull(instance, contextProvider.get(), configProvider.get());
  }

  public static DateRangeFormatter provideNonNull(AppModule instance, Context context,
      FlavourProvider presentationModel) {
    // A null formatter from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideFlavouredStorage(context, presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
