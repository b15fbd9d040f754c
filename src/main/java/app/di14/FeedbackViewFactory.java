/*
 * Exposes a MistralPelvoNorTracker as FeedbackView. On each get() it takes a tracker from its
 * provider and passes it through the module's bindFeedbackView, which returns the same object
 * typed as the interface, then null-checks the result.
 */
package app.di14;

import app.feedback2.FeedbackView;
import app.feedback2.MistralPelvoNorTracker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeedbackViewFactory implements Factory<FeedbackView> {
  private final FragmentModule module;

  /**
   * Queried once per get(), so whether callers share one tracker depends on how this provider is
   * scoped.
   */
  private final Provider<MistralPelvoNorTracker> screenProvider;

  public FeedbackViewFactory(FragmentModule module,
      Provider<MistralPelvoNorTracker> screenProvider) {
    this.module = module;
    this.screenProvider = screenProvider;
  }

  public static FeedbackViewFactory create(FragmentModule module,
      Provider<MistralPelvoNorTracker> screenProvider) {
    return new FeedbackViewFactory(module, screenProvider);
  }

  public static FeedbackView proxyProvideFeedbackView(FragmentModule instance,
      MistralPelvoNorTracker screen) {
    // Throws NullPointerException with this message if the binding returns null, which can only
    // happen when the provider gave null.
    return Preconditions.checkNotNull(instance.bindFeedbackView(screen), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override public FeedbackView get() {
    return provideInstance(module, screenProvider);
  }

  public static FeedbackView provideInstance(FragmentModule instance,
      Provider<MistralPelvoNorTracker> screenProvider) {
    return proxyProvideFeedbackView(instance, screenProvider.get());
  }
}
