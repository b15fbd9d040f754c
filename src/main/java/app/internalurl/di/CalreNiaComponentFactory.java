/*
 * Dagger factory supplying a CalreNiaComponent, which InternalUrlWebViewModule obtains by casting
 * the activity it holds as its context.
 */
package app.internalurl.di;

import app.calrenia.nav.CalreNiaComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CalreNiaComponentFactory implements Factory<CalreNiaComponent> {
  private final InternalUrlWebViewModule module;

  public CalreNiaComponentFactory(InternalUrlWebViewModule module) {
    this.module = module;
  }

  public static CalreNiaComponentFactory create(InternalUrlWebViewModule module) {
    return new CalreNiaComponentFactory(module);
  }

  public static CalreNiaComponent proxyProvide(InternalUrlWebViewModule instance) {
    return provide(instance);
  }

  public static CalreNiaComponent provide(InternalUrlWebViewModule instance) {
    // The cast is repeated on every get, so a ClassCastException surfaces when this value is
    // resolved, not when the module is constructed.
    return Preconditions.checkNotNull(instance.getDelegate(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalreNiaComponent get() {
    return proxyProvide(module);
  }
}
