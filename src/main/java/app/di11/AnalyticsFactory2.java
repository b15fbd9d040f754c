package app.di11;

import app.dialog.BrowserLauncher;
import d10.d_2;
import d10.g_2;

/**
 * Factory for BrowserLauncher, taken from the module's provideFeatureSwitches method.
 */
public final class AnalyticsFactory2 implements d_2<BrowserLauncher> {
  private final AppModule module;
  public AnalyticsFactory2(AppModule module) {
    this.module = module;
  }

  @Override
  public BrowserLauncher get() {
    return provide(module);
  }

  public static AnalyticsFactory2 create(AppModule module) {
    return new AnalyticsFactory2(module);
  }

  public static BrowserLauncher provide(AppModule instance) {
    return provideChecked(instance);
  }

  public static BrowserLauncher provideChecked(AppModule instance) {
    // A null from provideFeatureSwitches is rejected with the message below.
    return g_2.c(instance.provideFeatureSwitches(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
