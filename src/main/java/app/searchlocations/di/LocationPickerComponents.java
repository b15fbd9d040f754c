/*
 * Builds injectors for four location screens. Each static method takes an app component and a
 * screen module and returns a lambda that fills an activity's fields when it is given one. The
 * three picker injectors first let the app component inject the shared picker parts, which returns
 * a permission flow. They then build a chain of factory calls around the module and install the
 * result through LocationSearchInjector.setNavigator. The saved places injector uses the base
 * screen injection instead.
 */
package app.searchlocations.di;

import app.di11.AppComponent;
import app.permissions.PermissionFlow;
import app.ui.LocationSearchInjector;

/**
 * The plan screens' pickers' components: the app component fills what every picker shares
 * (injectLocationPicker), and each picker's module gives its search view; and the saved place
 * editor's.
 */
public final class LocationPickerComponents {

    /**
     * Holds only static factories, so it is never instantiated.
     */
    private LocationPickerComponents() {
    }

    public static SearchLocationsComponent searchLocations(AppComponent appComponent, SearchLocationsModule module) {
        // Nothing is built when this method runs; each call of the returned lambda runs the whole
        // injection again for the activity it is given.
        return activity -> {
            // Must run before the navigator is built, because the last supplier in the chain hands
            // out this permission flow.
            PermissionFlow permissions = appComponent.injectLocationPicker(activity, module);
            // The delay watcher and the model each sit in their own supplier, so they are created
            // only when the presenter or adapter factory calls for them.
            LocationSearchInjector.setNavigator(activity, SearchLocationsRepositoryFactory.provideInstance(module,
                    () -> app.locations.ui.LocationSearchFragment_Factory.newInstance(
                            () -> app.di11.ProvidesContextFactory.provide(module), () -> app.di11.ProvidesHostFactory.provide(module),
                            () -> app.di11.LayoutManagerFactory.provideLayoutManager(module),
                            () -> SearchLocationsPresenterFactory.provideInstance(module,
                                    () -> new app.ui.inputdelay.SearchViewDelayWatcher(app.di11.ProvidesActivityFactory.provide(module))),
                            () -> app.di11.ProvidesActivityFactory.provide(module),
                            () -> SearchLocationsAdapterFactory.provideInstance(module, () -> SearchLocationsModelFactory.provideInstance(module)),
                            () -> permissions)));
        };
    }

    public static app.searchplaces.di.SearchPlacesComponent searchPlaces(AppComponent appComponent, app.searchplaces.di.SearchPlacesModule module) {
        return activity -> {
            // Same shared injection as the other pickers, with this screen's module passed in.
            PermissionFlow permissions = appComponent.injectLocationPicker(activity, module);
            // Nests one level deeper than the search locations chain: the
            // PlacesSearchScreenFactory result goes to the data source factory, and that result
            // goes to the search service factory.
            LocationSearchInjector.setNavigator(activity, app.searchplaces.di.SearchPlacesModule_ProvideSearchServiceFactory.provideInstance(module,
                    () -> app.searchplaces.di.SearchPlacesModule_ProvideDataSourceFactory.provideInstance(module,
                            () -> placesearch.PlacesSearchScreenFactory.newInstance(
                                    () -> app.di11.ProvidesContextFactory.provide(module), () -> app.di11.ProvidesHostFactory.provide(module),
                                    () -> app.di11.LayoutManagerFactory.provideLayoutManager(module),
                                    () -> app.searchplaces.di.SearchPlacesModule_ProvidePresenterFactory.provideInstance(module,
                                            () -> new app.ui.inputdelay.EditTextDelayWatcher(app.di11.ProvidesActivityFactory.provide(module))),
                                    () -> app.di11.ProvidesActivityFactory.provide(module),
                                    () -> app.searchplaces.di.SearchPlacesModule_ProvideAdapterFactory.provideInstance(module,
                                            () -> app.searchplaces.di.SearchPlacesModule_ProvideSearchParamsFactory.provideInstance(module)),
                                    () -> permissions))));
            // Set after the navigator from the same module; the analytics tracker is passed as a
            // method reference, so the app component is asked for it only when that supplier is
            // called.
            activity.journeyTipHandler = app.searchplaces.di.SearchPlacesModule_ProvideNavigatorFactory.provideInstance(module,
                    () -> journey.planning.JourneyTipHandlerImpl_Factory.newInstance(appComponent::analyticsTracker));
        };
    }

    public static dravetra.SearchSavedPlacesInjector searchSavedPlaces(AppComponent appComponent, dravetra.SearchSavedPlacesModule module) {
        return activity -> {
            PermissionFlow permissions = appComponent.injectLocationPicker(activity, module);
            // PlaceSearchFragmentFactory.provide is called as soon as the lambda runs rather than
            // being wrapped in a supplier, and the delay watcher and store go in as built objects,
            // not suppliers.
            LocationSearchInjector.setNavigator(activity, dravetra.DataSourceFactory.provideInstance(module,
                    search.PlaceSearchFragmentFactory.provide(
                            () -> app.di11.ProvidesContextFactory.provide(module), () -> app.di11.ProvidesHostFactory.provide(module),
                            () -> app.di11.LayoutManagerFactory.provideLayoutManager(module),
                            () -> dravetra.InteractorFactory.provideInstance(module,
                                    new app.ui.inputdelay.EditTextDelayWatcher(app.di11.ProvidesActivityFactory.provide(module))),
                            () -> app.di11.ProvidesActivityFactory.provide(module),
                            () -> dravetra.NavigatorFactory.provideInstance(module, dravetra.StoreFactory.provideInstance(module)),
                            () -> permissions)));
            // A new QuickPlanTrackerImpl is built on each injection, around the app component's
            // analytics tracker.
            activity.quickPlanTracker = dravetra.PresenterFactory.provideInstance(module,
                    new analytics.quickplan.QuickPlanTrackerImpl(appComponent.analyticsTracker()));
        };
    }

    public static soldalix.SavedPlacesActivityInjector savedPlaces(AppComponent appComponent, soldalix.SavedPlacesModule module) {
        return activity -> {
            // Only the base screen injection runs here, so this screen gets no permission flow and
            // no navigator.
            appComponent.injectBaseScreen(activity);
            // The four suppliers are resolved only when
            // savedplaces.SavedPlacesPresenterFactory.newInstance calls them; its result then
            // passes through the module's presenter factory.
            activity.presenter = soldalix.SavedPlacesPresenterFactory.provideInstance(module,
                    savedplaces.SavedPlacesPresenterFactory.newInstance(
                            () -> soldalix.SavedPlacesActivityFactory.provideInstance(module),
                            () -> soldalix.SavedPlacesViewFactory.provideInstance(module),
                            () -> soldalix.SavedPlacesLayoutManagerFactory.provideInstance(module),
                            () -> soldalix.SavedPlacesInteractorFactory.provideInstance(module)));
            activity.quickPlanTracker = soldalix.SavedPlacesRouterFactory.provideInstance(module,
                    new analytics.quickplan.QuickPlanTrackerImpl(appComponent.analyticsTracker()));
        };
    }
}
