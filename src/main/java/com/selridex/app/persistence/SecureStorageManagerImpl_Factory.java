/*
 * Dagger factory that builds SecureStorageManagerImpl from a Context and a PersistenceAnalytics.
 * get delegates to provideInstance, which pulls a value from each provider on every call.
 * newSecureStorageManagerImpl builds the same object from values that are already resolved.
 */
package com.selridex.app.persistence;

import android.content.Context;

import com.selridex.app.persistence.analytics.PersistenceAnalytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecureStorageManagerImpl_Factory implements Factory<SecureStorageManagerImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PersistenceAnalytics> analyticsProvider;

  public SecureStorageManagerImpl_Factory(Provider<Context> contextProvider,
      Provider<PersistenceAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SecureStorageManagerImpl get() {
    // Every call constructs a new instance, because this factory does no caching. Whether callers
    // share one instance depends on how the graph wraps the factory.
    return provideInstance(contextProvider, analyticsProvider);
  }

  public static SecureStorageManagerImpl_Factory create(Provider<Context> contextProvider,
      Provider<PersistenceAnalytics> analyticsProvider) {
    return new SecureStorageManagerImpl_Factory(contextProvider, analyticsProvider);
  }

  public static SecureStorageManagerImpl newSecureStorageManagerImpl(Context context,
      PersistenceAnalytics analytics) {
    return new SecureStorageManagerImpl(context, analytics);
  }

  public static SecureStorageManagerImpl provideInstance(
      Provider<Context> contextProvider, Provider<PersistenceAnalytics> analyticsProvider) {
    return new SecureStorageManagerImpl(contextProvider.get(), analyticsProvider.get());
  }
}
