/*
 * Exposes a TrainInformationTracker as JourneyActionsView. Each get() takes one tracker from the
 * provider and hands it to the module's bindJourneyActionsView, which returns it unchanged, then
 * rejects a null result.
 */
package app.di14;

import app.analytics.train.JourneyActionsView;
import app.analytics.train.TrainInformationTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class JourneyActionsViewFactory implements Factory<JourneyActionsView> {
  private final FragmentModule module;

  /**
   * Queried on every get(), so repeated calls return the same tracker only if this provider is
   * scoped.
   */
  private final Provider<TrainInformationTracker> screenProvider;

  public JourneyActionsViewFactory(FragmentModule module,
      Provider<TrainInformationTracker> screenProvider) {
    this.module = module;
    this.screenProvider = screenProvider;
  }

  public static JourneyActionsViewFactory create(FragmentModule module,
      Provider<TrainInformationTracker> screenProvider) {
    return new JourneyActionsViewFactory(module, screenProvider);
  }

  public static JourneyActionsView proxyProvideJourneyActionsView(FragmentModule instance,
      TrainInformationTracker screen) {
    // A null here can only come from the provider, because the binding returns its argument;
    // Preconditions turns it into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.bindJourneyActionsView(screen), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public JourneyActionsView get() {
    return provideInstance(module, screenProvider);
  }

  public static JourneyActionsView provideInstance(FragmentModule instance,
      Provider<TrainInformationTracker> screenProvider) {
    return proxyProvideJourneyActionsView(instance, screenProvider.get());
  }
}
