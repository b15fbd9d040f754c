/*
 * Dagger factory for the UploadView binding, which ModalWebViewModule.provideInfoActivity produces
 * by casting its activity. get reaches it through provideInstance and proxyProvideInfoActivity,
 * and a null result throws a NullPointerException.
 */
package modal;

import app.fault.UploadView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModalInfoActivityFactory implements Factory<UploadView> {
  private final ModalWebViewModule module;

  public ModalInfoActivityFactory(ModalWebViewModule module) {
    this.module = module;
  }

  public static ModalInfoActivityFactory create(ModalWebViewModule module) {
    return new ModalInfoActivityFactory(module);
  }

  public static UploadView provideInstance(ModalWebViewModule module) {
    return proxyProvideInfoActivity(module);
  }

  public static UploadView proxyProvideInfoActivity(ModalWebViewModule instance) {
    // The module throws a ClassCastException here if the activity does not implement UploadView.
    return Preconditions.checkNotNull(instance.provideInfoActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public UploadView get() {
    return provideInstance(module);
  }
}
