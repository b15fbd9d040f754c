/*
 * Dagger factory for ContentView: each get takes a ContentPresenter from routeProvider and passes
 * it through HostModule.bindRoute, which returns the same object as its view interface. proxyRoute
 * resolves the provider, and provideRoute applies the null check.
 */
package app.di.ticketing;

import app.ui.content.ContentPresenter;
import app.ui.content.ContentView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteProvider implements Factory<ContentView> {
  private final HostModule module;
  private final Provider<ContentPresenter> routeProvider;
  public RouteProvider(HostModule module,
                           Provider<ContentPresenter> routeProvider) {
    this.module = module;
    this.routeProvider = routeProvider;
  }
  public static RouteProvider create(HostModule module,
                                         Provider<ContentPresenter> routeProvider) {
    return new RouteProvider(module, routeProvider);
  }
  public static ContentView proxyRoute(HostModule instance,
                                                  Provider<ContentPresenter> routeProvider) {
    // routeProvider is resolved once per call, before the module is consulted.
    return provideRoute(instance, routeProvider.get());
  }
  public static ContentView provideRoute(HostModule module,
                                                    ContentPresenter route) {
    // Throws NullPointerException only if routeProvider supplied null, since bindRoute returns its
    // input.
    return Preconditions.checkNotNull(module.bindRoute(route), "Cannot return null from a non-@Nullable @Provides method");
  }
  @Override
  public ContentView get() {
    return proxyRoute(module, routeProvider);
  }
}
