/*
 * Supplies the saved-place search screen's dependencies around the SearchSavedPlacesActivity
 * passed to ActivityModule as host. The data source, presenter and interactor methods return their
 * argument unchanged under an interface type, while the adapter methods build new objects.
 */
package dravetra;

import com.selridex.main.tabs.plan.savedplaces.search.controller.SearchSavedPlacesActivity;

import analytics.quickplan.QuickPlanTracker;
import analytics.quickplan.QuickPlanTrackerImpl;
import app.di11.ActivityModule;
import app.navigation2.SearchContract;
import app.ui.inputdelay.EditTextDelayWatcher;
import app.ui.inputdelay.InputBinding;
import app.ui.sectionadapter.SectionedAdapter;
import app.ui2.FooterAdapter;
import search.PlaceSearchFragment;

public class SearchSavedPlacesModule extends ActivityModule {

  public SearchSavedPlacesModule(SearchSavedPlacesActivity host) {
    super(host);
  }

  SearchContract provideDataSource(PlaceSearchFragment instance) {
    return instance;
  }

  protected QuickPlanTracker providePresenter(QuickPlanTrackerImpl instance) {
    return instance;
  }

  /**
   * Each call makes a new SectionedAdapter, and StoreFactory calls it on every get.
   */
  protected SectionedAdapter provideStore() {
    return new SectionedAdapter();
  }

  protected FooterAdapter provideNavigator(SectionedAdapter instance) {
    // host is the activity passed to the constructor.
    return new FooterAdapter(instance, host);
  }

  protected InputBinding provideInteractor(EditTextDelayWatcher interactor) {
    return interactor;
  }
}
