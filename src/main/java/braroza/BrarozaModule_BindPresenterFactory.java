package braroza;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import screentracking.ScreenTracker;
import screentracking.ScreenTrackerImpl;

/**
 * Resolves ScreenTracker by passing the provider's ScreenTrackerImpl through
 * BrarozaModule.bindPresenter. A new provider call is made on each get().
 */
public final class BrarozaModule_BindPresenterFactory implements Factory<ScreenTracker> {
  private final BrarozaModule module;

  private final Provider<ScreenTrackerImpl> presenterProvider;

  public BrarozaModule_BindPresenterFactory(BrarozaModule module,
      Provider<ScreenTrackerImpl> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static BrarozaModule_BindPresenterFactory create(BrarozaModule module,
      Provider<ScreenTrackerImpl> presenterProvider) {
    return new BrarozaModule_BindPresenterFactory(module, presenterProvider);
  }

  /**
   * The provider is read first and then handed to bindPresenter, which does the null check.
   */
  public static ScreenTracker provideInstance(BrarozaModule module,
      Provider<ScreenTrackerImpl> presenterProvider) {
    return bindPresenter(module, presenterProvider.get());
  }

  public static ScreenTracker bindPresenter(BrarozaModule instance,
      ScreenTrackerImpl presenter) {
    return Preconditions.checkNotNull(instance.bindPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ScreenTracker get() {
    return provideInstance(module, presenterProvider);
  }
}
