package app.di12;

import android.content.Context;
import d10.d_2;
import d10.g_2;

/**
 * Supplies the fragment's Context and rejects a null value.
 */
public final class ContextFactory implements d_2<Context> {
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
   * g_2.c is given the message used when the fragment's context is null.
   */
  public static Context provideNonNull(FragmentModule instance) {
    return g_2.c(instance.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
