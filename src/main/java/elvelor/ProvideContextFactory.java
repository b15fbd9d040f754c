/*
 * Supplies the Context exposed by the SmartcardRouter module's getContext, resolving it afresh on
 * each get() without caching.
 */
package elvelor;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
  private final SmartcardRouter module;

  public ProvideContextFactory(SmartcardRouter module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvideContext(module);
  }

  public static ProvideContextFactory create(SmartcardRouter module) {
    return new ProvideContextFactory(module);
  }

  public static Context proxyProvideContext(SmartcardRouter instance) {
    return provideContext(instance);
  }

  public static Context provideContext(SmartcardRouter instance) {
    // A null Context from getContext makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
