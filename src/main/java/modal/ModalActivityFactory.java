/*
 * Dagger factory that exposes the ModalWebViewModule's activity as the Activity binding. get,
 * provideInstance and proxyProvideActivity chain to the module's provideActivity, and a null
 * result raises a NullPointerException with the message shown.
 */
package modal;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModalActivityFactory implements Factory<Activity> {
  private final ModalWebViewModule module;

  public ModalActivityFactory(ModalWebViewModule module) {
    this.module = module;
  }

  public static ModalActivityFactory create(ModalWebViewModule module) {
    return new ModalActivityFactory(module);
  }

  public static Activity provideInstance(ModalWebViewModule module) {
    return proxyProvideActivity(module);
  }

  public static Activity proxyProvideActivity(ModalWebViewModule instance) {
    return Preconditions.checkNotNull(instance.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Activity get() {
    return provideInstance(module);
  }
}
