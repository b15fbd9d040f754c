/*
 * Supplies the Context of the WalletFragment held by FragmentModule, routing get() through the
 * static provide and provideNonNull so injection fails fast when no context is available.
 */
package app.di12;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final FragmentModule module;

  public ContextFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static ContextFactory create(FragmentModule module) {
    return new ContextFactory(module);
  }

  public static Context provide(FragmentModule instance) {
    return provideNonNull(instance);
  }

  /**
   * Preconditions.checkNotNull is given the message used when the fragment's context is null.
   */
  public static Context provideNonNull(FragmentModule instance) {
    // Fragment.getContext returns null while the fragment is not attached to a host, so injecting
    // before attach throws NullPointerException here.
    return Preconditions.checkNotNull(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
