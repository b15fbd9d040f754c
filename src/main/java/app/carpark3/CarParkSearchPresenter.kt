/*
 * Runs car park searches for a CarParkView and tells the view which state to show. Each search
 * increments a generation counter, and any reply tagged with an older generation is dropped, so
 * only the latest query updates the screen.
 */
package app.carpark3

import api.AppApi
import app.analytics.carpark.RouteOptionsView
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException

class CarParkSearchPresenter(private val networkManager: AppApi, internal val carParkSearchAnalytics: RouteOptionsView) : CarParkPresenterBase() {
    private var currentQuery: String = ""
    /**
     * Example: "wat" gets generation 1, then "water" gets 2; if the reply for "wat" arrives later,
     * 1 != 2 and it is ignored.
     */
    private var searchGeneration: Int = 0

    override fun refreshView() {
        if (currentQuery.trim().isEmpty()) {
            getView()?.showSearchPrompt()
        }
    }

    fun onCarParkChosen(carParkId: Int, carParkName: String) {
        getView()?.hideKeyboard()
        getView()?.openCarPark(carParkId, carParkName)
    }

    fun search(query: String) {
        currentQuery = query
        val generation = ++searchGeneration
        getView()?.showLoading()

        // Blank or whitespace-only queries never reach the network, and showSearchPrompt replaces
        // the loading state that was just shown.
        if (query.trim() == "") {
            getView()?.showSearchPrompt()
        } else {
            compositeDisposable.add(networkManager.searchCarParks(query).failuresToException()
            .subscribe({ response ->
                if (generation != searchGeneration) return@subscribe
                if (response.data.results.isEmpty()) {
                    getView()?.showNoResults()
                } else {
                    getView()?.showResults(response.data.results)
                }
                carParkSearchAnalytics.showRouteOptions()
            }) { e ->
                if (generation != searchGeneration) return@subscribe
                // A UserFriendlyException gets its own message first; every failure then falls
                // through to the generic error state.
                when (e) {
                    is UserFriendlyException -> getView()?.showUserFriendlyError(e)
                }
                getView()?.showError()
                carParkSearchAnalytics.hideRouteOptions()
            })
        }
    }

    override fun attachView(view: CarParkView) {
        super.attachView(view)
        carParkSearchAnalytics.trackScreenView()
    }

    fun retrySearch() {
        // Runs with a new generation, so a reply still in flight for the earlier attempt is
        // discarded.
        search(currentQuery)
    }
}
