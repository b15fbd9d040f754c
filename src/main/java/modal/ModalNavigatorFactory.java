/*
 * Dagger factory for the PermissionFlow binding. get forwards the stored module and provider to
 * provideInstance, which obtains an ActivityPermissionHandler and passes it to the module's
 * bindNavigator. That method returns the handler itself typed as PermissionFlow.
 * proxyProvideNavigator checks the result and throws a NullPointerException with the message shown
 * if it is null.
 */
package modal;

import app.permissions.ActivityPermissionHandler;
import app.permissions.PermissionFlow;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModalNavigatorFactory implements Factory<PermissionFlow> {
  private final ModalWebViewModule module;

  /**
   * Resolved afresh on every get; the factory holds no handler.
   */
  private final Provider<ActivityPermissionHandler> navigatorProvider;

  public ModalNavigatorFactory(ModalWebViewModule module,
      Provider<ActivityPermissionHandler> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static ModalNavigatorFactory create(ModalWebViewModule module,
      Provider<ActivityPermissionHandler> navigatorProvider) {
    return new ModalNavigatorFactory(module, navigatorProvider);
  }

  public static PermissionFlow provideInstance(ModalWebViewModule module,
      Provider<ActivityPermissionHandler> navigatorProvider) {
    return proxyProvideNavigator(module, navigatorProvider.get());
  }

  public static PermissionFlow proxyProvideNavigator(ModalWebViewModule instance,
      ActivityPermissionHandler navigator) {
    return Preconditions.checkNotNull(instance.bindNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionFlow get() {
    return provideInstance(module, navigatorProvider);
  }
}
