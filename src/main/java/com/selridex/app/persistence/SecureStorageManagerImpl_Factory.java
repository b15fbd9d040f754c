package com.selridex.app.persistence;

import android.content.Context;

import com.selridex.app.persistence.analytics.PersistenceAnalytics;

import d10.d_2;

import f20.a_2;

/**
 * Dependency-injection factory; each get() builds a new SecureStorageManagerImpl and does not
 * cache it.
 */
public final class SecureStorageManagerImpl_Factory implements d_2<SecureStorageManagerImpl> {
  private final a_2<Context> contextProvider;

  private final a_2<PersistenceAnalytics> analyticsProvider;

  public SecureStorageManagerImpl_Factory(a_2<Context> contextProvider,
      a_2<PersistenceAnalytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SecureStorageManagerImpl get() {
    return provideInstance(contextProvider, analyticsProvider);
  }

  public static SecureStorageManagerImpl_Factory create(a_2<Context> contextProvider,
      a_2<PersistenceAnalytics> analyticsProvider) {
    return new SecureStorageManagerImpl_Factory(contextProvider, analyticsProvider);
  }

  public static SecureStorageManagerImpl newSecureStorageManagerImpl(Context context,
      PersistenceAnalytics analytics) {
    return new SecureStorageManagerImpl(context, analytics);
  }

  /**
   * Resolves both providers at call time, so each call takes whatever Context and analytics
   * instance the providers currently supply.
   */
  public static SecureStorageManagerImpl provideInstance(
      a_2<Context> contextProvider, a_2<PersistenceAnalytics> analyticsProvider) {
    return new SecureStorageManagerImpl(contextProvider.get(), analyticsProvider.get());
  }
}
