/*
 * Dagger factory whose get, provideInstance and proxyProvideModalHost all lead to
 * ModalWebViewModule.provideModalHost. A ClassCastException from that cast propagates out of get.
 * A null result becomes a NullPointerException with the message shown.
 */
package modal;

import app.calrenia.nav.CalreNiaComponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the activity as a CalreNiaComponent through the module's cast.
 */
public final class ModalHostFactory implements Factory<CalreNiaComponent> {
  private final ModalWebViewModule module;

  public ModalHostFactory(ModalWebViewModule module) {
    this.module = module;
  }

  public static ModalHostFactory create(ModalWebViewModule module) {
    return new ModalHostFactory(module);
  }

  public static CalreNiaComponent provideInstance(ModalWebViewModule module) {
    return proxyProvideModalHost(module);
  }

  public static CalreNiaComponent proxyProvideModalHost(ModalWebViewModule instance) {
    return Preconditions.checkNotNull(instance.provideModalHost(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CalreNiaComponent get() {
    return provideInstance(module);
  }
}
