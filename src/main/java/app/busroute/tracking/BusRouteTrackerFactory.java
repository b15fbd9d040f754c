/*
 * Dagger factory for BusRouteTrackerImpl. create() stores the AnalyticsTracker provider, and each
 * get() goes through newInstance, which resolves the provider at that moment and constructs a
 * fresh BusRouteTrackerImpl around it.
 */
package app.busroute.tracking;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BusRouteTrackerFactory implements Factory<app.busroute.tracking.BusRouteTrackerImpl> {
	private final Provider<AnalyticsTracker> analyticsProvider;

	public BusRouteTrackerFactory(Provider<AnalyticsTracker> analyticsProvider) {
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public app.busroute.tracking.BusRouteTrackerImpl get() {
		return newInstance(analyticsProvider);
	}

	public static app.busroute.tracking.BusRouteTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider) {
		return new app.busroute.tracking.BusRouteTrackerFactory(analyticsProvider);
	}

	/**
	 * The provider is read on each call, so scoping of the tracker is decided by whoever supplies
	 * the provider.
	 */
	public static app.busroute.tracking.BusRouteTrackerImpl newInstance(Provider<AnalyticsTracker> analyticsProvider) {
		return new app.busroute.tracking.BusRouteTrackerImpl(analyticsProvider.get());
	}
}
