package garvoria.search;

import factory.DaggerFactory;
import provider.DaggerProvider;
import garvoria.GarvoriaView;

/**
 * This builds a new presenter on every get, using the listener from the provider at that moment.
 */
public final class GarvoriaSearchPresenterFactory implements DaggerFactory<GarvoriaSearchPresenter> {
    private final DaggerProvider<GarvoriaView> presenterProvider;

    public GarvoriaSearchPresenterFactory(DaggerProvider<GarvoriaView> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static GarvoriaSearchPresenterFactory create(DaggerProvider<GarvoriaView> presenterProvider) {
        return new GarvoriaSearchPresenterFactory(presenterProvider);
    }

    /**
     * The provider is resolved on each call, so each presenter gets whatever listener the provider
     * currently supplies.
     */
    public static GarvoriaSearchPresenter newPresenter(DaggerProvider<GarvoriaView> presenterProvider) {
        return new GarvoriaSearchPresenter(presenterProvider.get());
    }

    @Override
    public GarvoriaSearchPresenter get() {
        return newPresenter(presenterProvider);
    }
}
