package app.di12;

import android.content.Context;
import app.addon.filter.DateRangeFormatter;
import app.config2.FlavourProvider;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Builds a DateRangeFormatter through AppModule.provideFlavouredStorage from a context and a
 * FlavourProvider.
 */
public final class AppNetworkFactory implements d_2<DateRangeFormatter> {
  private final AppModule module;

  private final a_2<Context> contextProvider;

  private final a_2<FlavourProvider> configProvider;

  public AppNetworkFactory(AppModule module, a_2<Context> contextProvider,
      a_2<FlavourProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DateRangeFormatter get() {
    return provide(module, contextProvider, configProvider);
  }

  public static AppNetworkFactory create(AppModule module, a_2<Context> contextProvider,
      a_2<FlavourProvider> configProvider) {
    return new AppNetworkFactory(module, contextProvider, configProvider);
  }

  /**
   * Reads the context before the config on each call. No result is cached here.
   */
  public static DateRangeFormatter provide(AppModule instance,
      a_2<Context> contextProvider, a_2<FlavourProvider> configProvider) {
    return provideNonNull(instance, contextProvider.get(), configProvider.get());
  }

  /**
   * Any null that AppModule returns fails here with the message below, not later when the
   * formatter is used.
   */
  public static DateRangeFormatter provideNonNull(AppModule instance, Context context,
      FlavourProvider presentationModel) {
    return g_2.c(instance.provideFlavouredStorage(context, presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
