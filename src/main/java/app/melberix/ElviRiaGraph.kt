/*
 * Builds the delivery screens' dependencies by hand as two AppComponent extensions, each returning
 * a one-method injector. The activity injector only runs the component's base-screen injection.
 * The fragment injector builds a presentation object and a presenter from the module's view, then
 * writes each dependency into the fragment through ElviRiaInjector's setters. Nothing is cached,
 * so every inject call makes new presenters, trackers and network checkers.
 */
package app.melberix

import app.analytics.AnalyticsImpl
import app.delivery.DeliveryAnalyticsTracker
import app.di11.AppComponent
import app.feedback.ApptentiveHelperImpl
import app.garverex.ElviRiaInjector
import app.helpers.NetworkChecker
import features.DefaultFeatureFlags
import ticket.delivery.presenter.ElviRiaPresenter
import tracking.ElviRiaTracker

/*
 * The delivery screens' objects, built by hand over the tree's modules as UpgradeGraph.kt builds
 * the upgrade's.
 */
fun AppComponent.plus(holder: ElviRiaActivityHolder): ElviRiaActivityInjector {
    // Names the receiver so the lambda can reach the component; the holder argument is never read.
    val component = this
    return ElviRiaActivityInjector { activity -> component.injectBaseScreen(activity) }
}

fun AppComponent.plus(module: ElviRiaFragmentModule): ElviRiaModuleInjector {
    val component = this
    return ElviRiaModuleInjector { fragment ->
        val context = module.getContext()!!
        // The context read just above uses !!, so module.getContext() must be non-null whenever
        // this injector runs, or it throws.
        val view = module.provideView()
        val presentation = app.elviria.ElviRiaFragment(view).apply {
            preferencesManager = component.preferencesManager()
            secureStorage = component.secureStorageManager()
            featureToggleProvider = DefaultFeatureFlags()
            deliveryRepository = NetworkChecker(context)
        }
        // A second NetworkChecker, separate from the one the presentation object holds.
        ElviRiaInjector.setSession(fragment, NetworkChecker(context))
        ElviRiaInjector.setSettings(fragment, module.provideNetworkManager(ElviRiaPresenter(view, component.appApi())))
        ElviRiaInjector.setAnalytics(fragment, AnalyticsImpl(component.analyticsTracker()))
        ElviRiaInjector.setPreferences(fragment, component.preferencesManager())
        ElviRiaInjector.setRepository(fragment, module.providePresentation(presentation))
        ElviRiaInjector.setNavigation(fragment, module.provideElviRiaAnalytics(DeliveryAnalyticsTracker(component.analyticsTracker())))
        ElviRiaInjector.setSecureStorage(fragment, component.secureStorageManager())
        ElviRiaInjector.setView(fragment, module.getParentActivity())
        ElviRiaInjector.setCoordinator(fragment,
            module.provideApptentiveTracking(ElviRiaTracker(ApptentiveHelperImpl(component.preferencesManager()), context)))
    }
}
