package app.refunds.di3;

import refundsupport.AppModule;

import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefundSummaryPresenterFactory implements Factory<RefundSummaryView> {
  private final RefundSummaryModule module;

  private final Provider<AppModule> provider;

  public RefundSummaryPresenterFactory(RefundSummaryModule module,
      Provider<AppModule> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public RefundSummaryView get() {
    return provideFromProvider(module, provider);
  }

  public static RefundSummaryPresenterFactory create(RefundSummaryModule module,
      Provider<AppModule> provider) {
    return new RefundSummaryPresenterFactory(module, provider);
  }

  public static RefundSummaryView provideFromProvider(RefundSummaryModule instance,
      Provider<AppModule> provider) {
    return provideInstance(instance, provider.get());
  }

  public static RefundSummaryView provideInstance(RefundSummaryModule instance, AppModule module) {
    return Preconditions.checkNotNull(instance.providePresenter(module), "Cannot return null from a non-@Nullable @Provides method");
  }
}
