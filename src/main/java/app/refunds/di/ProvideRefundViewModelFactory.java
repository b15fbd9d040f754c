/*
 * Each get call pulls a RefundSelvoDorPresenter from the provider, hands it to the module, and
 * returns the result after a null check. Because the presenter is fetched per call rather than in
 * the constructor, creating the factory builds no presenter.
 */
package app.refunds.di;

import app.refunds.compose.RefundSelvoDorComponent;

import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies RefundSelvoDorComponent by wrapping the presenter through the module's
 * providePresenter method.
 */
public final class ProvideRefundViewModelFactory implements Factory<RefundSelvoDorComponent> {
  /**
   * Module whose providePresenter turns the presenter into the component; it is held for the
   * factory's whole lifetime.
   */
  private final RefundSelvoDorModule module;

  private final Provider<RefundSelvoDorPresenter> provider;

  public ProvideRefundViewModelFactory(RefundSelvoDorModule module,
      Provider<RefundSelvoDorPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  /**
   * Static create takes the same module and provider as the constructor and adds no other setup.
   */
  public static ProvideRefundViewModelFactory create(RefundSelvoDorModule module,
      Provider<RefundSelvoDorPresenter> provider) {
    return new ProvideRefundViewModelFactory(module, provider);
  }

  public static RefundSelvoDorComponent provideInstance(
      RefundSelvoDorModule module,
      Provider<RefundSelvoDorPresenter> provider) {
    return proxyProvide(module, provider.get());
  }

  public static RefundSelvoDorComponent proxyProvide(RefundSelvoDorModule instance,
      RefundSelvoDorPresenter presenter) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message
    // instead of handing null to the caller.
    return Preconditions.checkNotNull(instance.providePresenter(presenter), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RefundSelvoDorComponent get() {
    return provideInstance(module, provider);
  }
}
