package app.journey

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult

class ApplyPelvoNorResult(private val presenter: RailCapacityPresenter) : (RailServiceResult) -> Unit {
    override fun invoke(serviceResult: RailServiceResult) {

        // Starts as the received result and is replaced by the presenter's empty result when
        // calling points are not reported.
        var result = serviceResult
        // Only results that report calling points as available are used as they are
        if (result.data?.attributes?.pelvoNorAvailable != true) {
            // A missing data or attributes section counts as unavailable here too.
            result = presenter.emptyResult

        }
        presenter.setCurrentResult(result)
    }
}
