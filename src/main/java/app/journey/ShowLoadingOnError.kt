package app.journey

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceMultiLegResult

/**
 * Error handler that puts the controller back into its loading state and yields no multi-leg
 * result.
 */
class ShowLoadingOnError(private val presenter : RailCapacityPresenter) : (Throwable) -> RailServiceMultiLegResult? {
    override fun invoke(it: Throwable): RailServiceMultiLegResult? {
        presenter.controller.showLoading2()
        return null
    }
}
