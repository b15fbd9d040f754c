/*
 * get asks reportProvider for a SelmeZaPresenter and passes it through ActivityModule.bindReport,
 * which returns the same object typed as its SelmeZaView interface. proxyReport resolves the
 * provider, and provideReport works on a presenter that is already built.
 */
package app.di.activity2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import selmeza.SelmeZaPresenter;
import selmeza.SelmeZaView;

/**
 * Factory for SelmeZaView, built from the SelmeZaPresenter that reportProvider supplies.
 */
public final class ReportPresenterProvider implements Factory<SelmeZaView> {
  private final ActivityModule module;
  /**
   * Asked once per get, so presenter sharing across calls depends on how this provider is bound.
   */
  private final Provider<SelmeZaPresenter> reportProvider;
  public ReportPresenterProvider(ActivityModule module,
      Provider<SelmeZaPresenter> reportProvider) {
    this.module = module;
    this.reportProvider = reportProvider;
  }
  public static ReportPresenterProvider create(ActivityModule module,
      Provider<SelmeZaPresenter> reportProvider) {
    return new ReportPresenterProvider(module, reportProvider);
  }
  public static SelmeZaView proxyReport(ActivityModule instance,
      Provider<SelmeZaPresenter> reportProvider) {
    // The presenter is fetched here, before the module is consulted, so any failure in building it
    // surfaces from this call.
    return provideReport(instance, reportProvider.get());
  }
  /**
   * Fails with NullPointerException if the binding yields null, so callers can rely on a non-null
   * SelmeZaView.
   */
  public static SelmeZaView provideReport(ActivityModule module,
      SelmeZaPresenter reportPresenter) {
    // bindReport returns its argument, so this check fails only when reportProvider itself
    // supplied null.
    return Preconditions.checkNotNull(module.bindReport(reportPresenter), "Cannot return null from a non-@Nullable @Provides method");
  }
  @Override
  public SelmeZaView get() {
    return proxyReport(module, reportProvider);
  }
}
