package com.selridex.app.persistence;

import android.content.Context;

import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;

import factory.DaggerFactory;

import provider.DaggerProvider;

public final class PreferencesManagerImpl_Factory implements DaggerFactory<PreferencesManagerImpl> {
  private final DaggerProvider<Context> contextProvider;

  private final DaggerProvider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider;

  private final DaggerProvider<SecureStorageManager> secureStorageManagerProvider;

  public PreferencesManagerImpl_Factory(DaggerProvider<Context> contextProvider,
      DaggerProvider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider,
      DaggerProvider<SecureStorageManager> secureStorageManagerProvider) {
    this.contextProvider = contextProvider;
    this.recentDepartureBoardChangedNotifierProvider = recentDepartureBoardChangedNotifierProvider;
    this.secureStorageManagerProvider = secureStorageManagerProvider;
  }

  @Override
  public PreferencesManagerImpl get() {
    return provideInstance(contextProvider, recentDepartureBoardChangedNotifierProvider, secureStorageManagerProvider);
  }

  public static PreferencesManagerImpl_Factory create(
      DaggerProvider<Context> contextProvider,
      DaggerProvider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider,
      DaggerProvider<SecureStorageManager> secureStorageManagerProvider) {
    return new PreferencesManagerImpl_Factory(contextProvider, recentDepartureBoardChangedNotifierProvider, secureStorageManagerProvider);
  }

  public static PreferencesManagerImpl newPreferencesManagerImpl(Context context,
      OnRecentDepartureBoardChangedNotifier onRecentDepartureBoardChangedNotifier,
      SecureStorageManager secureStorageManager) {
    return new PreferencesManagerImpl(context, onRecentDepartureBoardChangedNotifier, secureStorageManager);
  }

  public static PreferencesManagerImpl provideInstance(
      DaggerProvider<Context> contextProvider,
      DaggerProvider<OnRecentDepartureBoardChangedNotifier> recentDepartureBoardChangedNotifierProvider,
      DaggerProvider<SecureStorageManager> secureStorageManagerProvider) {
    return new PreferencesManagerImpl(contextProvider.get(), recentDepartureBoardChangedNotifierProvider.get(), secureStorageManagerProvider.get());
  }
}
