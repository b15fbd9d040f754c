/*
 * Dagger module for the station search screen, built around its SearchStationsActivity, which
 * binds concrete search classes to the interfaces the screen asks for and creates the adapter and
 * location mapper.
 */
package searchstation.di;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.controller.SearchStationsActivity;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.searchstation.ui.StationSearchFragment;

import app.di11.ActivityModule;

import app.navigation2.SearchContract;

import app.ui.inputdelay.InputBinding;

import app.ui.inputdelay.SearchViewDelayWatcher;

import app.ui.sectionadapter.SectionedAdapter;

import departures.shortcuts.DepartureShortcut;

import departures.shortcuts.DepartureShortcutAction;

import searchstation.mapper.FirstGroupLocationMapper;

public class SearchStationsModule extends ActivityModule {

    public SearchStationsModule(SearchStationsActivity activity) {
        super(activity);
    }


    /**
     * Returns the same object it is given, so SearchContract and the fragment are one instance.
     */
    protected SearchContract provideAdapter(StationSearchFragment stationSearchUi) {
        return stationSearchUi;
    }


    protected InputBinding providePresenter(SearchViewDelayWatcher stationSearchPresenter) {
        return stationSearchPresenter;
    }

    /**
     * Makes a new object on every call; the module itself keeps none.
     */
    protected SectionedAdapter provideView() {
        return new SectionedAdapter();
    }


    DepartureShortcutAction provideHelper(DepartureShortcut shortcutHelper) {
        return shortcutHelper;
    }


    FirstGroupLocationMapper provideTracker() {
        return new FirstGroupLocationMapper();
    }

}
