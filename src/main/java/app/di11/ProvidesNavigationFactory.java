/*
 * Supplies CapacityReducer from AppModule.provideDefaultModule, a no-argument method, so the
 * factory keeps only the module reference.
 */
package app.di11;

import app.capacity.CapacityReducer;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesNavigationFactory 
    implements Factory<CapacityReducer> {
  private final AppModule component;

  public ProvidesNavigationFactory(AppModule component) {  
    this.component = component;   
  }

  @Override
  public CapacityReducer get() {
    return provide(component);  
  }

  public static CapacityReducer proxyProvide(AppModule instance) {
    // Runs provideDefaultModule on every call through get or provide, and a null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(instance.provideDefaultModule(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory bound to one AppModule instance.
   */
  public static ProvidesNavigationFactory create(AppModule component) {
    return new ProvidesNavigationFactory(component);
  }

  public static CapacityReducer provide(AppModule component) {
    return proxyProvide(component);
  }
}
