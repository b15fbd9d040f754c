/*
 * Dagger factory for the FeedbackView binding. Each get call resolves a FeedbackPresenter from its
 * provider and passes it through the module's provideStateHolder, and the null-check is applied
 * before the presenter is returned.
 */
package tickets.rail.collect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feedback.FeedbackPresenter;
import feedback.FeedbackView;
import javax.inject.Provider;

public final class CollectStateFactory implements Factory<FeedbackView> {
  private final CollectActivityModule module;

  /**
   * The presenter is fetched lazily through this provider on every get call, not once at
   * construction.
   */
  private final Provider<FeedbackPresenter> presenterProvider;

  public CollectStateFactory(CollectActivityModule module,
      Provider<FeedbackPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static CollectStateFactory create(CollectActivityModule module,
      Provider<FeedbackPresenter> presenterProvider) {
    return new CollectStateFactory(module, presenterProvider);
  }

  public static FeedbackView provideInstance(CollectActivityModule module,
      Provider<FeedbackPresenter> presenterProvider) {
    // The provider is resolved here once per get call, and the result then goes through the module
    // method.
    return proxyProvideStateHolder(module, presenterProvider.get());
  }

  public static FeedbackView proxyProvideStateHolder(CollectActivityModule instance,
      FeedbackPresenter presenter) {
    // The module method returns the presenter it receives, so this throws only if the provider
    // supplied null.
    return Preconditions.checkNotNull(instance.provideStateHolder(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FeedbackView get() {
    return provideInstance(module, presenterProvider);
  }
}
