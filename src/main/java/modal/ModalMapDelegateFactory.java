/*
 * Dagger factory for the WebAppView binding. Each get pulls a WebAppWebView from the provider and
 * passes it to the module's bindMapDelegate, which returns the same object typed as a WebAppView.
 * A null from the module raises a NullPointerException with the message shown.
 */
package modal;

import webapp.WebAppView;
import webapp.WebAppWebView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModalMapDelegateFactory implements Factory<WebAppView> {
  private final ModalWebViewModule module;

  /**
   * Queried on every get, so whether each call returns a different delegate depends on how that
   * provider is scoped.
   */
  private final Provider<WebAppWebView> delegateProvider;

  public ModalMapDelegateFactory(ModalWebViewModule module,
      Provider<WebAppWebView> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static ModalMapDelegateFactory create(ModalWebViewModule module,
      Provider<WebAppWebView> delegateProvider) {
    return new ModalMapDelegateFactory(module, delegateProvider);
  }

  public static WebAppView provideInstance(ModalWebViewModule module,
      Provider<WebAppWebView> delegateProvider) {
    return proxyProvideMapDelegate(module, delegateProvider.get());
  }

  public static WebAppView proxyProvideMapDelegate(ModalWebViewModule instance,
      WebAppWebView delegate) {
    return Preconditions.checkNotNull(instance.bindMapDelegate(delegate), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public WebAppView get() {
    return provideInstance(module, delegateProvider);
  }
}
