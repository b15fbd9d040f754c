package app.di11;

import com.selridex.app.App;
import dagger.android.AndroidInjector;

/**
 * Application component; each method creates a subcomponent from the given module(s).
 */
public interface AppComponent extends AndroidInjector<App> {

    /**
     * The ticket search, service status and wallet calls (the signed-in customer's tickets, kept
     * on the device for when the backend can't be reached), one for the app's life.
     */
    app.tickets.TicketsApi ticketsApi();

    /**
     * The app-wide objects the plan tab's graph (app/di/core2/PlanGraph.kt) builds its screens
     * from: the backend's API, the account service, settings, storage, flavour and crash reporter.
     */
    api.AppApi appApi();

    myaccount.dao.MyAccountDao myAccountDao();

    config.ConfigManager configManager();

    com.selridex.app.persistence.PreferencesManager preferencesManager();

    com.selridex.app.persistence.SecureStorageManager secureStorageManager();

    app.config2.FlavourProvider flavourProvider();

    app.crashlytics.CrashlyticsLogger crashlyticsLogger();

    /**
     * The digital-railcard screens' presenter over the account service (a new one each call).
     */
    com.selridex.myaccount.addrailcardmodule.GarvoRiaPresenter garvoRiaPresenter();

    /**
     * Fills a digital-railcard screen's base (crash reporter, browser launcher, feedback tracking).
     */
    void injectGarvoRiaScreen(app.di11.ErrorHandlingBase activity);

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
     * Fills the service list of ticket selection (the module holds it) with its presenter, adapter
     * and the container it is shown in.
     */
    app.di4.SelectServiceInjector addModule(app.di4.SelectServiceModule module);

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
     * Fills a place or location picker (the plan screens' pickers) with its permission flow, location
     * provider, search presenter and preferences; returns the permission flow for its search view.
     */
    app.permissions.PermissionFlow injectLocationPicker(app.ui.LocationSearchActivity activity, app.di11.ActivityModule module);

    /**
     * The app's analytics tracker, for the pickers' tip tracker.
     */
    app.analytics6.AnalyticsTracker analyticsTracker();

    /** The basket's purchase and payment state, shared by the order review and the payment page. */
    purchase.PurchaseService purchaseService();

    /**
     * The post-sale repository (refunds, change of journey, upgrades), one for the app's life; the
     * change-of-journey graph (app/ralrilin/di/RalriLinGraph.kt) shares it with the refunds.
     */
    app.tickets.repository.SelvoDorService postSalesRepository();

    /**
     * Fills what every screen has (crash reporter, browser launcher, feedback tracking), for the
     * saved place editor.
     */
    void injectBaseScreen(app.ui.BaseActivity activity);

    /**
     * Fills the date and time picker dialog with its presenter and tracker.
     */
    app.datepicker.ServiceInjector plus(app.datepicker.ActivityModule module);

    /**
     * Fills the My Account host and its sign-in / register screens.
     */
    com.selridex.myaccount.MyAccountComponent myAccountComponent();

    /**
     * Fills the hosted payment page (the module holds it) with its web page, payment calls and the
     * shared purchase state.
     */
    paymentmodule.FragmentCallback plus(paymentmodule.FragmentModule module);

    /**
     * Fills the refunds host (the holder holds it) and its ticket selection step.
     */
    app.refunds.di.RefundsComponent refundsComponent(app.refunds2.RefundsActivityHolder holder);

    /**
     * Fills the refund ticket selection step with its presenter, reducer and the host's refund.
     */
    app.refunds.di.RefundsComponent createRefundSelvoDorComponent(app.refunds.di.RefundSelvoDorModule module, app.refunds2.RefundsActivityHolder holder);

    /**
     * Fills the refund options (reasons) step with its presenter, store and the host's refund.
     */
    app.feature.refunds.RefundOptionsInjector plusRefundOptions(app.feature.refunds.RefundOptionsModule module, app.refunds2.RefundsActivityHolder holder);

    /**
     * Fills the refund reason's explanation step with its presenter.
     */
    app.refunds.detail.RefundReasonDetailComponent createRefundReasonDetailComponent(app.refunds.detail.RefundReasonDetailModule module, app.refunds2.RefundsActivityHolder holder);

    /**
     * Fills the refund summary with its presenter (the quote and the claim).
     */
    app.refunds.di3.RefundSummaryFragmentInjector refundSummaryComponent(app.refunds.di3.RefundSummaryModule module, app.refunds2.RefundsActivityHolder holder);

    /**
     * Fills the refund confirmation with its presenter.
     */
    app.refunds.di2.RefundConfirmationInjector refundConfirmationComponent(app.refunds.di2.RefundConfirmationModule module, app.refunds2.RefundsActivityHolder holder);

    /**
     * Fills the refund-unavailable screen with its presenter.
     */
    app.di.RefundUnavailableInjector refundUnavailableComponent(app.di.RefundUnavailableModule module, app.refunds2.RefundsActivityHolder holder);

    /**
     * Fills the my-tickets page (WalletFragment) with its list, wallet loader and trackers.
     */
    app.di12.FragmentInjector plus(app.di12.FragmentModule module);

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
     * Fills the train service filter screen (the module holds it) with its presenter and preferences.
     */
    app.serviceselection.di.ServiceFilterInjector plus(app.serviceselection.di.ServiceFilterModule module);

    /**
     * Fills the journey summary screen (the module holds it) with its presenter.
     */
    app.di.galnetor.GalneTorInjector plus(app.di.galnetor.GalneTorModule module);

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

    /**
     * Fills the disruption list (the module holds it) with its list view and analytics.
     */
    app.di.activity2.ActivityCallback activityComponent(app.di.activity2.ActivityModule module);

    /**
     * Fills the ticket-details screen with its presenter, flavour and resources.
     */
    app.feature.ticketdetails.TicketDetailsInjector ticketDetailsInjector();

    /**
     * Fills the ticket carousel (the module holds it) with its wallet-save presenter and resources.
     */
    app.jalsator.di.JalsaTorInjector plus(app.jalsator.di.JalsaTorModule module);

    /**
     * Fills the ticket information screen (the module holds it) with its presenter and navigator.
     */
    cyvitra.TicketDetailsInjector plus(cyvitra.TicketDetailsModule module);

    /**
     * Fills ticket selection with the data holder and its presenter, which reports to it.
     */
    void inject(com.selridex.main.tabs.tickets.rail.selvodor.controller.SelvoDorFragment fragment);

    /**
     * Fills the bus tickets screen (the module holds it) with its buttons' view and its analytics.
     */
    app.di.ticketing.HostCallback garteRexComponent(app.di.ticketing.HostModule module);

    /**
     * Fills the bus add-on ticket screen (the module holds it) with its countdown presenter and
     * analytics.
     */
    galrevan.GalreVanInjector galreVanInjector(galrevan.GalreVanModule module);

    /**
     * Fills the delay repay host (the holder names it) with its screen base.
     */
    welvidex.ui.WelviDexActivityInjector plus(welvidex.ui.WelviDexActivityHolder holder);

    /**
     * Fills delay repay journey selection with its view model over the wallet's ticket.
     */
    welvidex.journeyselection.di.WelviDexJourneySelectionInjector plus(welvidex.journeyselection.di.WelviDexJourneySelectionModule module);

    /**
     * Fills the delay repay claims list with its view model over the wallet's ticket.
     */
    cydenia.CydeNiaInjector plus(cydenia.CydeNiaModule module);
    /**
     * Fills the bus stop board with its list screen, departures presenter, navigator, analytics
     * and favourite prompt.
     */
    di.favourites.ViewInjector plus(di.favourites.ViewModule module);

    /**
     * Fills a journey search form (the module holds it) with its from/to fields and search
     * analytics.
     */
    app.di11.Injector plus(app.di11.JourneySearchFragmentModule module);

    /**
     * Fills the route planning screen with its results view, route planner, tracking, location and
     * permissions, and its host's navigation.
     */
    app.di.fragment5.FragmentInjector fragmentInjector(app.di.fragment5.FragmentModule module);

    /**
     * Fills the route details screen with its map and steps view, route loader, analytics and its
     * host's navigation.
     */
    app.di.activity.Injector plus(app.di.activity.ActivityModule module);

    /** Fills the bus route search screen with its search, results view, location and its stack's navigation. */
    app.di.fragment2.ComponentInjector plus(app.di.fragment2.FragmentModule module);

    /** Fills the bus route search stack with the bus calling points opener and its disruption navigation. */
    app.di.core.ComponentConsumer plus(app.di.core.CoreModule module);

    /** Fills the bus calling points screen with its pages, calling points poller, favourites and tracking. */
    app.favourite.di.FavouriteInjector plus(app.favourite.di.FavouriteModule module);

    /** Fills the bus calling points map with its map presenter, location, permissions and tracking. */
    app.fragment.FragmentHost fragmentComponent(app.fragment.FragmentModule module);

    /** Fills the bus calling points list page with its list and tracking. */
    info.di.InfoFragmentInjector plusInfoModule(info.di.InfoModule module);

    /** Fills the plan dashboard with its cards and map, nearby stops and stations, location and its stack's navigation. */
    app.injection.fragment.FragmentComponent plus(app.injection.fragment.FragmentModule module);

    /** Fills the plan stack that opens on the dashboard (EvvaRoFragment) with its tracking and disruption navigation. */
    app.di.context.ContextComponent plusContextModule(app.di.context.ContextModule module);
}
