/*
 * Dagger factory that supplies the BrowserLauncher binding by calling
 * AppModule.provideFeatureSwitches() and rejecting a null result. get() delegates to the static
 * provide, which delegates to provideChecked, so the static methods give the same value without a
 * factory instance.
 */
package app.di11;

import app.dialog.BrowserLauncher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowserLauncherFactory implements Factory<BrowserLauncher> {
  private final AppModule module;
  public BrowserLauncherFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public BrowserLauncher get() {
    return provide(module);
  }

  public static BrowserLauncherFactory create(AppModule module) {
    return new BrowserLauncherFactory(module);
  }

  public static BrowserLauncher provide(AppModule instance) {
    return provideChecked(instance);
  }

  public static BrowserLauncher provideChecked(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideFeatureSwitches(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
