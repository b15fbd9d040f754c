/*
 * Supplies BasketTracker from AppModule.provideLoyaltyRepository, which takes no arguments, so
 * only the module is stored.
 */
package app.di11;

import app.basket.BasketTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesLoggerFactory 
    implements Factory<BasketTracker> {
  private final AppModule component;

  public ProvidesLoggerFactory(AppModule component) {  
    this.component = component;   
  }

  @Override
  public BasketTracker get() {
    return provide(component);  
  }

  public static BasketTracker proxyProvide(AppModule instance) {
    // Each call runs provideLoyaltyRepository again, and a null return throws NullPointerException
    // instead of reaching the caller.
    return Preconditions.checkNotNull(instance.provideLoyaltyRepository(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesLoggerFactory create(AppModule component) {
    return new ProvidesLoggerFactory(component);
  }

  /**
   * Static route for callers that hold only the module.
   */
  public static BasketTracker provide(AppModule component) {
    return proxyProvide(component);
  }
}
