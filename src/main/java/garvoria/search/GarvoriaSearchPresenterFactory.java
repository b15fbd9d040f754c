/*
 * Dagger factory that builds a new GarvoriaSearchPresenter on each get call, passing it the
 * GarvoriaView taken from the stored provider.
 */
package garvoria.search;

import dagger.internal.Factory;
import javax.inject.Provider;
import garvoria.GarvoriaView;

public final class GarvoriaSearchPresenterFactory implements Factory<GarvoriaSearchPresenter> {
    private final Provider<GarvoriaView> presenterProvider;

    public GarvoriaSearchPresenterFactory(Provider<GarvoriaView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static GarvoriaSearchPresenterFactory create(Provider<GarvoriaView> presenterProvider) {
        return new GarvoriaSearchPresenterFactory(presenterProvider);
    }

    public static GarvoriaSearchPresenter newPresenter(Provider<GarvoriaView> presenterProvider) {
        // The provider is asked when the presenter is built, not when the factory is created, so
        // each presenter gets whatever view the provider returns at that moment.
        return new GarvoriaSearchPresenter(presenterProvider.get());
    }

    @Override
    public GarvoriaSearchPresenter get() {
        return newPresenter(presenterProvider);
    }
}
