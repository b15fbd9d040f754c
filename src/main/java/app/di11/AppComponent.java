package app.di11;

import com.selridex.app.App;
import dagger.android.AndroidInjector;

/**
 * Application component; each method creates a subcomponent from the given module(s).
 */
public interface AppComponent extends AndroidInjector<App> {

    /**
     * Fills the deep-link activity's navigator from the given module.
     */
    app.deeplink2.DeepLinkActivityInjector deepLinkComponent(app.deeplink2.DeepLinkModule module);

    /**
     * Fills the bottom-bar host (the module holds it) with its bar presenter and tab analytics.
     */
    app.inject.module.ControllerInjector plus(app.inject.module.ActivityModule module);

    /**
     * Fills a one-time demo page (the module holds it) with its card presentation and preferences.
     */
    demopage.di.DemoPageComponent addModule(app.searchlocations.di.DemoPageModule module);

    /**
     * Fills the onboarding screen (the module holds it) with its pager, slides and trackers.
     */
    onboardingmodule.OnboardingComponent onboardingComponent(onboardingmodule.OnboardingModule module);

    /**
     * Fills the region screen (the module holds it) with its list presenter, loader and trackers.
     */
    regionsmodule.SelectRegionComponent selectRegionComponent(regionsmodule.SelectRegionModule module);

    /**
     * Fills the car park search screen with its presenter and the More tab's navigator.
     */
    app.carpark.ContractInjector plus(app.carpark.CarParkSearchModule module);

    /**
     * Fills the car park info screen with its presenter.
     */
    app.carpark.ProviderComponent plus(app.carpark.CarParkInfoModule module);

    /**
     * Fills the More tab's menu screen (the module holds it) with its menu, presenter and navigator.
     */
    app.di.fragment3.FragmentComponentConsumer plus(app.di.fragment3.FragmentModule module);

    /**
     * Fills the settings screen (the module holds it) with its view, actions, feedback navigator
     * and preferences.
     */
    app.preferences.di.PreferenceInjector plus(app.preferences.di.PreferenceModule module);

    /**
     * Fills the calling points and train information screens with their presenters.
     */
    app.di14.ComponentBinder plus(app.di14.FragmentModule module);

    /**
     * Fills the notification-dismiss receiver with the tracker the factory builds.
     */
    app.notifications.DismissReceiverComponent dismissReceiverComponent(app.notifications.DismissTrackerFactory factory);

    /**
     * Fills the info tab's page (the module holds it) with its web page and analytics host.
     */
    app.di9.ScreenInjector addModule(app.di9.AppModule module);

    /**
     * Fills the modal web view (the module holds it) with its page, fault upload and permissions.
     */
    modal.ModalWebViewComponent modalWebViewComponent(modal.ModalWebViewModule module);

    /**
     * Fills the internal web view (the module holds it) with its page and exit listener.
     */
    app.internalurl.di.InternalUrlWebViewInjector internalUrlWebViewComponent(app.internalurl.di.InternalUrlWebViewModule module);

    /**
     * Fills the TV tab (the module holds it) with its screen, trackers and settings.
     */
    parser.ParserConsumer plus(parser.ParserModule module);

    /**
     * Fills the live tab's container (the module holds it) with the navigator its screens push onto.
     */
    app.di.providers2.Injector plus(app.di.providers2.AppModule module);

    /**
     * Fills the live tab's departure board screen (recent boards, station search) from the module.
     */
    app.di.fragment.FragmentInjector plusDepartureBoard(app.di.fragment.FragmentModule module);

    /**
     * Fills a station's live departures and arrivals board from the module.
     */
    app.telvevik.FavouriteComponent plus(app.telvevik.FavouriteModule module);

    /**
     * Fills the dialog that names a favourite.
     */
    app.favourites2.EditFavouriteComponent plusEditFavourite(app.favourites2.FavouriteStopModule module);

    /**
     * Fills the station search screen with its presenter, adapters and trackers.
     */
    searchstation.di.SearchStationsInjector searchStationsComponent(searchstation.di.SearchStationsModule module);

    /**
     * Fills the date and time picker dialog with its presenter and tracker.
     */
    app.datepicker.ServiceInjector plus(app.datepicker.ActivityModule module);

    /**
     * Fills the My Account host and its sign-in / register screens.
     */
    com.selridex.myaccount.MyAccountComponent myAccountComponent();

    /**
     * The App instance must be given through application() before build().
     */
    interface Builder {
        Builder application(App application);

        AppComponent build();
    }

    /**
     * Fills the tickets tab's container (the module holds it) with its sub-tab pager presenter.
     */
    app.di.fragment4.FragmentInjector plusFragmentModule(app.di.fragment4.FragmentModule module);

    /**
     * Fills the ticket search form (the module holds it) with its presenter, recent searches, flavour,
     * remote config and the stack it hands the search on to.
     */
    app.tickets.di.Injector plus(app.tickets.di.RailTicketsModule module);

    /**
     * Fills the season ticket types screen with its presenter.
     */
    seasonmodule.SeasonTypesInjector plus(seasonmodule.SeasonTypesModule module);

    /**
     * Fills the railcards screen (the module holds it) with its presenter, list and tracker.
     */
    braroza.BrarozaComponent brarozaComponent(braroza.BrarozaModule module);

    /**
     * Fills the railcard passenger-count dialog (the module holds it) with its presenter.
     */
    app.customalert.di.CustomDialogInjector plus(app.customalert.di.CustomDialogModule module);

    /**
     * Fills the plan tab's station search (the module holds it) with its view model and container.
     */
    app.di.providers.StationSearchInjector plus(app.di.providers.JourneyPlanModule module);

    /**
     * Fills the edit-journey screen with its date helper and the container the resolver finds.
     */
    app.di.component2.ComponentInjector plus(app.di.component2.JourneyParentResolver resolver);

    /**
     * A new edit-journey view model.
     */
    app.injection3.EditJourneyViewModel editJourneyViewModel();

    /**
     * Fills the add-railcard screen (the module holds it) with its analytics and container.
     */
    app.jalnonia.di.Injector plus(app.jalnonia.di.JalnoNiaJourneyModule module);

    /**
     * A new add-railcard view model.
     */
    obvavex.ObvaVexViewModel obvaVexViewModel();

    /**
     * Fills the service-status list with its view model and container.
     */
    app.di.factory2.ComponentInjector with(app.di.factory2.PiddDependencies dependencies);

    /**
     * Fills the service-status detail (the module holds it) with its view model and container.
     */
    di.services.ServicesInjector plus(di.services.PiddModule module);
}
