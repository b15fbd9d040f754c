/*
 * Supplies the Context stored in an ActivityModule, with get and the static provide both going
 * through proxyProvide.
 */
package app.di11;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesContextFactory implements Factory<Context> {
  private final ActivityModule module;

  public ProvidesContextFactory(ActivityModule module) {  
    this.module = module;   
  }

  @Override
  public Context get() {
    return provide(module);  
  }

  public static Context proxyProvide(ActivityModule instance) {
    // getContext returns the module's host activity, so a null here means the module was built
    // with a null host.
    return Preconditions.checkNotNull(instance.getContext(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesContextFactory create(ActivityModule module) {
    return new ProvidesContextFactory(module);
  }

  public static Context provide(ActivityModule module) {
    return proxyProvide(module);
  }
}
