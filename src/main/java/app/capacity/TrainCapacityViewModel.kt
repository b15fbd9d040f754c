/*
 * Polls capacity for one train once a minute and turns each outcome into events for the reducer.
 * showJourneyRequest must run before a start or refresh intent, because polling reads the lateinit
 * trainId and serviceDate. The reducer must also be set before anything dispatches. Each tick
 * fetches on the io scheduler and results come back on main. Then handleSuccess or handleError
 * dispatches the matching event.
 */
package app.capacity

import api.AppApi
import app.analytics.train.JourneyActionsView
import app.pelvonor.withoutLocomotives
import app.schedulers.SchedulerProvider
import app.retry.RetryWithDelay
import app.styleable.BasePresenter
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityContainer
import com.selridex.net.models.UserFriendlyException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit

class TrainCapacityViewModel(
    private val networkManager: AppApi,
    private val schedulerProvider: SchedulerProvider,
    private val analytics: JourneyActionsView
) : BasePresenter<PlannerScreen>(),
    PlannerView {

    internal lateinit var reducer: CapacityReducer

    private var refreshDisposable: Disposable? = null
    private lateinit var trainId: String
    private lateinit var serviceDate: Date
    private var extraKey: String? = null

    private fun startRefresh() {
        dispatch(CapacityEvent.LoadingEvent)
        // Dropping the previous subscription keeps only one poller alive when start or refresh is
        // repeated.
        refreshDisposable?.dispose()
        refreshDisposable =
            Observable.interval(0L, 60L, TimeUnit.SECONDS)
                .flatMap {
                    // The fields are read on each tick, so a later showJourneyRequest changes the
                    // next request.
                    networkManager.getRailCapacity(trainId, serviceDate, extraKey)
                    .subscribeOn(schedulerProvider.io())
                    .doOnError {
                        // FAILED is set at once. retryWhen with RetryWithDelay(60) then decides
                        // whether the interval is resubscribed, which restarts with an immediate
                        // tick, or whether the error reaches handleError.
                        dispatch(CapacityEvent.FailedEvent)
                    }
                }
                .observeOn(schedulerProvider.main())
                .retryWhen(RetryWithDelay(60))
                .subscribe({
                    handleSuccess(it)
                }, {
                    handleError(it)
                })
    }

    private fun handleError(error: Throwable) {
        analytics.reportError(error.message)
        if (error is UserFriendlyException) {
            view?.showUserFriendlyError(error)
        }
        dispatch(CapacityEvent.FailedEvent)
    }

    private fun handleSuccess(response: RailCapacityContainer) {
        // A reply without vehicles counts as a failure even though the call itself succeeded.
        if (response.serviceDetails?.vehicles == null) {
            dispatch(CapacityEvent.FailedEvent)
            response.rhErrors?.let {
                view?.showUserFriendlyError(UserFriendlyException(it))
            }
            analytics.reportError("${response.statusCode}: ${response.getUserFriendlyErrors()?.joinToString()}")
            return
        }
        val trainCapacity = response.serviceDetails!!.copy(
            vehicles = response.serviceDetails.vehicles?.let {
                it.withoutLocomotives()
            }
        )
        // The map is keyed by the id being polled; the reducer merges this single entry into the
        // stored map.
        val trainCapacityMap = hashMapOf(trainId to trainCapacity)
        dispatch(CapacityEvent.SuccessEvent(trainId, trainCapacityMap))
    }

    override fun showSuggestions(intent: CapacityIntent) {
        when(intent){
            is CapacityIntent.RefreshIntent -> {
                startRefresh()
                // Only a refresh also hides the analytics actions.
                analytics.hideActions()
            }
            CapacityIntent.StartIntent -> startRefresh()
            is CapacityIntent.StopIntent -> refreshDisposable?.dispose()
        }
    }

    override fun showJourneyRequest(trainId: String, serviceDate: Date, extraKey: String?) {
        this.trainId = trainId
        this.serviceDate = serviceDate
        this.extraKey = extraKey
    }

    private fun dispatch(event: CapacityEvent) {
        reducer.dispatch(event)
    }

    override fun showMessage(trainId: String) {
        // Changes only the state's train id; polling keeps using the field set by
        // showJourneyRequest.
        dispatch(CapacityEvent.TrainIdChangedEvent(trainId))
    }
}
