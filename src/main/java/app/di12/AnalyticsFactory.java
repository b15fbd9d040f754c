package app.di12;

import app.ticket.analytics.LoadTicketReporter;
import app.ticket.analytics.PageCallback;
import d10.d_2;
import d10.g_2;
import f20.a_2;

/**
 * Hands out PageCallback by passing through LoadTicketReporter from the supplied provider.
 */
public final class AnalyticsFactory implements d_2<PageCallback> {
  private final FragmentModule module;

  private final a_2<LoadTicketReporter> analyticsArgsProvider;

  public AnalyticsFactory(FragmentModule module,
      a_2<LoadTicketReporter> analyticsArgsProvider) {
    this.module = module;
    this.analyticsArgsProvider = analyticsArgsProvider;
  }

  @Override
  public PageCallback get() {
    return provide(module, analyticsArgsProvider);
  }

  public static AnalyticsFactory create(FragmentModule module,
      a_2<LoadTicketReporter> analyticsArgsProvider) {
    return new AnalyticsFactory(module, analyticsArgsProvider);
  }

  /**
   * Gets a reporter from the provider on every call. Whether it is shared depends on that
   * provider.
   */
  public static PageCallback provide(FragmentModule instance,
      a_2<LoadTicketReporter> analyticsArgsProvider) {
    return provideNonNull(instance, analyticsArgsProvider.get());
  }

  /**
   * The module returns its argument unchanged, so a null here can only come from the provider.
   */
  public static PageCallback provideNonNull(FragmentModule instance,
      LoadTicketReporter presentationModel) {
    return g_2.c(instance.provideAnalytics(presentationModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
