/*
 * Fills the communication preferences fragment by hand from an AppComponent. One presenter, built
 * over the account DAO, consent analytics and resources, is set on the fragment and also given to
 * its web view client, so both use the same instance.
 */
package app.communication

import app.analytics.tracking.ConsentAnalyticsTracker
import app.config2.ResourceProviderImpl
import app.di11.AppComponent
import app.webview.PageWebViewClient
import com.selridex.app.App

/** Fills the communication preferences screen from the app's objects (the web page's presenter and client). */
object CommunicationPreferencesInjector {
    @JvmStatic
    fun inject(fragment: CommunicationPreferencesFragment, component: AppComponent) {
        val presenter = GarvoRiaWebPresenter(component.myAccountDao(),
            ConsentAnalyticsTracker(component.analyticsTracker()), ResourceProviderImpl(App.getInstance()))
        fragment.presenter = presenter
        fragment.communicationPreferenceWebViewClient = PageWebViewClient(presenter)
        fragment.flavourProvider = component.flavourProvider()
    }
}
