/*
 * Supplies the LocationSearchView held by an ActivityModule, with get and the static provide both
 * ending in proxyProvide.
 */
package app.di11;

import app.ui.LocationSearchView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesHostFactory 
    implements Factory<LocationSearchView> {
  private final ActivityModule module;

  public ProvidesHostFactory(ActivityModule module) {  
    this.module = module;   
  }

  @Override
  public LocationSearchView get() {
    return provide(module);  
  }

  public static LocationSearchView proxyProvide(ActivityModule instance) {
    // getHost returns the module's host activity typed as LocationSearchView, and a null host
    // throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.getHost(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesHostFactory create(ActivityModule module) {
    return new ProvidesHostFactory(module);
  }

  public static LocationSearchView provide(ActivityModule module) {
    return proxyProvide(module);
  }
}
