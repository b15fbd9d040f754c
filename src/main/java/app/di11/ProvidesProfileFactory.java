/*
 * Supplies AnalyticsTracker by fetching an AnalyticsTracker from profileProvider and passing it
 * through AppModule.provideAnalyticsTracker, which returns the final tracker. get forwards to the
 * static provide, which resolves the provider and calls proxyProvide. proxyProvide rejects a null
 * result with NullPointerException.
 */
package app.di11;

import app.analytics6.AnalyticsTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesProfileFactory 
    implements Factory<AnalyticsTracker> {
  private final AppModule component;

  /**
   * Yields the AnalyticsTracker passed in as trackerImpl, and if it were this same factory, get
   * would call itself until a StackOverflowError.
   */
  private final Provider<AnalyticsTracker> profileProvider;

  public ProvidesProfileFactory(
      AppModule component, 
      Provider<AnalyticsTracker> profileProvider) {  
    this.component = component;     
    this.profileProvider = profileProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provide(component, profileProvider);  
  }

  public static AnalyticsTracker proxyProvide(AppModule instance, AnalyticsTracker trackerImpl) {
    return Preconditions.checkNotNull(instance.provideAnalyticsTracker(trackerImpl), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesProfileFactory create(AppModule component, 
      Provider<AnalyticsTracker> profileProvider) {
    return new ProvidesProfileFactory(component, profileProvider);
  }

  public static AnalyticsTracker provide(AppModule component,
      Provider<AnalyticsTracker> profileProvider) {
    return proxyProvide(component, profileProvider.get());
  }
}
