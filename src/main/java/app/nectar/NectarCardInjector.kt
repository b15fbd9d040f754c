package app.nectar

import app.di11.AppComponent

/** Fills the Nectar card screen from the app's objects (the account service and analytics). */
object NectarCardInjector {
    @JvmStatic
    fun inject(fragment: NectarCardFragment, component: AppComponent) {
        fragment.presenter = NectarCardPresenter(component.myAccountDao(), NectarAnalyticsTracker(component.analyticsTracker()))
    }
}
