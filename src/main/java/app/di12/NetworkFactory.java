package app.di12;

import android.content.Context;
import app.addon.filter.DateRangeFormatter;
import app.config2.FlavourProvider;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Builds a DateRangeFormatter from a context and a FlavourProvider, each taken from its own
 * provider.
 */
public final class NetworkFactory implements d_2<DateRangeFormatter> {
  private final FragmentModule module;

  private final a_2<Context> contextProvider;

  private final a_2<FlavourProvider> configProvider;

  public NetworkFactory(FragmentModule module, a_2<Context> contextProvider,
      a_2<FlavourProvider> configProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public DateRangeFormatter get() {
    return provide(module, contextProvider, configProvider);
  }

  public static NetworkFactory create(FragmentModule module,
      a_2<Context> contextProvider, a_2<FlavourProvider> configProvider) {
    return new NetworkFactory(module, contextProvider, configProvider);
  }

  /**
   * Reads the context before the config on each call. The module then creates a new
   * RefreshTimeFormatter every time.
   */
  public static DateRangeFormatter provide(FragmentModule instance,
      a_2<Context> contextProvider, a_2<FlavourProvider> configProvider) {
    return provideNonNull(instance, contextProvider.get(), configProvider.get());
  }

  /**
   * The module constructs a new object and never returns null, so in practice this check always
   * passes.
   */
  public static DateRangeFormatter provideNonNull(FragmentModule instance, Context context,
      FlavourProvider presentationModel) {
    return g_2.c(instance.provideNetwork(context, presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
