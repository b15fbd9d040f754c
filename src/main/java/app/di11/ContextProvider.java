/*
 * Supplies the Context binding by calling JourneySearchFragmentModule.provideContext, which reads
 * getActivity() from the wrapped fragment at the moment get() runs. The value is read on each call
 * rather than captured at construction, so if provideContext returns null at that moment,
 * provideChecked throws NullPointerException with the given message.
 */
package app.di11;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the Context from JourneySearchFragmentModule, which is the fragment's host activity.
 */
public final class ContextProvider implements Factory<Context> {
  private final JourneySearchFragmentModule module;
  public ContextProvider(JourneySearchFragmentModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provide(module);
  }

  public static ContextProvider create(JourneySearchFragmentModule module) {
    return new ContextProvider(module);
  }

  public static Context provide(JourneySearchFragmentModule instance) {
    return provideChecked(instance);
  }

  public static Context provideChecked(JourneySearchFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
