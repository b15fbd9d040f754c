/*
 * Failure fallback: any throwable is replaced by the presenter's empty service result.
 */
package app.journey

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult

class EmptyResultOnFailure(private val presenter: RailCapacityPresenter) : (Throwable) -> RailServiceResult {
    override fun invoke(it: Throwable): RailServiceResult {
        return presenter.emptyResult
    }
}
