/*
 * Supplies a PageCallback by pulling a LoadTicketReporter from its provider and handing it to
 * FragmentModule.provideAnalytics, which returns that reporter unchanged as the callback. get()
 * and the static provide both resolve the provider on every call, so this class keeps no instance;
 * provideNonNull then null-checks the module's result.
 */
package app.di12;

import app.ticket.analytics.LoadTicketReporter;
import app.ticket.analytics.PageCallback;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsFactory implements Factory<PageCallback> {
  private final FragmentModule module;

  private final Provider<LoadTicketReporter> analyticsArgsProvider;

  public AnalyticsFactory(FragmentModule module,
      Provider<LoadTicketReporter> analyticsArgsProvider) {
    this.module = module;
    this.analyticsArgsProvider = analyticsArgsProvider;
  }

  @Override
  public PageCallback get() {
    return provide(module, analyticsArgsProvider);
  }

  public static AnalyticsFactory create(FragmentModule module,
      Provider<LoadTicketReporter> analyticsArgsProvider) {
    return new AnalyticsFactory(module, analyticsArgsProvider);
  }

  public static PageCallback provide(FragmentModule instance,
      Provider<LoadTicketReporter> analyticsArgsProvider) {
    return provideNonNull(instance, analyticsArgsProvider.get());
  }

  public static PageCallback provideNonNull(FragmentModule instance,
      LoadTicketReporter presentationModel) {
    // Throws NullPointerException with this message if the module returns null; otherwise the
    // value is passed back as is.
    return Preconditions.checkNotNull(instance.provideAnalytics(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
