/*
 * Supplies a QuickPlanTracker for dependency injection: get takes a QuickPlanTrackerImpl from the
 * provider and gives it to SearchSavedPlacesModule.providePresenter, which returns that same
 * object. The static create and provideInstance methods expose these steps without a factory
 * instance. The provider is queried on every get, so sharing follows its scope.
 */
package dravetra;

import analytics.quickplan.QuickPlanTracker;
import analytics.quickplan.QuickPlanTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PresenterFactory implements Factory<QuickPlanTracker> {
  private final SearchSavedPlacesModule module;
  private final Provider<QuickPlanTrackerImpl> provider;

  public PresenterFactory(SearchSavedPlacesModule module,
                          Provider<QuickPlanTrackerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static PresenterFactory create(SearchSavedPlacesModule module,
                                        Provider<QuickPlanTrackerImpl> provider) {
    return new PresenterFactory(module, provider);
  }

  public static QuickPlanTracker provideInstanceFromProvider(SearchSavedPlacesModule module,
                                                             Provider<QuickPlanTrackerImpl> provider) {
    return provideInstance(module, provider.get());
  }

  public static QuickPlanTracker provideInstance(SearchSavedPlacesModule module,
                                                 QuickPlanTrackerImpl instance) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module ever
    // yields null.
    return Preconditions.checkNotNull(module.providePresenter(instance), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public QuickPlanTracker get() {
    return provideInstanceFromProvider(module, provider);
  }
}
