/*
 * Supplies a RailTicketView built by the module's provideAnalyticsTracker from three inputs: an
 * AnalyticsTracker, an ApptentiveClient and a Context, each taken from its own provider. Control
 * runs from get to provide, which resolves the three providers. It then reaches provideNonNull,
 * which makes the module call and hands the result to ProvidesPreconditions.checkNotNull with a
 * message for the null case. The factory holds only the module and the providers and caches no
 * built view.
 */
package app.di6;

import android.content.Context;

import app.di.railsearch.RailTicketView;
import app.feedback.ApptentiveClient;
import app.inject.DaggerFactory;
import app.inject.ProvidesPreconditions;
import app.provider.DaggerProvider;

import app.analytics6.AnalyticsTracker;

public final class RailTicketViewFactory implements DaggerFactory<RailTicketView> {
  private final SelvoDorModule module;

  private final DaggerProvider<AnalyticsTracker> analyticsProvider;

  private final DaggerProvider<ApptentiveClient> tokenProvider;

  private final DaggerProvider<Context> contextProvider;

  public RailTicketViewFactory(SelvoDorModule module,
      DaggerProvider<AnalyticsTracker> analyticsProvider,
      DaggerProvider<ApptentiveClient> tokenProvider, DaggerProvider<Context> contextProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
    this.tokenProvider = tokenProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public RailTicketView get() {
    return provide(module, analyticsProvider, tokenProvider, contextProvider);
  }

  public static RailTicketViewFactory create(SelvoDorModule module,
      DaggerProvider<AnalyticsTracker> analyticsProvider,
      DaggerProvider<ApptentiveClient> tokenProvider, DaggerProvider<Context> contextProvider) {
    return new RailTicketViewFactory(module, analyticsProvider, tokenProvider, contextProvider);
  }

  public static RailTicketView provide(SelvoDorModule module,
      DaggerProvider<AnalyticsTracker> analyticsProvider,
      DaggerProvider<ApptentiveClient> tokenProvider, DaggerProvider<Context> contextProvider) {
    // Java evaluates these arguments left to right, so the providers are queried once each per
    // call, in the order analytics, ApptentiveClient, Context.
    return provideNonNull(
        module, analyticsProvider.get(), tokenProvider.get(), contextProvider.get());
  }

  public static RailTicketView provideNonNull(SelvoDorModule module,
      AnalyticsTracker analyticsTracker, ApptentiveClient apptentiveClient, Context context) {
    return ProvidesPreconditions.checkNotNull(
        module.provideAnalyticsTracker(analyticsTracker, apptentiveClient, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
