/*
 * Offers only a static provide that hands an AnalyticsTracker to AppModule.provideLoginAnalytics
 * and returns the InboxMessageListener it builds.
 */
package app.di11;

import app.analytics6.AnalyticsTracker;
import app.inbox.InboxMessageListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesTicketsFactory 
    implements Factory<InboxMessageListener> {
  /**
   * The caller supplies the module and the tracker, and a null result throws NullPointerException
   * with this message.
   */
  public static InboxMessageListener provide(AppModule instance, AnalyticsTracker tracker) {
    return Preconditions.checkNotNull(instance.provideLoginAnalytics(tracker), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InboxMessageListener get() {
    // Only the static provider is present: this factory holds no module or dependencies.
    throw new UnsupportedOperationException("Use the static provider method");
  }
}
