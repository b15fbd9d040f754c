/*
 * Supplies the JourneyFieldListener binding, which JourneySearchFragmentModule.provideNavigator
 * returns as the wrapped fragment itself. get(), provide and provideChecked call one another in
 * that order, and the null check fails if the module was built with a null fragment.
 */
package app.di11;

import app.ui.JourneyFieldListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigatorFactory implements Factory<JourneyFieldListener> {
  private final JourneySearchFragmentModule module;

  public NavigatorFactory(JourneySearchFragmentModule module) {
    this.module = module;
  }

  @Override
  public JourneyFieldListener get() {
    return provide(module);
  }

  public static NavigatorFactory create(JourneySearchFragmentModule module) {
    return new NavigatorFactory(module);
  }

  public static JourneyFieldListener provide(JourneySearchFragmentModule instance) {
    return provideChecked(instance);
  }

  public static JourneyFieldListener provideChecked(JourneySearchFragmentModule instance) {
    return Preconditions.checkNotNull(instance.provideNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
