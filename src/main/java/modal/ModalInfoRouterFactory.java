/*
 * Dagger factory for the FilePresenter binding. get hands the stored module and provider to
 * provideInstance, which obtains a FaultPresenter and passes it to the module's bindInfoRouter.
 * That method returns the same object typed as FilePresenter, and a null result throws a
 * NullPointerException with the message shown.
 */
package modal;

import app.fault.FaultPresenter;
import app.fault.FilePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModalInfoRouterFactory implements Factory<FilePresenter> {
  private final ModalWebViewModule module;

  /**
   * Queried on each get; the factory keeps no presenter between calls.
   */
  private final Provider<FaultPresenter> routerProvider;

  public ModalInfoRouterFactory(ModalWebViewModule module,
      Provider<FaultPresenter> routerProvider) {
    this.module = module;
    this.routerProvider = routerProvider;
  }

  public static ModalInfoRouterFactory create(ModalWebViewModule module,
      Provider<FaultPresenter> routerProvider) {
    return new ModalInfoRouterFactory(module, routerProvider);
  }

  public static FilePresenter provideInstance(ModalWebViewModule module,
      Provider<FaultPresenter> routerProvider) {
    return proxyProvideInfoRouter(module, routerProvider.get());
  }

  public static FilePresenter proxyProvideInfoRouter(ModalWebViewModule instance,
      FaultPresenter router) {
    return Preconditions.checkNotNull(instance.bindInfoRouter(router), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FilePresenter get() {
    return provideInstance(module, routerProvider);
  }
}
