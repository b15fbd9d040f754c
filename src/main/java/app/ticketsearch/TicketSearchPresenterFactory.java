/*
 * Builds a BuyTrainTicketPresenter under Dagger's Factory contract from twelve Providers, one per
 * presenter constructor argument. The constructor and create only store the providers. Each get
 * call goes through newInstance, which asks every provider for its value at that moment and passes
 * the values in order to the presenter's constructor. Each get therefore returns a new presenter,
 * while whether the injected values are shared depends on the providers.
 */
package app.ticketsearch;

import android.content.Context;

import analytics.Analytics2;
import app.basket.JourneySearchListener;
import com.selridex.app.persistence.PreferencesManager;
import app.config2.FlavourProvider;
import app.config2.ResourceProvider;
import app.crashlytics.CrashlyticsLogger;
import dagger.internal.Factory;
import javax.inject.Provider;
import app.obteza.GarvoriaPassengerGroupsView;
import search.SearchAnalytics;
import config.ConfigManager;
import app.selvodor.SelvoDorPresenter;
import app.injection3.JourneyDateHelper;

public final class TicketSearchPresenterFactory implements Factory<BuyTrainTicketPresenter> {
	/**
	 * Providers are kept rather than their values, so nothing is resolved until get. Each field's
	 * type, not its name, tells what it supplies, and the fields follow the presenter's argument
	 * order.
	 */
	private final Provider<Context> contextProvider;

	private final Provider<ResourceProvider> ticketServiceProvider;

	private final Provider<PreferencesManager> preferencesProvider;

	private final Provider<GarvoriaPassengerGroupsView> authProvider;

	private final Provider<Analytics2> analyticsProvider;

	private final Provider<SearchAnalytics> localeProvider;

	private final Provider<ConfigManager> garvoriaRepositoryProvider;

	private final Provider<FlavourProvider> ticketRepositoryProvider;

	private final Provider<SelvoDorPresenter> featureFlagsProvider;

	private final Provider<CrashlyticsLogger> resourceProvider;

	private final Provider<JourneySearchListener> dateFormatterProvider;

	private final Provider<JourneyDateHelper> timeProviderProvider;

	/**
	 * Only stores the twelve providers and calls none of them, so no dependency value is created
	 * here.
	 */
	public TicketSearchPresenterFactory(Provider<Context> contextProvider, Provider<ResourceProvider> ticketServiceProvider, Provider<PreferencesManager> preferencesProvider, Provider<GarvoriaPassengerGroupsView> authProvider, Provider<Analytics2> analyticsProvider, Provider<SearchAnalytics> localeProvider, Provider<ConfigManager> garvoriaRepositoryProvider, Provider<FlavourProvider> ticketRepositoryProvider, Provider<SelvoDorPresenter> featureFlagsProvider, Provider<CrashlyticsLogger> resourceProvider, Provider<JourneySearchListener> dateFormatterProvider, Provider<JourneyDateHelper> timeProviderProvider) {

		this.contextProvider = contextProvider;
		this.ticketServiceProvider = ticketServiceProvider;
		this.preferencesProvider = preferencesProvider;
		this.authProvider = authProvider;
		this.analyticsProvider = analyticsProvider;
		this.localeProvider = localeProvider;
		this.garvoriaRepositoryProvider = garvoriaRepositoryProvider;
		this.ticketRepositoryProvider = ticketRepositoryProvider;
		this.featureFlagsProvider = featureFlagsProvider;
		this.resourceProvider = resourceProvider;
		this.dateFormatterProvider = dateFormatterProvider;
		this.timeProviderProvider = timeProviderProvider;
	}

	/**
	 * Delegates to newInstance, so the instance path and the static path build the presenter the
	 * same way.
	 */
	@Override
	public BuyTrainTicketPresenter get() {
		return newInstance(contextProvider, ticketServiceProvider, preferencesProvider, authProvider, analyticsProvider, localeProvider, garvoriaRepositoryProvider, ticketRepositoryProvider, featureFlagsProvider, resourceProvider, dateFormatterProvider, timeProviderProvider);
	}

	/**
	 * Static entry point with the same effect as the constructor; it creates no presenter.
	 */
	public static TicketSearchPresenterFactory create(Provider<Context> contextProvider, Provider<ResourceProvider> ticketServiceProvider, Provider<PreferencesManager> preferencesProvider, Provider<GarvoriaPassengerGroupsView> authProvider, Provider<Analytics2> analyticsProvider, Provider<SearchAnalytics> localeProvider, Provider<ConfigManager> garvoriaRepositoryProvider, Provider<FlavourProvider> ticketRepositoryProvider, Provider<SelvoDorPresenter> featureFlagsProvider, Provider<CrashlyticsLogger> resourceProvider, Provider<JourneySearchListener> dateFormatterProvider, Provider<JourneyDateHelper> timeProviderProvider) {
		return new TicketSearchPresenterFactory(contextProvider, ticketServiceProvider, preferencesProvider, authProvider, analyticsProvider, localeProvider, garvoriaRepositoryProvider, ticketRepositoryProvider, featureFlagsProvider, resourceProvider, dateFormatterProvider, timeProviderProvider);
	}

	/**
	 * Java evaluates the arguments left to right, so get is called on each provider in the order
	 * listed. If any provider throws, no presenter is built and the exception propagates.
	 */
	public static BuyTrainTicketPresenter newInstance(Provider<Context> contextProvider, Provider<ResourceProvider> ticketServiceProvider, Provider<PreferencesManager> preferencesProvider, Provider<GarvoriaPassengerGroupsView> authProvider, Provider<Analytics2> analyticsProvider, Provider<SearchAnalytics> localeProvider, Provider<ConfigManager> garvoriaRepositoryProvider, Provider<FlavourProvider> ticketRepositoryProvider, Provider<SelvoDorPresenter> featureFlagsProvider, Provider<CrashlyticsLogger> resourceProvider, Provider<JourneySearchListener> dateFormatterProvider, Provider<JourneyDateHelper> timeProviderProvider) {
		return new BuyTrainTicketPresenter(contextProvider.get(), ticketServiceProvider.get(), preferencesProvider.get(), authProvider.get(), analyticsProvider.get(), localeProvider.get(), garvoriaRepositoryProvider.get(), ticketRepositoryProvider.get(), featureFlagsProvider.get(), resourceProvider.get(), dateFormatterProvider.get(), timeProviderProvider.get());
	}
}
