package app.welvimex.di

import app.di11.AppComponent
import app.schedulers.SchedulerProviderImpl
import app.ticket.analytics.LoadTicketReporter
import app.wallet3.TicketWalletRepositoryImpl
import app.welvimex.load.LoadItsoTicketFragment
import app.welvimex.load.LoadItsoTicketView
import app.welvimex.load.LoadingTicketToSmartcardPresenter
import com.ixmeto.rtd.enabler.ITSOFramework
import com.ixmeto.rtd.enabler.StandInTransactionController
import com.selridex.app.App
import wallet.WalletAccountApi
import wallet.usecase.ReportLoadedTicketUseCase

/** The load-to-smartcard dialog's module: the dialog is its presenter's view. */
class ItsoTicketListener(val view: LoadItsoTicketView)

/** What the dialog's `App.appComponent.plus(ItsoTicketListener(this))` hands back. */
fun interface ItsoTicketInjector {
    fun inject(fragment: LoadItsoTicketFragment)
}

/*
 * The dialog's presenter, built by hand over the app's objects as the other screens' graphs are
 * (compare app.ralrilin.di.ConfirmationGraph): the wallet's PUT for the non-KMM flavours, the KMM
 * wallet's loaded-ticket report, the SDK's ITSO framework (the one the app's configuration made)
 * and the transaction controller (the stand-in in stubs/itso, over the in-memory card).
 */
fun AppComponent.plus(module: ItsoTicketListener): ItsoTicketInjector {
    val component = this
    return ItsoTicketInjector { fragment ->
        fragment.presenter = LoadingTicketToSmartcardPresenter(
            SchedulerProviderImpl(),
            TicketWalletRepositoryImpl(component.appApi(), component.secureStorageManager(),
                LoadTicketReporter(component.analyticsTracker()), component.crashlyticsLogger()),
            ReportLoadedTicketUseCase(App.getInstance().sdkHandle.koin.get<WalletAccountApi>()),
            component.flavourProvider(),
            StandInTransactionController.getInstance(),
            ITSOFramework.getInstance(),
            component.crashlyticsLogger()
        )
    }
}
