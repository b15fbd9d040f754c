/*
 * Dagger factory that exposes a TodStationSelectedAction as the TodStationListener binding. It
 * holds the module and a provider, and each get call resolves the provider and then passes the
 * result through the module's providePaymentPresenter.
 */
package tickets.rail.collect;

import app.di.todstation.TodStationListener;
import app.di.todstation.TodStationSelectedAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CollectPaymentFactory implements Factory<TodStationListener> {
  private final CollectActivityModule module;

  /**
   * A provider is stored instead of a resolved instance, so the action is looked up on each get
   * call and not when the factory is built.
   */
  private final Provider<TodStationSelectedAction> paymentPresenterProvider;

  public CollectPaymentFactory(CollectActivityModule module,
      Provider<TodStationSelectedAction> paymentPresenterProvider) {
    this.module = module;
    this.paymentPresenterProvider = paymentPresenterProvider;
  }

  public static CollectPaymentFactory create(CollectActivityModule module,
      Provider<TodStationSelectedAction> paymentPresenterProvider) {
    return new CollectPaymentFactory(module, paymentPresenterProvider);
  }

  public static TodStationListener provideInstance(CollectActivityModule module,
      Provider<TodStationSelectedAction> paymentPresenterProvider) {
    // The provider is resolved here, once per get call, and the instance is then passed to the
    // module method that returns it unchanged.
    return proxyProvidePaymentPresenter(module, paymentPresenterProvider.get());
  }

  public static TodStationListener proxyProvidePaymentPresenter(CollectActivityModule instance,
      TodStationSelectedAction paymentPresenter) {
    // The module returns its argument unchanged, so this check fails only when the provider itself
    // yielded null.
    return Preconditions.checkNotNull(instance.providePaymentPresenter(paymentPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public TodStationListener get() {
    return provideInstance(module, paymentPresenterProvider);
  }
}
