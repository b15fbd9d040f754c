package app.di11;

import app.journey.stations.StationsPresenter;
import app.journey.stations.StationsView;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Factory that exposes the StationsPresenter as a StationsView through the module's binding.
 */
public final class FeatureBinderFactory implements d_2<StationsView> {
  private final ActivityModule2 module;

  private final a_2<StationsPresenter> provider;

  public FeatureBinderFactory(ActivityModule2 module, a_2<StationsPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public StationsView get() {
    return provide(module, provider);
  }

  public static FeatureBinderFactory create(ActivityModule2 module,
      a_2<StationsPresenter> provider) {
    return new FeatureBinderFactory(module, provider);
  }

  public static StationsView provide(ActivityModule2 instance,
      a_2<StationsPresenter> provider) {
    // The presenter is resolved from the provider on each call, so scoping follows that provider.
    return provideChecked(instance, provider.get());
  }

  public static StationsView provideChecked(ActivityModule2 instance, StationsPresenter provider) {
    // bindFeature returns its argument, so a null here means the provider produced null.
    return g_2.c(instance.bindFeature(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
