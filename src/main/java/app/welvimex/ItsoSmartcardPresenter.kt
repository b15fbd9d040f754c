/*
 * Receives smartcard read results and passes each non-null one to the current view. setCallback
 * runs before refresh, so the refresh can use the new result. A null result is only logged, and if
 * currentView() returns null, nothing is set or refreshed.
 */
package app.welvimex

import com.ixmeto.rtd.enabler.IITSOFramework
import app.jaltevex.ItsoReadSmartcardResult
import app.log.Logger2
import app.ui.callbacks.BasePresenter
import app.reporting.CrashReporter

class ItsoSmartcardPresenter(mITSOFramework: IITSOFramework, crashReporter: CrashReporter)
    : BasePresenter<WelviDexJourneyIntent>(mITSOFramework, crashReporter), TicketPresenter {

    override fun onSmartcardRead(result: ItsoReadSmartcardResult?) {
        Logger2.debug("onITSOSmartcardRead $result")
        result?.also {
            currentView()?.setCallback(it)
            currentView()?.refresh()
        }
    }


    override fun attachView(view: WelviDexJourneyIntent) {
        super.attachView(view)

    }

}
