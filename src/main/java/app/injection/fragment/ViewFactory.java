/*
 * Supplies the app.dashboard DashboardView, which FragmentModule.provideView answers with its
 * DashboardFragment, so every get() returns that same fragment. This differs from
 * DashboardPresentationFactory, which supplies app.dashboard2's DashboardView.
 */
package app.injection.fragment;

import app.dashboard.DashboardView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewFactory implements Factory<DashboardView> {
  private final FragmentModule module;

  public ViewFactory(FragmentModule module) {
    this.module = module;
  }

  public static ViewFactory create(FragmentModule module) {
    return new ViewFactory(module);
  }

  public static DashboardView provideInstance(FragmentModule module) {
    return provideNonNull(module);
  }

  public static DashboardView provideNonNull(FragmentModule module) {
    // Throws NullPointerException with this message if the module was built with a null fragment.
    return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DashboardView get() {
    return provideInstance(module);
  }
}
