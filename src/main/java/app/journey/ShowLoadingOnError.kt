package app.journey

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceMultiLegResult

/**
 * Error handler that has the controller show the calling points error and yields no multi-leg
 * result.
 */
class ShowLoadingOnError(private val presenter : RailCapacityPresenter) : (Throwable) -> RailServiceMultiLegResult? {
    override fun invoke(it: Throwable): RailServiceMultiLegResult? {
        presenter.controller.showCallingPointsError()
        return null
    }
}
