/*
 * Supplies a QuickPlanTracker by resolving a QuickPlanTrackerImpl and passing it through
 * SavedPlacesModule.bindRouter, which hands the same object back under the interface type. The
 * implementation is looked up once per get(), so any sharing between callers comes from its
 * provider.
 */
package soldalix;

import analytics.quickplan.QuickPlanTracker;
import analytics.quickplan.QuickPlanTrackerImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SavedPlacesRouterFactory implements Factory<QuickPlanTracker> {
  private final SavedPlacesModule module;

  private final Provider<QuickPlanTrackerImpl> provider;

  public SavedPlacesRouterFactory(SavedPlacesModule module,
      Provider<QuickPlanTrackerImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public QuickPlanTracker get() {
    return provideFromModule(module, provider);
  }

  public static SavedPlacesRouterFactory create(SavedPlacesModule module,
      Provider<QuickPlanTrackerImpl> provider) {
    return new SavedPlacesRouterFactory(module, provider);
  }

  public static QuickPlanTracker provideFromModule(SavedPlacesModule instance,
      Provider<QuickPlanTrackerImpl> provider) {
    return provideInstance(instance, provider.get());
  }

  public static QuickPlanTracker provideInstance(SavedPlacesModule instance,
      QuickPlanTrackerImpl router) {
    // Since bindRouter returns its argument in the module shown, a NullPointerException with this
    // message arises only if the provider yields null.
    return Preconditions.checkNotNull(instance.bindRouter(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
