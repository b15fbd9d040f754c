/*
 * Supplies PersistenceAnalytics by taking a PersistenceAnalyticsImpl from its provider and handing
 * it to AppModule.providePersistenceAnalytics. get calls the static provide, which resolves the
 * provider and forwards to proxyProvide. That method rejects a null module result with
 * NullPointerException.
 */
package app.di11;

import com.selridex.app.persistence.analytics.PersistenceAnalytics;
import com.selridex.app.persistence.analytics.PersistenceAnalyticsImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesAnalyticsFactory 
    implements Factory<PersistenceAnalytics> {
  private final AppModule component;

  private final Provider<PersistenceAnalyticsImpl> implProvider;

  public ProvidesAnalyticsFactory(
      AppModule component, 
      Provider<PersistenceAnalyticsImpl> implProvider) {  
    this.component = component;     
    this.implProvider = implProvider;
  }

  @Override
  public PersistenceAnalytics get() {
    return provide(component, implProvider);  
  }

  public static PersistenceAnalytics proxyProvide(AppModule instance,
      PersistenceAnalyticsImpl impl) {
    return Preconditions.checkNotNull(instance.providePersistenceAnalytics(impl), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesAnalyticsFactory create(AppModule component,
      Provider<PersistenceAnalyticsImpl> implProvider) {
    return new ProvidesAnalyticsFactory(component, implProvider);
  }

  public static PersistenceAnalytics provide(AppModule component,
      Provider<PersistenceAnalyticsImpl> implProvider) {
    // Each call asks implProvider for an instance, and reuse of one PersistenceAnalyticsImpl
    // depends on the provider's scoping, not on this factory.
    return proxyProvide(component, implProvider.get());
  }
}
