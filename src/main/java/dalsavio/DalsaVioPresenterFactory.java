/*
 * Dagger-style factory that holds an activity provider and a navigator provider and passes their
 * current values to the DalsaVioPresenter constructor.
 */
package dalsavio;

import androidx.appcompat.app.AppCompatActivity;

import busticket.GalreVanView;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new DalsaVioPresenter on every get(), taking fresh values from both providers each
 * time.
 */
public final class DalsaVioPresenterFactory implements Factory<DalsaVioPresenter> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<GalreVanView> navigatorProvider;

  public DalsaVioPresenterFactory(Provider<AppCompatActivity> activityProvider,
      Provider<GalreVanView> navigatorProvider) {
    this.activityProvider = activityProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public DalsaVioPresenter get() {
    return provideInstance(activityProvider, navigatorProvider);
  }

  /**
   * Static, so a presenter can be built from providers without a factory instance; get() delegates
   * here.
   */
  public static DalsaVioPresenter provideInstance(Provider<AppCompatActivity> activityProvider,
      Provider<GalreVanView> navigatorProvider) {
    return new DalsaVioPresenter(activityProvider.get(), navigatorProvider.get());
  }

  /**
   * Static alternative to calling the constructor.
   */
  public static DalsaVioPresenterFactory create(Provider<AppCompatActivity> activityProvider,
      Provider<GalreVanView> navigatorProvider) {
    return new DalsaVioPresenterFactory(activityProvider, navigatorProvider);
  }
}
