package app.di11;

import app.analytics6.AnalyticsTracker;
import app.inbox.InboxListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvidesCouponsFactory 
    implements Factory<InboxListener> {
  public static InboxListener provide(AppModule instance, AnalyticsTracker tracker) {
    return Preconditions.checkNotNull(instance.provideRegistrationAnalytics(tracker), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public InboxListener get() {
    // Only the static provider is present: this factory holds no module or dependencies.
    throw new UnsupportedOperationException("Use the static provider method");
  }
}
