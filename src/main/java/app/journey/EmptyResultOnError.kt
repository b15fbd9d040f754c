/*
 * Error fallback that ignores the throwable and returns the presenter's empty service result.
 */
package app.journey

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult

class EmptyResultOnError(private val presenter: RailCapacityPresenter) : (Throwable) -> RailServiceResult {
    override fun invoke(it: Throwable): RailServiceResult {
        return presenter.emptyResult
    }
}
