package app.tickets.list;

import app.analytics6.AnalyticsTracker;
import app.config2.FlavourProvider;
import app.config2.SmartcardChecker;
import app.addon.filter.DateRangeFormatter;

import factories.DaggerFactory;
import providers.DaggerProvider;

/**
 * Factory that builds a fresh adapter on each get(), reading every dependency from its provider at
 * that moment.
 */
public final class TicketListAdapterProvider implements DaggerFactory<TicketListAdapter> {
  private final DaggerProvider<DateRangeFormatter> sourceProvider;

  private final DaggerProvider<FlavourProvider> flagsProvider;

  private final DaggerProvider<AnalyticsTracker> refundRulesProvider;

  private final DaggerProvider<SmartcardChecker> ticketRulesProvider;

  public TicketListAdapterProvider(DaggerProvider<DateRangeFormatter> sourceProvider,
      DaggerProvider<FlavourProvider> flagsProvider,
      DaggerProvider<AnalyticsTracker> refundRulesProvider,
      DaggerProvider<SmartcardChecker> ticketRulesProvider) {
    this.sourceProvider = sourceProvider;
    this.flagsProvider = flagsProvider;
    this.refundRulesProvider = refundRulesProvider;
    this.ticketRulesProvider = ticketRulesProvider;
  }

  @Override
  public TicketListAdapter get() {
    return newInstance(sourceProvider, flagsProvider, refundRulesProvider, ticketRulesProvider);
  }

  public static TicketListAdapterProvider create(
      DaggerProvider<DateRangeFormatter> sourceProvider,
      DaggerProvider<FlavourProvider> flagsProvider,
      DaggerProvider<AnalyticsTracker> refundRulesProvider,
      DaggerProvider<SmartcardChecker> ticketRulesProvider) {
    return new TicketListAdapterProvider(sourceProvider, flagsProvider, refundRulesProvider, ticketRulesProvider);
  }

  public static TicketListAdapter newInstance(DaggerProvider<DateRangeFormatter> sourceProvider,
      DaggerProvider<FlavourProvider> flagsProvider,
      DaggerProvider<AnalyticsTracker> refundRulesProvider,
      DaggerProvider<SmartcardChecker> ticketRulesProvider) {
    return new TicketListAdapter(sourceProvider.get(), flagsProvider.get(), refundRulesProvider.get(), ticketRulesProvider.get());
  }
}
