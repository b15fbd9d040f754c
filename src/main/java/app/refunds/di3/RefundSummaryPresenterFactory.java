/*
 * Supplies a RefundSummaryView by resolving a RefundSummaryPresenter from its provider and passing
 * it to RefundSummaryModule.providePresenter. Each get() resolves the presenter anew, and whether
 * that yields the same object depends on the provider's own scoping.
 */
package app.refunds.di3;

import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryPresenter;

import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefundSummaryPresenterFactory implements Factory<RefundSummaryView> {
  private final RefundSummaryModule module;

  private final Provider<RefundSummaryPresenter> provider;

  public RefundSummaryPresenterFactory(RefundSummaryModule module,
      Provider<RefundSummaryPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RefundSummaryView get() {
    return provideFromProvider(module, provider);
  }

  public static RefundSummaryPresenterFactory create(RefundSummaryModule module,
      Provider<RefundSummaryPresenter> provider) {
    return new RefundSummaryPresenterFactory(module, provider);
  }

  public static RefundSummaryView provideFromProvider(RefundSummaryModule instance,
      Provider<RefundSummaryPresenter> provider) {
    return provideInstance(instance, provider.get());
  }

  /**
   * The parameter named module is the resolved presenter, not a module. The module method's result
   * is returned unless it is null, in which case a NullPointerException with this message is
   * thrown.
   */
  public static RefundSummaryView provideInstance(RefundSummaryModule instance, RefundSummaryPresenter module) {
    return Preconditions.checkNotNull(instance.providePresenter(module), "Cannot return null from a non-@Nullable @Provides method");
  }
}
