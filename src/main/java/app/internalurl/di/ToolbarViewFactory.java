/*
 * Dagger factory exposing a ToolbarViewImpl as a ToolbarView. Every get takes an implementation
 * from the provider and routes it through the module's bindInteractor.
 */
package app.internalurl.di;

import app.toolbar.ToolbarView;
import app.toolbar.ToolbarViewImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ToolbarViewFactory implements Factory<ToolbarView> {
  private final InternalUrlWebViewModule module;

  private final Provider<ToolbarViewImpl> provider;

  public ToolbarViewFactory(InternalUrlWebViewModule module,
      Provider<ToolbarViewImpl> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ToolbarViewFactory create(InternalUrlWebViewModule module,
      Provider<ToolbarViewImpl> provider) {
    return new ToolbarViewFactory(module, provider);
  }

  public static ToolbarView proxyProvide(InternalUrlWebViewModule instance,
      Provider<ToolbarViewImpl> provider) {
    return provide(instance, provider.get());
  }

  public static ToolbarView provide(InternalUrlWebViewModule instance, ToolbarViewImpl provider) {
    // bindInteractor returns the impl itself, so the interface reference and the implementation
    // are one object, and a null result is turned into a NullPointerException.
    return Preconditions.checkNotNull(instance.bindInteractor(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ToolbarView get() {
    return proxyProvide(module, provider);
  }
}
