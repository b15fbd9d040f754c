/*
 * Supplies a ReasonDetailView. On each get it takes a ReasonDetailPresenter from viewModelProvider
 * and passes it to RalriLinReasonDetailModule.providePresenter, which must not return null.
 */
package app.ralrilin.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ralrilin.reason.ReasonDetailView;
import com.selridex.feature.ralrilin.reasondetail.mvi.ReasonDetailPresenter;

public final class ReasonDetailDelegateFactory implements Factory<ReasonDetailView> {
  private final RalriLinReasonDetailModule module;

  /**
   * Yields the ReasonDetailPresenter passed to the module; it is only queried inside
   * provideInstance, once per call.
   */
  private final Provider<ReasonDetailPresenter> viewModelProvider;

  public ReasonDetailDelegateFactory(
      RalriLinReasonDetailModule module,
      Provider<ReasonDetailPresenter> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static ReasonDetailDelegateFactory create(
      RalriLinReasonDetailModule module,
      Provider<ReasonDetailPresenter> viewModelProvider) {
    return new ReasonDetailDelegateFactory(module, viewModelProvider);
  }

  public static ReasonDetailView provideInstance(
      RalriLinReasonDetailModule module,
      Provider<ReasonDetailPresenter> viewModelProvider) {
    return proxyProvideDelegate(module, viewModelProvider.get());
  }

  public static ReasonDetailView proxyProvideDelegate(
      RalriLinReasonDetailModule instance, ReasonDetailPresenter viewModel) {
    // Dagger's checkNotNull turns a null module result into a NullPointerException carrying the
    // message below.
    return Preconditions.checkNotNull(
        instance.providePresenter(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReasonDetailView get() {
    // Each call goes through the provider again, so nothing here caches the returned view.
    return provideInstance(module, viewModelProvider);
  }
}
