/*
 * Dagger factory that builds PreferencesManagerImpl from three providers for the context,
 * departure board notifier and secure storage manager. Each get() builds a new instance, so the
 * saved place migration check runs again every time.
 */
package com.selridex.app.persistence;

import android.content.Context;

import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the providers and only calls them when get() runs, not when the factory is created.
 */
public final class PreferencesManagerImpl_Factory implements Factory<PreferencesManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider;

  private final Provider<SecureStorageManager> secureStorageManagerProvider;

  public PreferencesManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider) {
    this.contextProvider = contextProvider;
    this.recentDepartureBoardChangedNotifierProvider = recentDepartureBoardChangedNotifierProvider;
    this.secureStorageManagerProvider = secureStorageManagerProvider;
  }

  @Override
  public PreferencesManagerImpl get() {
    // Gets a fresh value from each provider and builds a new instance; the factory itself caches
    // nothing.
    return provideInstance(contextProvider, recentDepartureBoardChangedNotifierProvider, secureStorageManagerProvider);
  }

  public static PreferencesManagerImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider) {
    return new PreferencesManagerImpl_Factory(contextProvider, recentDepartureBoardChangedNotifierProvider, secureStorageManagerProvider);
  }

  /**
   * Builds directly from values already in hand, without going through providers.
   */
  public static PreferencesManagerImpl newPreferencesManagerImpl(Context context,
      OnRecentDepartureBoardChangedNotifier onRecentDepartureBoardChangedNotifier,
      SecureStorageManager secureStorageManager) {
    return new PreferencesManagerImpl(context, onRecentDepartureBoardChangedNotifier, secureStorageManager);
  }

  public static PreferencesManagerImpl provideInstance(
      Provider<Context> contextProvider,
      Provider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider,
      Provider<SecureStorageManager> secureStorageManagerProvider) {
    // Each provider is called once per instance, in constructor argument order.
    return new PreferencesManagerImpl(contextProvider.get(), recentDepartureBoardChangedNotifierProvider.get(), secureStorageManagerProvider.get());
  }
}
