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
     * Fills the calling points and train information screens with their presenters.
     */
    app.di14.ComponentBinder plus(app.di14.FragmentModule module);

    /**
     * Fills the notification-dismiss receiver with the tracker the factory builds.
     */
    app.notifications.DismissReceiverComponent dismissReceiverComponent(app.notifications.DismissTrackerFactory factory);

    /**
     * The App instance must be given through application() before build().
     */
    interface Builder {
        Builder application(App application);

        AppComponent build();
    }
}
