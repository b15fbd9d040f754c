/*
 * Dagger factory that builds a TrainInformationTracker from a provider of AnalyticsTracker. get()
 * defers to the static newInstance, which pulls a tracker from the provider and calls the
 * constructor, so each get() yields a new TrainInformationTracker. create() only wraps the
 * provider; nothing is resolved until get() runs.
 */
package app.analytics.train;

import app.analytics6.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JourneyActionsPresenterFactory implements Factory<app.analytics.train.TrainInformationTracker> {
	private final Provider<AnalyticsTracker> analyticsProvider;

	public JourneyActionsPresenterFactory(Provider<AnalyticsTracker> analyticsProvider) {
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public app.analytics.train.TrainInformationTracker get() {
		return newInstance(analyticsProvider);
	}

	public static app.analytics.train.JourneyActionsPresenterFactory create(Provider<AnalyticsTracker> analyticsProvider) {
		return new app.analytics.train.JourneyActionsPresenterFactory(analyticsProvider);
	}

	public static app.analytics.train.TrainInformationTracker newInstance(Provider<AnalyticsTracker> analyticsProvider) {
		return new app.analytics.train.TrainInformationTracker(analyticsProvider.get());
	}
}
