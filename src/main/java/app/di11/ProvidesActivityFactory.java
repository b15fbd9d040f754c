/*
 * Provides the Activity held by an ActivityModule through the instance get method or the static
 * provide method, and both reach proxyProvide.
 */
package app.di11;

import android.app.Activity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ProvidesActivityFactory(ActivityModule module) {  
    this.module = module;   
  }

  @Override
  public Activity get() {
    return provide(module);  
  }

  /**
   * Throws NullPointerException with the given message if the module's getActivity returns null,
   * so a missing host fails at injection.
   */
  public static Activity proxyProvide(ActivityModule instance) {
    return Preconditions.checkNotNull(instance.getActivity(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesActivityFactory create(ActivityModule module) {
    return new ProvidesActivityFactory(module);
  }

  public static Activity provide(ActivityModule module) {
    return proxyProvide(module);
  }
}
