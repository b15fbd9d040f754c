/*
 * Loads the railcards on the io scheduler and maps them with GarvoriaListMapper. The list or the
 * error reaches the view on the ui scheduler, and only one load is held at a time.
 */
package app.braroza

import api.AppApi
import app.evletra.GarvoriaListMapper
import app.schedulers.SchedulerProvider
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.view.BrarozaView
import io.reactivex.disposables.Disposable

/**
 * Loads the railcards the backend offers (braroza) for the railcards screen.
 */
class BrarozaPresenterImpl(
    private val view: BrarozaView,
    private val appApi: AppApi,
    private val schedulers: SchedulerProvider
) : BrarozaPresenter {

    private var request: Disposable? = null

    override fun getBraroza() {
        // Cancels a load still running, so a repeated call never delivers two lists.
        request?.dispose()
        request = appApi.getBraroza()
            .map(GarvoriaListMapper())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribe({ view.showBraroza(it.toMutableList()) }, { view.showError(it) })
    }

    override fun showGarvoria(garvoria: Garvoria) {
        view.showGarvoria(garvoria)
    }

    override fun hideProgress() {
        // Cancels the load as well, so its result cannot reach the view after the progress is
        // hidden.
        request?.dispose()
        view.hideProgress()
    }
}
