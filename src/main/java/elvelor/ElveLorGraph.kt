package elvelor

import app.di11.AppComponent
import app.smartcard4.ElveLorInjector
import app.smartcard4.SmartcardOrderPresenter

/* The order-a-smartcard screen's presenter, built by hand over SmartcardRouter as UpgradeGraph.kt builds the upgrade's. */
fun AppComponent.withRouter(router: SmartcardRouter): ElveLorComponent {
    val component = this
    return ElveLorComponent { activity ->
        component.injectBaseScreen(activity)
        ElveLorInjector.injectPresenter(activity, SmartcardOrderPresenter(router.context,
            ProvideOrderPresenterFactory.provideOrderPresenter(router, component.analyticsTracker())))
    }
}
