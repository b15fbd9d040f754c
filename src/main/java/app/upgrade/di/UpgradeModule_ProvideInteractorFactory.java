/*
 * Factory that produces an UpgradeNavigator by resolving an UpgradePresenter through its provider
 * on each get and handing it to the module's providePresenter. The static create, provideInstance
 * and proxyProvide methods let wiring code build the factory or skip the provider step.
 */
package app.upgrade.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import app.upgrade.UpgradeNavigator;
import app.upgrade.UpgradePresenter;

public final class UpgradeModule_ProvideInteractorFactory implements Factory<UpgradeNavigator> {
  private final UpgradeModule module;

  private final Provider<UpgradePresenter> paramsProvider;

  public UpgradeModule_ProvideInteractorFactory(UpgradeModule module,
      Provider<UpgradePresenter> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public UpgradeNavigator get() {
    return provideInstance(module, paramsProvider);
  }

  public static UpgradeModule_ProvideInteractorFactory create(UpgradeModule module,
      Provider<UpgradePresenter> paramsProvider) {
    return new UpgradeModule_ProvideInteractorFactory(module, paramsProvider);
  }

  public static UpgradeNavigator provideInstance(UpgradeModule module,
      Provider<UpgradePresenter> paramsProvider) {
    // The provider is queried once per call, so its scoping decides whether navigators share one
    // UpgradePresenter.
    return proxyProvide(module, paramsProvider.get());
  }

  public static UpgradeNavigator proxyProvide(UpgradeModule instance, UpgradePresenter params) {
    // A null from providePresenter raises NullPointerException with this message.
    return Preconditions.checkNotNull(instance.providePresenter(params), "Cannot return null from a non-@Nullable @Provides method");
  }
}
