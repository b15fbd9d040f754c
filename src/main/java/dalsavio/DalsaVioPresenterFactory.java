package dalsavio;

import androidx.appcompat.app.AppCompatActivity;

import busticket.GalreVanView;
import factories.DaggerFactory;
import providers.DaggerProvider;

/**
 * Builds a new DalsaVioPresenter on every get(), taking fresh values from both providers each
 * time.
 */
public final class DalsaVioPresenterFactory implements DaggerFactory<DalsaVioPresenter> {
  private final DaggerProvider<AppCompatActivity> activityProvider;

  private final DaggerProvider<GalreVanView> navigatorProvider;

  public DalsaVioPresenterFactory(DaggerProvider<AppCompatActivity> activityProvider,
      DaggerProvider<GalreVanView> navigatorProvider) {
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DalsaVioPresenter get() {
    return provideInstance(activityProvider, navigatorProvider);
  }

  /**
   * Builds the presenter directly from providers, without needing a factory instance.
   */
  public static DalsaVioPresenter provideInstance(DaggerProvider<AppCompatActivity> activityProvider,
      DaggerProvider<GalreVanView> navigatorProvider) {
    return new DalsaVioPresenter(activityProvider.get(), navigatorProvider.get());
  }

  public static DalsaVioPresenterFactory create(DaggerProvider<AppCompatActivity> activityProvider,
      DaggerProvider<GalreVanView> navigatorProvider) {
    return new DalsaVioPresenterFactory(activityProvider, navigatorProvider);
  }
}
