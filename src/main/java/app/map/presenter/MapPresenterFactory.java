/*
 * Dagger factory for MapPresenter, holding providers for a DashboardView and an AppApi. get()
 * calls newInstance, which resolves both providers at that moment and builds a new MapPresenter,
 * so each get() gives a presenter with its own Disposable state.
 */
package app.map.presenter;

import api.AppApi;

import app.dashboard.DashboardView;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MapPresenterFactory implements Factory<app.map.presenter.MapPresenter> {
	private final Provider<DashboardView> viewProvider;
	private final Provider<AppApi> apiProvider;

	public MapPresenterFactory(
			Provider<DashboardView> viewProvider,
			Provider<AppApi> apiProvider) {
		this.viewProvider = viewProvider;
		this.apiProvider = apiProvider;
	}

	@Override
	public app.map.presenter.MapPresenter get() {
		return newInstance(viewProvider, apiProvider);
	}

	public static app.map.presenter.MapPresenterFactory create(
			Provider<DashboardView> viewProvider,
			Provider<AppApi> apiProvider) {
		return new app.map.presenter.MapPresenterFactory(viewProvider, apiProvider);
	}

	public static app.map.presenter.MapPresenter newInstance(
			Provider<DashboardView> viewProvider,
			Provider<AppApi> apiProvider) {
		// The view provider is resolved before the API provider, matching the constructor's
		// argument order.
		return new app.map.presenter.MapPresenter(viewProvider.get(), apiProvider.get());
	}
}
