package app.di11;

import app.injection2.NavigationTarget;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Only the static provide is present. It takes a NavigationTarget from provideRequestTracker.
 */
public final class ProvidesClockFactory 
    implements Factory<NavigationTarget> {
  public static NavigationTarget provide(AppModule instance) {
    // A null result throws a NullPointerException.
    return Preconditions.checkNotNull(instance.provideRequestTracker(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NavigationTarget get() {
    // Only the static provider is present: this factory holds no module or dependencies.
    throw new UnsupportedOperationException("Use the static provider method");
  }
}
