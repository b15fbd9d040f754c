/*
 * Supplies the search-locations screen's bindings: it exposes the delay watcher and the fragment
 * under their interface types and builds the sectioned model and its footer adapter.
 */
package app.searchlocations.di;

import com.selridex.main.tabs.plan.searchlocations.controller.SearchLocationsActivity;

import app.di11.ActivityModule;

import app.locations.ui.LocationSearchFragment;

import app.navigation2.SearchContract;

import app.ui.inputdelay.InputBinding;

import app.ui.inputdelay.SearchViewDelayWatcher;

import app.ui.sectionadapter.SectionedAdapter;

import app.ui2.FooterAdapter;

public class SearchLocationsModule extends ActivityModule {

	public SearchLocationsModule(SearchLocationsActivity host) {
		super(host);
	}

	protected InputBinding bindPresenter(SearchViewDelayWatcher presenter) {
		return presenter;
	}

	protected FooterAdapter provideAdapter(SectionedAdapter model) {
		// host comes from ActivityModule, which receives the SearchLocationsActivity given to this
		// module's constructor.
		return new FooterAdapter(model, host);
	}

	protected SectionedAdapter provideModel() {
		return new SectionedAdapter();
	}

	protected SearchContract bindRepository(LocationSearchFragment repository) {
		return repository;
	}
}
