/*
 * Supplies dependencies for the search-places screen of one SearchPlacesActivity, which is handed
 * to ActivityModule. Most methods return their argument unchanged, binding an interface to a
 * concrete type. provideSearchParams creates the SectionedAdapter and provideAdapter wraps it in a
 * FooterAdapter.
 */
package app.searchplaces.di;

import app.di11.ActivityModule;
import app.navigation2.SearchContract;
import app.ui.inputdelay.EditTextDelayWatcher;
import app.ui.inputdelay.InputBinding;
import app.ui.sectionadapter.SectionedAdapter;
import app.ui2.FooterAdapter;
import com.selridex.main.tabs.plan.searchplaces.controller.SearchPlacesActivity;
import journey.planning.JourneyTipHandler;
import journey.planning.JourneyTipHandlerImpl;
import placesearch.PlacesSearchScreen;
import placesearch.PlacesSearchView;

public class SearchPlacesModule extends ActivityModule {
    public SearchPlacesModule(SearchPlacesActivity activity) {
        super(activity);
    }

    JourneyTipHandler provideNavigator(JourneyTipHandlerImpl impl) {
        return impl;
    }

    protected SearchContract provideSearchService(PlacesSearchView searchService) {
        return searchService;
    }

    protected FooterAdapter provideAdapter(SectionedAdapter searchParams) {
        // host comes from ActivityModule; a new FooterAdapter is built on every call.
        return new FooterAdapter(searchParams, host);
    }

    protected PlacesSearchView provideDataSource(PlacesSearchScreen dataSource) {
        return dataSource;
    }

    protected SectionedAdapter provideSearchParams() {
        // Creates a fresh adapter on every call.
        return new SectionedAdapter();
    }

    protected InputBinding providePresenter(EditTextDelayWatcher presenter) {
        return presenter;
    }
}
