/*
 * Dagger factory that resolves a TelriLioPresenter from its provider on every get call. It passes
 * the presenter through the module's providePresenter, and a null-check is applied before the
 * presenter is returned as the TelriLioView binding.
 */
package tickets.rail.collect;

import telrilio.TelriLioPresenter;
import telrilio.TelriLioView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Exposes the presenter under the TelriLioView type through the module.
 */
public final class CollectPresenterFactory implements Factory<TelriLioView> {
  private final CollectActivityModule module;

  /**
   * The presenter provider is kept unresolved, and each get call asks it again. Whether the same
   * instance comes back depends on that provider's scope.
   */
  private final Provider<TelriLioPresenter> presenterProvider;

  public CollectPresenterFactory(CollectActivityModule module,
      Provider<TelriLioPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  public static CollectPresenterFactory create(CollectActivityModule module,
      Provider<TelriLioPresenter> presenterProvider) {
    return new CollectPresenterFactory(module, presenterProvider);
  }

  public static TelriLioView provideInstance(CollectActivityModule module,
      Provider<TelriLioPresenter> presenterProvider) {
    // provideInstance is the static route that get uses; it resolves the provider once for this
    // call.
    return proxyProvidePresenter(module, presenterProvider.get());
  }

  public static TelriLioView proxyProvidePresenter(CollectActivityModule instance,
      TelriLioPresenter presenter) {
    // providePresenter returns its argument, so a NullPointerException with this message means the
    // presenter provider returned null.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TelriLioView get() {
    return provideInstance(module, presenterProvider);
  }
}
