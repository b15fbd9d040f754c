/*
 * Dagger factory that asks ActivityModule.newPresenter for a DisruptionAdapter on each get.
 * Because newPresenter constructs a new object on every call, each get returns a new adapter
 * unless an outer scope caches it.
 */
package app.di.activity2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.disruption2.DisruptionAdapter;

public final class HostPresenterProvider implements Factory<DisruptionAdapter> {
  private final ActivityModule module;
  public HostPresenterProvider(ActivityModule module) {
    this.module = module;
  }
  public static HostPresenterProvider create(ActivityModule module) {
    return new HostPresenterProvider(module);
  }
  public static DisruptionAdapter proxyPresenter(ActivityModule instance) {
    return providePresenter(instance);
  }
  public static DisruptionAdapter providePresenter(ActivityModule module) {
    // This check cannot fail with the module shown, since newPresenter returns a constructor
    // result.
    return Preconditions.checkNotNull(module.newPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }
  @Override
  public DisruptionAdapter get() {
    return proxyPresenter(module);
  }
}
