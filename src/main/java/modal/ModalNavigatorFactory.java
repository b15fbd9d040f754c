package modal;

import app.permissions.ActivityPermissionHandler;
import app.permissions.PermissionFlow;

import app.searchlocations.di.DaggerFactory;
import app.searchlocations.di.Preconditions;

import inject.DaggerProvider;

/**
 * Provides ActivityPermissionHandler under the PermissionFlow interface.
 */
public final class ModalNavigatorFactory implements DaggerFactory<PermissionFlow> {
  private final ModalWebViewModule module;

  private final DaggerProvider<ActivityPermissionHandler> navigatorProvider;

  public ModalNavigatorFactory(ModalWebViewModule module,
      DaggerProvider<ActivityPermissionHandler> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  public static ModalNavigatorFactory create(ModalWebViewModule module,
      DaggerProvider<ActivityPermissionHandler> navigatorProvider) {
    return new ModalNavigatorFactory(module, navigatorProvider);
  }

  public static PermissionFlow provideInstance(ModalWebViewModule module,
      DaggerProvider<ActivityPermissionHandler> navigatorProvider) {
    return proxyProvideNavigator(module, navigatorProvider.get());
  }

  public static PermissionFlow proxyProvideNavigator(ModalWebViewModule instance,
      ActivityPermissionHandler navigator) {
    // The handler is returned as it is; a null from the provider makes checkNotNull throw.
    return Preconditions.checkNotNull(instance.bindNavigator(navigator), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PermissionFlow get() {
    return provideInstance(module, navigatorProvider);
  }
}
