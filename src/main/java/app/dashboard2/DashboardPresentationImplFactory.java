package app.dashboard2;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;
import com.squareup.picasso.Picasso;

import config.ConfigManager2;
import factory.DaggerFactory;
import navigation.DashboardNavigator;
import provider.DaggerProvider;

/**
 * Dagger factory that builds a new DashboardPresentationImpl on each get. It is not cached as a
 * singleton.
 */
public final class DashboardPresentationImplFactory implements DaggerFactory<DashboardPresentationImpl> {
  private final DaggerProvider<PreferencesManager> preferencesProvider;

  private final DaggerProvider<SecureStorageManager> storageProvider;

  private final DaggerProvider<ConfigManager2> displayConfigProvider;

  private final DaggerProvider<SavedPlacesAdapter> savedPlacesAdapterProvider;

  private final DaggerProvider<SavedStopsAdapter> favouritesAdapterProvider;

  private final DaggerProvider<SavedBusRoutesAdapter> busRoutesAdapterProvider;

  private final DaggerProvider<RecentSearchesAdapter> recentSearchesAdapterProvider;

  private final DaggerProvider<DashboardNavigator> navigatorProvider;

  private final DaggerProvider<Picasso> picassoProvider;

  public DashboardPresentationImplFactory(
      DaggerProvider<PreferencesManager> preferencesProvider,
      DaggerProvider<SecureStorageManager> storageProvider,
      DaggerProvider<ConfigManager2> displayConfigProvider,
      DaggerProvider<SavedPlacesAdapter> savedPlacesAdapterProvider,
      DaggerProvider<SavedStopsAdapter> favouritesAdapterProvider,
      DaggerProvider<SavedBusRoutesAdapter> busRoutesAdapterProvider,
      DaggerProvider<RecentSearchesAdapter> recentSearchesAdapterProvider,
      DaggerProvider<DashboardNavigator> navigatorProvider,
      DaggerProvider<Picasso> picassoProvider) {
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
    // Passes the providers themselves. newInstance resolves each one once, in constructor order.
    return newInstance(preferencesProvider, storageProvider, displayConfigProvider, savedPlacesAdapterProvider, favouritesAdapterProvider, busRoutesAdapterProvider, recentSearchesAdapterProvider, navigatorProvider, picassoProvider);
  }

  /**
   * Static entry point that wraps the nine providers. Their order must match the constructor
   * parameters, because several share types with neighbours.
   */
  public static DashboardPresentationImplFactory create(
      DaggerProvider<PreferencesManager> preferencesProvider,
      DaggerProvider<SecureStorageManager> storageProvider,
      DaggerProvider<ConfigManager2> displayConfigProvider,
      DaggerProvider<SavedPlacesAdapter> savedPlacesAdapterProvider,
      DaggerProvider<SavedStopsAdapter> favouritesAdapterProvider,
      DaggerProvider<SavedBusRoutesAdapter> busRoutesAdapterProvider,
      DaggerProvider<RecentSearchesAdapter> recentSearchesAdapterProvider,
      DaggerProvider<DashboardNavigator> navigatorProvider,
      DaggerProvider<Picasso> picassoProvider) {
    return new DashboardPresentationImplFactory(preferencesProvider, storageProvider, displayConfigProvider, savedPlacesAdapterProvider, favouritesAdapterProvider, busRoutesAdapterProvider, recentSearchesAdapterProvider, navigatorProvider, picassoProvider);
  }

  /**
   * Calls get on every provider. Note that the storage provider goes to the second constructor
   * parameter and the config provider to the third.
   */
  public static DashboardPresentationImpl newInstance(
      DaggerProvider<PreferencesManager> preferencesProvider,
      DaggerProvider<SecureStorageManager> storageProvider,
      DaggerProvider<ConfigManager2> displayConfigProvider,
      DaggerProvider<SavedPlacesAdapter> savedPlacesAdapterProvider,
      DaggerProvider<SavedStopsAdapter> favouritesAdapterProvider,
      DaggerProvider<SavedBusRoutesAdapter> busRoutesAdapterProvider,
      DaggerProvider<RecentSearchesAdapter> recentSearchesAdapterProvider,
      DaggerProvider<DashboardNavigator> navigatorProvider, DaggerProvider<Picasso> picassoProvider) {
    // Each get may build a new dependency, depending on how that provider is scoped.
    return new DashboardPresentationImpl(preferencesProvider.get(), storageProvider.get(), displayConfigProvider.get(), savedPlacesAdapterProvider.get(), favouritesAdapterProvider.get(), busRoutesAdapterProvider.get(), recentSearchesAdapterProvider.get(), navigatorProvider.get(), picassoProvider.get());
  }
}
