/*
 * Supplies a PermissionFlow by fetching an ActivityPermissionHandler from its provider and passing
 * it through ActivityModule.bindAdapter. get delegates to the static provide, which calls the
 * provider once per call and then proxyProvide, where a null result is rejected.
 */
package app.di11;

import app.permissions.ActivityPermissionHandler;
import app.permissions.PermissionFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvidesAdapterFactory 
    implements Factory<PermissionFlow> {
  private final ActivityModule module;

  private final Provider<ActivityPermissionHandler> adapterProvider;

  public ProvidesAdapterFactory(
      ActivityModule module, 
      Provider<ActivityPermissionHandler> adapterProvider) {  
    this.module = module;     
    this.adapterProvider = adapterProvider;
  }

  @Override
  public PermissionFlow get() {
    return provide(module, adapterProvider);  
  }

  public static PermissionFlow proxyProvide(ActivityModule instance,
      ActivityPermissionHandler handler) {
    return Preconditions.checkNotNull(instance.bindAdapter(handler), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProvidesAdapterFactory create(ActivityModule module,
      Provider<ActivityPermissionHandler> adapterProvider) {
    return new ProvidesAdapterFactory(module, adapterProvider);
  }

  public static PermissionFlow provide(ActivityModule module,
      Provider<ActivityPermissionHandler> adapterProvider) {
    // The handler is fetched on every provide call, so whether the same instance comes back
    // depends on how the provider is scoped.
    return proxyProvide(module, adapterProvider.get());
  }
}
