package app.tickets.list;

import app.config2.RemoteConfigProvider;
import app.config2.FlavourProvider;
import app.config2.SmartcardChecker;
import app.addon.filter.DateRangeFormatter;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for TicketListAdapter. Each get call reads all four providers once and builds a
 * new adapter, so nothing is cached between calls.
 */
public final class TicketListAdapterProvider implements Factory<TicketListAdapter> {
  private final Provider<DateRangeFormatter> sourceProvider;

  private final Provider<FlavourProvider> flagsProvider;

  private final Provider<RemoteConfigProvider> refundRulesProvider;

  private final Provider<SmartcardChecker> ticketRulesProvider;

  public TicketListAdapterProvider(Provider<DateRangeFormatter> sourceProvider,
      Provider<FlavourProvider> flagsProvider,
      Provider<RemoteConfigProvider> refundRulesProvider,
      Provider<SmartcardChecker> ticketRulesProvider) {
    this.sourceProvider = sourceProvider;
    this.flagsProvider = flagsProvider;
    this.refundRulesProvider = refundRulesProvider;
    this.ticketRulesProvider = ticketRulesProvider;
  }

  @Override
  public TicketListAdapter get() {
    // The work is delegated to the static newInstance, passing the stored providers unchanged.
    return newInstance(sourceProvider, flagsProvider, refundRulesProvider, ticketRulesProvider);
  }

  public static TicketListAdapterProvider create(
      Provider<DateRangeFormatter> sourceProvider,
      Provider<FlavourProvider> flagsProvider,
      Provider<RemoteConfigProvider> refundRulesProvider,
      Provider<SmartcardChecker> ticketRulesProvider) {
    // Only stores the providers; nothing is resolved until get runs.
    return new TicketListAdapterProvider(sourceProvider, flagsProvider, refundRulesProvider, ticketRulesProvider);
  }

  public static TicketListAdapter newInstance(Provider<DateRangeFormatter> sourceProvider,
      Provider<FlavourProvider> flagsProvider,
      Provider<RemoteConfigProvider> refundRulesProvider,
      Provider<SmartcardChecker> ticketRulesProvider) {
    // Each provider is resolved right here, in the same order as the adapter constructor's
    // parameters.
    return new TicketListAdapter(sourceProvider.get(), flagsProvider.get(), refundRulesProvider.get(), ticketRulesProvider.get());
  }
}
