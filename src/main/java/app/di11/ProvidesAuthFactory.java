/*
 * Supplies GarvoriaListMapper with no dependencies of its own. get and the static provide both end
 * in proxyProvide, which calls the module and rejects null.
 */
package app.di11;

import app.evletra.GarvoriaListMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GarvoriaListMapper, taken from AppModule.provideSessionTimer.
 */
public final class ProvidesAuthFactory 
    implements Factory<GarvoriaListMapper> {
  private final AppModule component;

  public ProvidesAuthFactory(AppModule component) {  
    this.component = component;   
  }

  @Override
  public GarvoriaListMapper get() {
    return provide(component);  
  }

  public static GarvoriaListMapper proxyProvide(AppModule instance) {
    // A null from provideSessionTimer throws NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideSessionTimer(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesAuthFactory create(AppModule component) {
    return new ProvidesAuthFactory(component);
  }

  public static GarvoriaListMapper provide(AppModule component) {
    return proxyProvide(component);
  }
}
