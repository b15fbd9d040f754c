/*
 * Supplies the app.dashboard2 DashboardView binding. It takes a DashboardPresentationImpl from its
 * provider and hands it to FragmentModule.provideDashboardPresentation, which returns the same
 * object typed as the interface. Nothing is cached, so each get() asks the provider again.
 */
package app.injection.fragment;

import app.dashboard2.DashboardView;
import app.dashboard2.DashboardPresentationImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * The DashboardView here is app.dashboard2's, a different type from the app.dashboard
 * DashboardView that ViewFactory supplies.
 */
public final class DashboardPresentationFactory implements Factory<DashboardView> {
  private final FragmentModule module;

  private final Provider<DashboardPresentationImpl> presentationProvider;

  public DashboardPresentationFactory(FragmentModule module,
      Provider<DashboardPresentationImpl> presentationProvider) {
    this.module = module;
    this.presentationProvider = presentationProvider;
  }

  public static DashboardPresentationFactory create(FragmentModule module,
      Provider<DashboardPresentationImpl> presentationProvider) {
    return new DashboardPresentationFactory(module, presentationProvider);
  }

  public static DashboardView provideInstance(FragmentModule module,
      Provider<DashboardPresentationImpl> presentationProvider) {
    return provideNonNull(module, presentationProvider.get());
  }

  public static DashboardView provideNonNull(FragmentModule module,
      DashboardPresentationImpl presentation) {
    // A null from the module is turned into a NullPointerException with this message rather than
    // being injected.
    return Preconditions.checkNotNull(module.provideDashboardPresentation(presentation), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DashboardView get() {
    return provideInstance(module, presentationProvider);
  }
}
