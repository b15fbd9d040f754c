/*
 * Supplies StationsView by taking a StationsPresenter from its provider and passing it to
 * JourneySearchFragmentModule.bindFeature, which in the shown module returns that same presenter
 * upcast to the view type. The view and the presenter are therefore one object for each get()
 * call. Each get() fetches the presenter again through provider.get(), and a null result from the
 * module is rejected by provideChecked.
 */
package app.di11;

import app.journey.stations.StationsPresenter;
import app.journey.stations.StationsView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureBinderFactory implements Factory<StationsView> {
  private final JourneySearchFragmentModule module;

  private final Provider<StationsPresenter> provider;

  public FeatureBinderFactory(JourneySearchFragmentModule module, Provider<StationsPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationsView get() {
    return provide(module, provider);
  }

  public static FeatureBinderFactory create(JourneySearchFragmentModule module,
      Provider<StationsPresenter> provider) {
    return new FeatureBinderFactory(module, provider);
  }

  public static StationsView provide(JourneySearchFragmentModule instance,
      Provider<StationsPresenter> provider) {
    return provideChecked(instance, provider.get());
  }

  public static StationsView provideChecked(JourneySearchFragmentModule instance, StationsPresenter provider) {
    return Preconditions.checkNotNull(instance.bindFeature(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
