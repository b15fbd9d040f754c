package app.ralrilin.di2;

import d10.d_2;
import d10.g_2;
import f20.a_2;
import ralrilin.reason.ReasonDetailView;
import com.selridex.feature.ralrilin.reasondetail.mvi.ReasonDetailPresenter;

/**
 * Supplies ReasonDetailView by passing a presenter from the provider through the module.
 */
public final class ReasonDetailDelegateFactory implements d_2<ReasonDetailView> {
  private final RalriLinReasonDetailModule module;

  private final a_2<ReasonDetailPresenter> viewModelProvider;

  public ReasonDetailDelegateFactory(
      RalriLinReasonDetailModule module,
      a_2<ReasonDetailPresenter> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  public static ReasonDetailDelegateFactory create(
      RalriLinReasonDetailModule module,
      a_2<ReasonDetailPresenter> viewModelProvider) {
    return new ReasonDetailDelegateFactory(module, viewModelProvider);
  }

  public static ReasonDetailView provideInstance(
      RalriLinReasonDetailModule module,
      a_2<ReasonDetailPresenter> viewModelProvider) {
    // A presenter is fetched from the provider on every get, so scoping lives with that provider,
    // not here.
    return proxyProvideDelegate(module, viewModelProvider.get());
  }

  public static ReasonDetailView proxyProvideDelegate(
      RalriLinReasonDetailModule instance, ReasonDetailPresenter viewModel) {
    // A null from providePresenter is rejected with the message below.
    return g_2.c(
        instance.providePresenter(viewModel),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReasonDetailView get() {
    return provideInstance(module, viewModelProvider);
  }
}
