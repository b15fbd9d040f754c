package app.di11;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context from ActivityModule2, which is the fragment's host activity.
 */
public final class ContextProvider implements Factory<Context> {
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
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
