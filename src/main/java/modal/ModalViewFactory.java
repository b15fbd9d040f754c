/*
 * Dagger factory for the ToolbarView binding. Each get resolves a WebAppView from the provider and
 * passes it to the module's bindViewFactory, which returns it unchanged, typed as ToolbarView. A
 * null result raises a NullPointerException with the message shown.
 */
package modal;

import webapp.WebAppView;

import app.toolbar.ToolbarView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModalViewFactory implements Factory<ToolbarView> {
  private final ModalWebViewModule module;

  /**
   * Supplies the WebAppView that becomes the toolbar view; it is queried on every get.
   */
  private final Provider<WebAppView> delegateProvider;

  public ModalViewFactory(ModalWebViewModule module,
      Provider<WebAppView> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static ModalViewFactory create(ModalWebViewModule module,
      Provider<WebAppView> delegateProvider) {
    return new ModalViewFactory(module, delegateProvider);
  }

  public static ToolbarView provideInstance(ModalWebViewModule module,
      Provider<WebAppView> delegateProvider) {
    return proxyProvideViewFactory(module, delegateProvider.get());
  }

  public static ToolbarView proxyProvideViewFactory(ModalWebViewModule instance, WebAppView delegate) {
    return Preconditions.checkNotNull(instance.bindViewFactory(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ToolbarView get() {
    return provideInstance(module, delegateProvider);
  }
}
