/*
 * Dagger factory for RouteDetailsPresenter, holding providers for an AnalyticsTracker and an
 * EventLogger. get() calls newInstance, which resolves both providers at that moment and passes
 * them to the constructor, so each get() builds a new presenter. create() only stores the
 * providers for later use.
 */
package app.routedetails.presenter;

import dagger.internal.Factory;

import app.analytics5.EventLogger;

import javax.inject.Provider;

import app.analytics6.AnalyticsTracker;

public final class RouteDetailsPresenterFactory implements Factory<app.routedetails.presenter.RouteDetailsPresenter> {
	private final Provider<AnalyticsTracker> analyticsProvider;
	private final Provider<EventLogger> navigatorProvider;

	public RouteDetailsPresenterFactory(
			Provider<AnalyticsTracker> analyticsProvider,
			Provider<EventLogger> navigatorProvider) {
		this.analyticsProvider = analyticsProvider;
		this.navigatorProvider = navigatorProvider;
	}

	@Override
	public app.routedetails.presenter.RouteDetailsPresenter get() {
		return newInstance(analyticsProvider, navigatorProvider);
	}

	public static app.routedetails.presenter.RouteDetailsPresenterFactory create(
			Provider<AnalyticsTracker> analyticsProvider,
			Provider<EventLogger> navigatorProvider) {
		return new app.routedetails.presenter.RouteDetailsPresenterFactory(analyticsProvider, navigatorProvider);
	}

	public static app.routedetails.presenter.RouteDetailsPresenter newInstance(
			Provider<AnalyticsTracker> analyticsProvider,
			Provider<EventLogger> navigatorProvider) {
		// Argument order matches the constructor: analytics tracker first, event logger second.
		return new app.routedetails.presenter.RouteDetailsPresenter(analyticsProvider.get(), navigatorProvider.get());
	}
}
