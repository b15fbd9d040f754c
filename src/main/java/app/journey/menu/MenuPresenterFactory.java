/*
 * Builds a new MenuPresenter on every get() by resolving one MoreTabView, one MenuAdapter and one
 * Activity from their providers and passing them to the constructor. It holds no instance, so any
 * sharing comes from the providers' own scoping. The Activity it yields must be an
 * AppCompatActivity, because the constructor casts it.
 */
package app.journey.menu;

import android.app.Activity;

import app.more.MoreTabView;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MenuPresenterFactory implements Factory<MenuPresenter> {
  private final Provider<MoreTabView> navigatorProvider;

  private final Provider<MenuAdapter> adapterProvider;

  private final Provider<Activity> activityProvider;

  public MenuPresenterFactory(Provider<MoreTabView> navigatorProvider,
      Provider<MenuAdapter> adapterProvider, Provider<Activity> activityProvider) {
    this.navigatorProvider = navigatorProvider;
    this.adapterProvider = adapterProvider;
    this.activityProvider = activityProvider;
  }

  public static MenuPresenterFactory create(Provider<MoreTabView> navigatorProvider,
      Provider<MenuAdapter> adapterProvider, Provider<Activity> activityProvider) {
    return new MenuPresenterFactory(navigatorProvider, adapterProvider, activityProvider);
  }

  public static MenuPresenter newInstance(Provider<MoreTabView> navigatorProvider,
      Provider<MenuAdapter> adapterProvider, Provider<Activity> activityProvider) {
    // Providers are resolved in argument order: navigator, then adapter, then activity.
    return new MenuPresenter(navigatorProvider.get(), adapterProvider.get(), activityProvider.get());
  }

  @Override
  public MenuPresenter get() {
    return newInstance(navigatorProvider, adapterProvider, activityProvider);
  }
}
