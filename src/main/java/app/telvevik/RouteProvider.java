/*
 * Supplies the DeparturesPresenter interface by taking a DeparturesPresenterImpl from the injected
 * provider and passing it unchanged through FavouriteModule.bindRoute. checkNotNull throws
 * NullPointerException on a null result.
 */
package app.telvevik;

import app.departures2.DeparturesPresenter;
import app.departures2.DeparturesPresenterImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RouteProvider implements Factory<DeparturesPresenter> {
    private final FavouriteModule module;

    private final Provider<DeparturesPresenterImpl> routeProvider;

    public RouteProvider(FavouriteModule module, Provider<DeparturesPresenterImpl> routeProvider) {
        this.module = module;
        this.routeProvider = routeProvider;
    }

    public static RouteProvider create(FavouriteModule module, Provider<DeparturesPresenterImpl> routeProvider) {
        return new RouteProvider(module, routeProvider);
    }

    /**
     * Each call asks the provider for a presenter, so users of the interface and of
     * DeparturesPresenterImpl share an instance only if that provider does.
     */
    public static DeparturesPresenter provide(FavouriteModule module, Provider<DeparturesPresenterImpl> routeProvider) {
        return provideNonNull(module, routeProvider.get());
    }

    public static DeparturesPresenter provideNonNull(FavouriteModule module, DeparturesPresenterImpl departuresPresenter) {
        return Preconditions.checkNotNull(module.bindRoute(departuresPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DeparturesPresenter get() {
        return provide(module, routeProvider);
    }
}
