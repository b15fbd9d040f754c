package app.di11;

import android.content.Context;
import d10.d_2;
import d10.g_2;

/**
 * Supplies the Context from ActivityModule2, which is the fragment's host activity.
 */
public final class ContextProvider implements d_2<Context> {
  private final ActivityModule2 module;
  public ContextProvider(ActivityModule2 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static ContextProvider create(ActivityModule2 module) {
    return new ContextProvider(module);
  }

  public static Context provide(ActivityModule2 instance) {
    return provideChecked(instance);
  }

  public static Context provideChecked(ActivityModule2 instance) {
    // Fails with the message below when the fragment has no activity and provideContext returns
    // null.
    return g_2.c(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
