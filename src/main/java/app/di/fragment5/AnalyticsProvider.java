/*
 * Dagger factory for PermissionFlow. On each get() it takes a FragmentPermissionHandler from
 * handlerProvider and passes it to FragmentModule.asAnalyticsTracker. That method returns the same
 * handler typed as PermissionFlow, so the object injected is the handler itself.
 */
package app.di.fragment5;

import javax.inject.Provider;

import app.permissions.FragmentPermissionHandler;
import app.permissions.PermissionFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AnalyticsProvider implements Factory<PermissionFlow> {
  private final FragmentModule module;
  private final Provider<FragmentPermissionHandler> handlerProvider;

  public AnalyticsProvider(FragmentModule module, Provider<FragmentPermissionHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  public static AnalyticsProvider create(FragmentModule fragmentModule, Provider<FragmentPermissionHandler> handlerProvider) {
    return new AnalyticsProvider(fragmentModule, handlerProvider);
  }

  public static PermissionFlow provideInstance(FragmentModule fragmentModule, Provider<FragmentPermissionHandler> handlerProvider) {
    // The handler is fetched before the module method runs, and handlerProvider's binding decides
    // whether each call gets the same handler or a new one.
    return provide(fragmentModule, handlerProvider.get());
  }

  public static PermissionFlow provide(FragmentModule fragmentModule, FragmentPermissionHandler fragmentPermissionHandler) {
    // checkNotNull throws a NullPointerException with this message if the module returns null,
    // which happens only when the handler itself was null.
    return Preconditions.checkNotNull(fragmentModule.asAnalyticsTracker(fragmentPermissionHandler), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionFlow get() {
    return provideInstance(module, handlerProvider);
  }
}
