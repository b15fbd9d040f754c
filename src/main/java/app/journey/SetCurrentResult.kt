/*
 * Stores each received service result on the presenter unchanged, with no availability check.
 */
package app.journey

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult

class SetCurrentResult(private val presenter: RailCapacityPresenter) : (RailServiceResult) -> Unit {
    override fun invoke(result: RailServiceResult) {
        presenter.setCurrentResult(result)
    }
}
