/*
 * Creates DashboardPresentationImpl objects for Dagger from nine providers. create wraps the
 * providers in a factory, and each get() passes them to newInstance, which resolves every provider
 * afresh and hands the results to the constructor in its parameter order.
 */
package app.dashboard2;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;
import com.squareup.picasso.Picasso;

import config.ConfigManager;
import dagger.internal.Factory;
import app.dashboard.DashboardView;
import javax.inject.Provider;

/**
 * Keeps providers rather than values, so nothing is resolved until get() is called.
 */
public final class DashboardPresentationImplFactory implements Factory<DashboardPresentationImpl> {
  private final Provider<PreferencesManager> preferencesProvider;

  private final Provider<SecureStorageManager> storageProvider;

  private final Provider<ConfigManager> displayConfigProvider;

  private final Provider<SavedPlacesAdapter> savedPlacesAdapterProvider;

  private final Provider<SavedStopsAdapter> favouritesAdapterProvider;

  private final Provider<SavedBusRoutesAdapter> busRoutesAdapterProvider;

  private final Provider<RecentSearchesAdapter> recentSearchesAdapterProvider;

  /**
   * Uses the imported app.dashboard.DashboardView, which shadows the same-named app.dashboard2
   * type and matches the constructor's navigator parameter.
   */
  private final Provider<DashboardView> navigatorProvider;

  private final Provider<Picasso> picassoProvider;

  public DashboardPresentationImplFactory(
      Provider<PreferencesManager> preferencesProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<ConfigManager> displayConfigProvider,
      Provider<SavedPlacesAdapter> savedPlacesAdapterProvider,
      Provider<SavedStopsAdapter> favouritesAdapterProvider,
      Provider<SavedBusRoutesAdapter> busRoutesAdapterProvider,
      Provider<RecentSearchesAdapter> recentSearchesAdapterProvider,
      Provider<DashboardView> navigatorProvider,
      Provider<Picasso> picassoProvider) {
    this.preferencesProvider = preferencesProvider;
    this.storageProvider = storageProvider;
    this.displayConfigProvider = displayConfigProvider;
    this.savedPlacesAdapterProvider = savedPlacesAdapterProvider;
    this.favouritesAdapterProvider = favouritesAdapterProvider;
    this.busRoutesAdapterProvider = busRoutesAdapterProvider;
    this.recentSearchesAdapterProvider = recentSearchesAdapterProvider;
    this.navigatorProvider = navigatorProvider;
    this.picassoProvider = picassoProvider;
  }

  @Override
  public DashboardPresentationImpl get() {
    // Every call resolves all nine providers again, so whether dependencies are shared between
    // instances depends on how those providers are scoped.
    return newInstance(preferencesProvider, storageProvider, displayConfigProvider, savedPlacesAdapterProvider, favouritesAdapterProvider, busRoutesAdapterProvider, recentSearchesAdapterProvider, navigatorProvider, picassoProvider);
  }

  public static DashboardPresentationImplFactory create(
      Provider<PreferencesManager> preferencesProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<ConfigManager> displayConfigProvider,
      Provider<SavedPlacesAdapter> savedPlacesAdapterProvider,
      Provider<SavedStopsAdapter> favouritesAdapterProvider,
      Provider<SavedBusRoutesAdapter> busRoutesAdapterProvider,
      Provider<RecentSearchesAdapter> recentSearchesAdapterProvider,
      Provider<DashboardView> navigatorProvider,
      Provider<Picasso> picassoProvider) {
    // Only stores the providers; no dependency is requested until get().
    return new DashboardPresentationImplFactory(preferencesProvider, storageProvider, displayConfigProvider, savedPlacesAdapterProvider, favouritesAdapterProvider, busRoutesAdapterProvider, recentSearchesAdapterProvider, navigatorProvider, picassoProvider);
  }

  public static DashboardPresentationImpl newInstance(
      Provider<PreferencesManager> preferencesProvider,
      Provider<SecureStorageManager> storageProvider,
      Provider<ConfigManager> displayConfigProvider,
      Provider<SavedPlacesAdapter> savedPlacesAdapterProvider,
      Provider<SavedStopsAdapter> favouritesAdapterProvider,
      Provider<SavedBusRoutesAdapter> busRoutesAdapterProvider,
      Provider<RecentSearchesAdapter> recentSearchesAdapterProvider,
      Provider<DashboardView> navigatorProvider, Provider<Picasso> picassoProvider) {
    // The resolved values are passed in the constructor's order: preferences, secure storage,
    // config, the four adapters, navigator, then Picasso.
    return new DashboardPresentationImpl(preferencesProvider.get(), storageProvider.get(), displayConfigProvider.get(), savedPlacesAdapterProvider.get(), favouritesAdapterProvider.get(), busRoutesAdapterProvider.get(), recentSearchesAdapterProvider.get(), navigatorProvider.get(), picassoProvider.get());
  }
}
