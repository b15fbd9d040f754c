/*
 * Exposes a TrainCapacityViewModel as PlannerView. Each get() takes a view model from the provider
 * and passes it through the module's bindPlannerView, which returns it unchanged, then null-checks
 * the result.
 */
package app.di14;

import app.capacity.PlannerView;
import app.capacity.TrainCapacityViewModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlannerViewFactory implements Factory<PlannerView> {
  private final FragmentModule module;

  /**
   * Queried once per get(), and this factory keeps no instance between calls.
   */
  private final Provider<TrainCapacityViewModel> screenProvider;

  public PlannerViewFactory(FragmentModule module,
      Provider<TrainCapacityViewModel> screenProvider) {
    this.module = module;
    this.screenProvider = screenProvider;
  }

  public static PlannerViewFactory create(FragmentModule module,
      Provider<TrainCapacityViewModel> screenProvider) {
    return new PlannerViewFactory(module, screenProvider);
  }

  public static PlannerView proxyProvidePlannerView(FragmentModule instance,
      TrainCapacityViewModel screen) {
    // Because the binding only returns its argument, a NullPointerException with this message
    // means the view model provider returned null.
    return Preconditions.checkNotNull(instance.bindPlannerView(screen), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public PlannerView get() {
    return provideInstance(module, screenProvider);
  }

  public static PlannerView provideInstance(FragmentModule instance,
      Provider<TrainCapacityViewModel> screenProvider) {
    return proxyProvidePlannerView(instance, screenProvider.get());
  }
}
