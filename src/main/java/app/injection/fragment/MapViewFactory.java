/*
 * Supplies MapView by taking a MapPresenter from mapPresenterProvider and passing it to
 * FragmentModule.provideMapView, which returns it unchanged. That method is protected, and this
 * class can call it only because it sits in the same package. A null result becomes a
 * NullPointerException.
 */
package app.injection.fragment;

import app.map.presenter.MapPresenter;
import app.map.presenter.MapView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes MapPresenter as MapView; a presenter is resolved on every get().
 */
public final class MapViewFactory implements Factory<MapView> {
  private final FragmentModule module;

  private final Provider<MapPresenter> mapPresenterProvider;

  public MapViewFactory(FragmentModule module, Provider<MapPresenter> mapPresenterProvider) {
    this.module = module;
    this.mapPresenterProvider = mapPresenterProvider;
  }

  public static MapViewFactory create(FragmentModule module, Provider<MapPresenter> mapPresenterProvider) {
    return new MapViewFactory(module, mapPresenterProvider);
  }

  /**
   * Static form of get(). It resolves the presenter first and then hands it to provideNonNull, so
   * any exception from the provider escapes before the module is touched.
   */
  public static MapView provideInstance(FragmentModule module,
      Provider<MapPresenter> mapPresenterProvider) {
    return provideNonNull(module, mapPresenterProvider.get());
  }

  public static MapView provideNonNull(FragmentModule module, MapPresenter mapPresenter) {
    return Preconditions.checkNotNull(module.provideMapView(mapPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MapView get() {
    return provideInstance(module, mapPresenterProvider);
  }
}
