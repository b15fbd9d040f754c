/*
 * Dagger factory for RoutePlanPresenter. On each get() it takes a RoutePlanPresenterImpl from
 * routePlanPresenterProvider and passes it through FragmentModule.bindRoutePlanPresenter. That
 * method returns the same object typed as the interface, so consumers depend on the interface
 * while receiving the impl.
 */
package app.di.fragment5;

import javax.inject.Provider;

import app.planroute.RoutePlanPresenter;
import app.planroute.RoutePlanPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoutePlanPresenterProvider implements Factory<RoutePlanPresenter> {
  private final FragmentModule module;
  private final Provider<RoutePlanPresenterImpl> routePlanPresenterProvider;

  public RoutePlanPresenterProvider(FragmentModule module, Provider<RoutePlanPresenterImpl> routePlanPresenterProvider) {
    this.module = module;
    this.routePlanPresenterProvider = routePlanPresenterProvider;
  }

  public static RoutePlanPresenterProvider create(FragmentModule fragmentModule, Provider<RoutePlanPresenterImpl> routePlanPresenterProvider) {
    return new RoutePlanPresenterProvider(fragmentModule, routePlanPresenterProvider);
  }

  public static RoutePlanPresenter provideInstance(FragmentModule fragmentModule, Provider<RoutePlanPresenterImpl> routePlanPresenterProvider) {
    // The presenter is fetched once for each call, and the provider's binding decides whether
    // callers share one presenter.
    return provide(fragmentModule, routePlanPresenterProvider.get());
  }

  public static RoutePlanPresenter provide(FragmentModule fragmentModule, RoutePlanPresenterImpl routePlanPresenter) {
    // bindRoutePlanPresenter returns its argument unchanged, so this throws a NullPointerException
    // with this message only when the provider gave null.
    return Preconditions.checkNotNull(fragmentModule.bindRoutePlanPresenter(routePlanPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RoutePlanPresenter get() {
    return provideInstance(module, routePlanPresenterProvider);
  }
}
