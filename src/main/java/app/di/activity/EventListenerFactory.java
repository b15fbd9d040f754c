/*
 * Exposes a FragmentPermissionHandler as a PermissionFlow: get() fetches the handler from its
 * provider, passes it through the module, which returns it as the interface, and null-checks the
 * result. The factory stores only the module and the provider.
 */
package app.di.activity;

import static dagger.internal.Preconditions.checkNotNull;

import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * This factory creates instances of {@link PermissionFlow} by invoking the {@link ActivityModule#provideEventListener(FragmentPermissionHandler)} method.
 */
public final class EventListenerFactory implements Factory<PermissionFlow> {
  private final ActivityModule module;

  /**
   * Supplies the handler on each get(); the factory keeps no copy of it.
   */
  private final Provider<FragmentPermissionHandler> parameterProvider;

  public EventListenerFactory(ActivityModule module,
      Provider<FragmentPermissionHandler> parameterProvider) {
    this.module = module;
    this.parameterProvider = parameterProvider;
  }

  @Override
  public PermissionFlow get() {
    return provideInstance(module, parameterProvider);
  }

  public static PermissionFlow provideInstance(ActivityModule module,
      Provider<FragmentPermissionHandler> parameterProvider) {
    // provider.get() runs on every call, so how long one handler is reused is decided by how its
    // provider is bound.
    return provideNonNull(module, parameterProvider.get());
  }

  public static PermissionFlow provideNonNull(ActivityModule module, FragmentPermissionHandler handler) {
    // With the module's own method, which returns its argument, this throws NullPointerException
    // only when the provider produced null.
    return checkNotNull(module.provideEventListener(handler), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EventListenerFactory create(ActivityModule module,
      Provider<FragmentPermissionHandler> parameterProvider) {
    return new EventListenerFactory(module, parameterProvider);
  }
}
