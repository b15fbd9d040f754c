package modal;

import webapp.WebAppView;

import app.toolbar.ToolbarView;

import app.searchlocations.di.DaggerFactory;
import app.searchlocations.di.Preconditions;

import inject.DaggerProvider;

/**
 * Provides the WebAppView as the ToolbarView.
 */
public final class ModalViewFactory implements DaggerFactory<ToolbarView> {
  private final ModalWebViewModule module;

  private final DaggerProvider<WebAppView> delegateProvider;

  public ModalViewFactory(ModalWebViewModule module,
      DaggerProvider<WebAppView> delegateProvider) {
    this.module = module;
    this.delegateProvider = delegateProvider;
  }

  public static ModalViewFactory create(ModalWebViewModule module,
      DaggerProvider<WebAppView> delegateProvider) {
    return new ModalViewFactory(module, delegateProvider);
  }

  public static ToolbarView provideInstance(ModalWebViewModule module,
      DaggerProvider<WebAppView> delegateProvider) {
    // The delegate comes from the WebAppView binding, so this resolves to the same kind of object
    // as ModalMapDelegateFactory.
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
