/*
 * Supplies a BasketPresenter by fetching an OrderConfirmationPresenter from its provider and
 * giving it to the module's bindPresenter. That result goes through
 * ProvidesPreconditions.checkNotNull with a message for the null case. get() delegates to the
 * static provide, which delegates to provideNonNull, so all three entry points end in the same
 * module call.
 */
package app.di6;

import app.inject.DaggerFactory;
import app.inject.ProvidesPreconditions;
import app.provider.DaggerProvider;

import app.order2.BasketPresenter;
import app.order2.OrderConfirmationPresenter;

public final class BasketPresenterFactory implements DaggerFactory<BasketPresenter> {
  private final SelvoDorModule module;

  private final DaggerProvider<OrderConfirmationPresenter> dependencyProvider;

  public BasketPresenterFactory(SelvoDorModule module,
      DaggerProvider<OrderConfirmationPresenter> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  @Override
  public BasketPresenter get() {
    return provide(module, dependencyProvider);
  }

  public static BasketPresenterFactory create(SelvoDorModule module,
      DaggerProvider<OrderConfirmationPresenter> dependencyProvider) {
    return new BasketPresenterFactory(module, dependencyProvider);
  }

  public static BasketPresenter provide(SelvoDorModule module,
      DaggerProvider<OrderConfirmationPresenter> dependencyProvider) {
    // The provider is asked anew on each call and nothing is stored here, so whether callers share
    // a presenter depends only on that provider.
    return provideNonNull(module, dependencyProvider.get());
  }

  public static BasketPresenter provideNonNull(SelvoDorModule module,
      OrderConfirmationPresenter dependency) {
    return ProvidesPreconditions.checkNotNull(
        module.bindPresenter(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }
}
