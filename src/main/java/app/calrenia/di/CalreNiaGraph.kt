package app.calrenia.di

import app.calrenia.CalreNiaHolder
import app.calrenia.CalreNiaListener
import app.compare.CalreNiaPresenterFactory
import app.config2.ResourceProviderImpl
import app.di11.AppComponent
import app.dialog.BrowserLauncher
import app.remoteconfig.DefaultsRemoteConfigProvider
import app.schedulers.SchedulerProviderImpl
import app.seatmap.SeatMapSvgEditor
import com.selridex.app.App
import welvidex.ui2.CalreNiaAnalytics

/*
 * The seat picker's objects, built by hand over its Dagger factories as the app's root builds the
 * other screens' (compare RalriLinGraph): the host activity gets its screen base; the seat map
 * fragment its presenter (over the app's API, the remote config and the SVG editor) and analytics.
 */

fun AppComponent.plus(holder: CalreNiaHolder): CalreNiaListener {
    val component = this
    return CalreNiaListener { activity -> component.injectBaseScreen(activity) }
}

fun AppComponent.calreNiaComponent(module: CalreNiaModule): CalreNiaInjector {
    val component = this
    return CalreNiaInjector { fragment ->
        val app = App.getInstance()
        val analytics = WelviDexViewFactory.provide(module, CalreNiaAnalytics(component.analyticsTracker()))
        val presenter = CalreNiaPresenterFactory.newInstance(
            { SchedulerProviderImpl() }, { ResourceProviderImpl(app) }, { DefaultsRemoteConfigProvider(app) },
            { component.appApi() }, { SeatMapSvgEditor(fragment.requireContext()) }, { analytics })
        fragment.presenter = CalreNiaViewFactory.provide(module, presenter)
        fragment.intentUtils = BrowserLauncher()
        fragment.configManager = component.configManager()
    }
}
