/*
 * Builds the saved-card picker's dependencies and returns a ServiceRegistrar whose two methods
 * fill a PaymentCardsFragment and a PaymentCardsDialog. Both go through the local presenter()
 * function, which passes a newly built presenter through ServiceFactory.provideChecked with the
 * module.
 */
package app.module

import app.di11.AppComponent
import app.di11.WebUrls
import app.dialog.BrowserLauncher
import app.feedback.ApptentiveHelperImpl
import app.paymentcards.dialog.PaymentCardsDialog
import app.paymentcards.dialog.PaymentCardsFragment
import app.paymentcards.dialog.PaymentCardsPresenter
import app.payments.tracking.PaymentCardTracker
import app.schedulers.SchedulerProviderImpl

/*
 * The saved-card picker's objects (sheet and screen), built by hand over its module and factory as
 * ReviewYourOrderGraph builds the review's: the presenter shares the app's purchase state.
 */
fun AppComponent.plus(module: FragmentDependencies): ServiceRegistrar {
    val component = this
    // A local function rather than a value, so each registration gets its own presenter and
    // tracker; the preferences manager, purchase service and crash logger come from the component.
    fun presenter() = ServiceFactory.provideChecked(module, PaymentCardsPresenter(SchedulerProviderImpl(),
        module.provideAnalytics(PaymentCardTracker(component.analyticsTracker(), ApptentiveHelperImpl(component.preferencesManager()))),
        component.preferencesManager(), component.purchaseService(), component.crashlyticsLogger(), module.getContext()))
    return object : ServiceRegistrar {
        override fun registerObserver(receiver: PaymentCardsFragment) {
            receiver.presenter = presenter()
            receiver.paymentCardsAdapter = module.createViewModel()
            receiver.selvoDorController = module.getParentController()
            receiver.myAccountConfigProvider = WebUrls()
            receiver.configManager = component.configManager()
            receiver.intentUtils = BrowserLauncher()
        }

        // The dialog gets the same first four fields as the fragment, but no config manager or
        // browser launcher.
        override fun registerReceiver(observer: PaymentCardsDialog) {
            observer.presenter = presenter()
            observer.paymentCardsAdapter = module.createViewModel()
            observer.selvoDorController = module.getParentController()
            observer.myAccountConfigProvider = WebUrls()
        }
    }
}
