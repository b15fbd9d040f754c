/*
 * Dagger factory for the ContentResolver binding, taken from the modal activity through the
 * module's provideContentResolver. get runs through provideInstance to
 * proxyProvideContentResolver, which throws a NullPointerException with the message shown if the
 * resolver comes back null.
 */
package modal;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ModalContentResolverFactory implements Factory<ContentResolver> {
  private final ModalWebViewModule module;

  public ModalContentResolverFactory(ModalWebViewModule module) {
    this.module = module;
  }

  public static ModalContentResolverFactory create(ModalWebViewModule module) {
    return new ModalContentResolverFactory(module);
  }

  public static ContentResolver provideInstance(ModalWebViewModule module) {
    return proxyProvideContentResolver(module);
  }

  public static ContentResolver proxyProvideContentResolver(ModalWebViewModule instance) {
    return Preconditions.checkNotNull(instance.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContentResolver get() {
    return provideInstance(module);
  }
}
