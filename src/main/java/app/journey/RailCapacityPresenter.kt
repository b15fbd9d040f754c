package app.journey

import api.AppApi
import app.pelvonor.mapper.RailServiceMapper
import app.jalvotia.RailPelvoNorView
import app.constraint.AnalyticsHelper
import app.feedback2.FeedbackView
import app.retry.RetryWithDelay
import app.util2.DateUtils
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailDalreNia
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityContainer
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceMultiLegResult
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult
import com.selridex.net.models.FGErrorCodeException
import com.selridex.net.models.UncategorisedErrorException
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.Date
import java.util.concurrent.TimeUnit
import app.schedulers.SchedulerProvider

/**
 * This presenter is responsible for fetching rail service and capacity data and displaying it with a [RailPelvoNorView].
 */
class RailCapacityPresenter(private val mController: RailPelvoNorView,
                            private val mNetworkManager: AppApi,
                            private val schedulerProvider: SchedulerProvider,
                            private val converter: RailServiceMapper,
                            private val analytics: FeedbackView) : JourneyStore {


    /**
     * Holds the polling subscription that setSelectedStation last started. It is disposed before a
     * new one is assigned, and also by cancel.
     */
    private var additionalServicesSub: Disposable? = null
    /**
     * Holds the current capacity request, which setJourneyDate and pollServiceCapacity share, so
     * starting either one disposes the other's pending request.
     */
    private var journeySub: Disposable? = null

    /**
     * Sentinel compared by identity (===) throughout: only this exact instance means no service is
     * loaded, not any result that merely looks empty.
     */
    private val emptyRailServiceResult = RailServiceResult()

    /** The last [RailServiceResult] fetched by [pollServiceCapacity] or [pollTrainCapacity]*/
    private var existingResults = emptyRailServiceResult

    /**
     * Sentinel returned in place of a failed capacity fetch; createCapacityObservable checks it by
     * identity to decide whether to show the capacity error.
     */
    private val emptyCapacity = RailCapacity()

    /**
     * Scheduled time of the last calling point from the latest successful train poll, parsed into
     * a Date; getJourneyDate also returns it.
     */
    private var scheduledDate: Date? = null
    /**
     * Operator code from the latest successful train poll; getStationCode returns it, and it
     * becomes the station code of the capacity request.
     */
    private var tocCode: String? = null


    /**
     * Emits true once per tick after updating the view, so subscribers like setSelectedStation
     * only need to start it. pollingInterval is in seconds and also sets the retry delay.
     */
    fun pollTrainCapacity(serviceId: String, trainId: String, pollingInterval: Int = 60): Observable<Boolean> {
        // An initial delay of 0 fires the first request at once, then one every pollingInterval
        // seconds.
        return Observable.interval(0L, pollingInterval.toLong(), TimeUnit.SECONDS)
                .flatMap {
                    // flatMap starts a new request on each tick, so a slow response does not hold
                    // back later ticks and responses may overlap.
                    mNetworkManager.getRailService(serviceId)
                            .failuresToException()
                            .subscribeOn(schedulerProvider.io())
                            .doOnNext {
                                // Only successful results are stored, so existingResults keeps the
                                // last good service across later failures.
                                existingResults = it
                            }
                            .onErrorReturn {
                                // Errors become the sentinel, so one failed request does not end
                                // the interval stream.
                                emptyRailServiceResult
                            }
                }
                .observeOn(schedulerProvider.ui())
                .map {
                    // Identity comparison against the shared sentinel: the error message shows
                    // until a real result has been stored in existingResults. A failed poll passes
                    // the sentinel down, which keeps the last shown details instead of clearing
                    // them.
                    if (existingResults === emptyRailServiceResult) {
                        mController.showCallingPointsError()
                    } else if (it !== emptyRailServiceResult) {
                        mController.showServiceDetails(it)
                        // When the last calling point has a scheduledTime, that time becomes the
                        // journey date for the capacity fetch below; a missing time leaves the
                        // previous date in place.
                        it.data?.attributes?.pelvoNor?.lastOrNull()?.let {
                            it.scheduledTime?.let {
                                this.scheduledDate = DateUtils.parseCalendar(it).time
                            }
                        }
                        it.data?.attributes?.tocCode?.let { toc ->
                            this.tocCode = toc
                        }
                    }

                    // Runs on every tick, failed ones included, so once a date is known the
                    // capacity request repeats each interval with the last known date and operator
                    // code.
                    scheduledDate?.let { date ->
                        setJourneyDate(trainId, date, getStationCode())
                    }

                    true
                }
                .retryWhen(RetryWithDelay(pollingInterval))
    }

    /** Starts polling the given serviceId. Frequency is denoted by *waitTime*, if not set, defaults to every 60 seconds.
     *  @param serviceId The ID of the service to poll for. */
    fun pollServiceCapacity(serviceId: String, waitTime: Int = 60): Observable<Boolean> {
        // Uses the same interval scheme as pollTrainCapacity, but requests a multi-leg service,
        // converts it into a RailServiceResult and then fetches per-point capacities for it.
        return Observable.interval(0L, waitTime.toLong(), TimeUnit.SECONDS)
                .flatMap {
                    // Reset before each request, so a failed or still-pending fetch makes the map
                    // below show the error instead of details from an earlier service.
                    existingResults = emptyRailServiceResult
                    mNetworkManager.getRailServiceMultiLeg(serviceId)
                            .onErrorReturn {
                                // A failed multi-leg request becomes an empty result that still
                                // passes through converter; only errors raised later, by
                                // failuresToException or the mapping, yield the sentinel.
                                RailServiceMultiLegResult()
                            }
                            .failuresToException()
                            .subscribeOn(schedulerProvider.io())
                            .observeOn(schedulerProvider.ui())
                            .map(converter)
                            .doOnNext {
                                // doOnNext runs before the downstream map for the same item, so
                                // existingResults is already set when the check below reads it.
                                existingResults = it
                            }
                            .onErrorReturn {
                                emptyRailServiceResult
                            }
                            .retryWhen(RetryWithDelay(waitTime))
                }
                .map { result ->

                    if (existingResults === emptyRailServiceResult) {
                        // Emits false for this tick, and the interval keeps running.
                        mController.showCallingPointsError()
                        false
                    } else {
                        // Cancelling the previous capacity fetch stops an older service's
                        // capacities from being applied after a newer service arrives.
                        journeySub?.dispose()
                        journeySub = fetchCapacitiesForPoints(result)
                                .subscribe({
                                    // Mutates the points of result in place, then hands that same
                                    // object to the view.
                                    applyCapacitiesFor(it, result)
                                    // Details are shown only after capacities arrive, so if the
                                    // capacity stream fails, this tick's details are not shown.
                                    mController.showServiceDetails(result)
                                }, {
                                    // Capacity errors are ignored
                                })
                        true
                    }
                }
    }

    /**
     * A point keeps its trainId and gets a carriageCount when a capacity has a matching
     * cifTrainUid; otherwise its trainId is set to null. Example: points A and B with one
     * 4-vehicle capacity for A give A 4 carriages and B a null trainId. A null list or null points
     * leaves the result untouched.
     */
    fun applyCapacitiesFor(capacityList: List<RailCapacity?>?, railServiceResult: RailServiceResult) {
        if (capacityList != null && railServiceResult.data?.attributes?.pelvoNor != null) {
            railServiceResult.data?.attributes?.pelvoNor?.forEach {
                it.trainId = if (hasMatchingCapacity(capacityList, it)) {
                    it.carriageCount = countVehiclesForPoint(capacityList, it)
                    it.trainId
                } else {
                    null
                }
            }
        }
    }

    private fun hasMatchingCapacity(list: List<RailCapacity?>?, it: RailDalreNia): Boolean {
        // Null capacities and null cifTrainUid values are dropped first, so a point whose trainId
        // is null never matches.
        return list?.mapNotNull { it?.cifTrainUid }?.contains(it.trainId) == true
    }

    private fun countVehiclesForPoint(capacityList: List<RailCapacity?>?, it: RailDalreNia): Int {
        // Takes the first capacity with a matching cifTrainUid and ignores later duplicates. No
        // match, or a null vehicles list, counts as 0.
        val i = capacityList?.firstOrNull { capacity -> capacity?.cifTrainUid == it.trainId }?.vehicles?.count()
        return i ?: 0
    }


    /** Fetches the capacity of a single train for a given scheduled departure. */
    private fun createCapacityObservable(trainId: String, scheduledDeparture: Date, stationCode: String?): Observable<Boolean> {
        // Unlike fetchCapacitiesForPoints, a failure here is reported through analytics before
        // falling back to the sentinel.
        return mNetworkManager
                .getRailCapacity(trainId, scheduledDeparture, stationCode)
                .map(ServiceDetailsExtractor)
                .subscribeOn(schedulerProvider.io())
                .onErrorReturn {

                    // Only the three listed exception types are reported; any other error falls
                    // back to the empty capacity without a report.
                    when (it) {
                        is UserFriendlyException -> analytics.reportError(it.errors?.joinToString())
                        is FGErrorCodeException -> analytics.reportError(it.errorList.joinToString())
                        is UncategorisedErrorException -> analytics.reportError(it.errors.joinToString())
                    }

                    emptyCapacity
                }
                .observeOn(schedulerProvider.ui())
                .map {
                    // An empty capacity, or no service loaded yet, shows the capacity error instead
                    // of capacities.
                    if (it === emptyCapacity || existingResults === emptyRailServiceResult) {
                        mController.showCapacityError()
                    } else {
                        val cifTrainUid = it.cifTrainUid

                        // A capacity without a cifTrainUid is neither shown nor reported as an
                        // error.
                        if (cifTrainUid != null) {
                            // The view receives a one-entry map keyed by the train's cifTrainUid.
                            mController.showCapacity(hashMapOf(cifTrainUid to it), false)
                        }
                    }

                    true
                }
    }

    /**
     * A response without serviceDetails becomes a fresh RailCapacity, not the sentinel. It
     * therefore passes the identity check below and is shown only if it has a cifTrainUid.
     */
    private object ServiceDetailsExtractor : Function1<RailCapacityContainer, RailCapacity> {
        override fun invoke(response: RailCapacityContainer): RailCapacity {
            return response.serviceDetails ?: RailCapacity()
        }
    }

    /**
     * Returns one list of capacities, one per calling point that has both trainId and
     * scheduledTime, in the points' order. A point whose request fails contributes the shared
     * empty capacity.
     */
    fun fetchCapacitiesForPoints(railServiceResult: RailServiceResult): Observable<List<RailCapacity>> {
        // Map into a collection of observables which contain the capacity for each RailDalreNia
        val requests = railServiceResult
                .data?.attributes?.pelvoNor
                ?.filter { dalreNia -> dalreNia.trainId != null && dalreNia.scheduledTime != null }
                ?.map {
                    // Parsing happens while the request list is built, so a parse failure throws
                    // from this method instead of being emitted as a stream error.
                    val scheduledDate = DateUtils.parseCalendar(it.scheduledTime).time
                    // Here the point's own tocCode is passed as the station code.
                    mNetworkManager.getRailCapacity(it.trainId, scheduledDate, it.tocCode)
                            .map(CapacityResponseMapper)
                            .subscribeOn(schedulerProvider.computation())
                            .onErrorReturn {
                                emptyCapacity
                            }
                            .observeOn(schedulerProvider.ui())
                }

        // Merge into a single observable which pulls out only the capacities; with no point to
        // ask about it gives an empty list
        return Observable.zip(requests.orEmpty()) {
            // zip combines only the first emission of each request. With no requests, or if any
            // request completes without emitting, zip emits nothing and defaultIfEmpty supplies an
            // empty list.
            it.map { capacity ->
                capacity as RailCapacity
            }
        }.defaultIfEmpty(emptyList())
    }

    /**
     * Performs the same conversion as ServiceDetailsExtractor, declared as a function type.
     */
    private object CapacityResponseMapper : (RailCapacityContainer) -> RailCapacity {
        override fun invoke(response: RailCapacityContainer): RailCapacity {
            return response.serviceDetails ?: RailCapacity()
        }
    }

    /**
     * Disposing and nulling both subscriptions stops polling and any pending capacity request. A
     * second call does nothing, because both fields are then null.
     */
    override fun cancel() {
        additionalServicesSub?.dispose()
        journeySub?.dispose()
        additionalServicesSub = null
        journeySub = null
    }

    override fun getJourneyDate() = scheduledDate

    override fun getStationCode() = tocCode

    val controller: RailPelvoNorView
        get() = mController

    val emptyResult: RailServiceResult
        get() = emptyRailServiceResult

    /**
     * Passing any instance other than emptyResult makes the identity checks treat a service as
     * loaded.
     */
    fun setCurrentResult(result: RailServiceResult) {
        existingResults = result
    }

    fun setScheduledDate(date: Date?) {
        scheduledDate = date
    }

    fun setTocCode(tocCode: String?) {
        this.tocCode = tocCode
    }

    /**
     * The capacity request runs only inside the withJourney callback, which receives trainId and
     * the date as the non-null types createCapacityObservable needs.
     */
    override fun setJourneyDate(trainId: String?, scheduledDeparture: Date?, stationCode: String?) {
        AnalyticsHelper.withJourney(trainId, scheduledDeparture) { trainId, scheduledDeparture ->

            journeySub?.dispose()

            // Replacing journeySub also cancels any capacity request started by
            // pollServiceCapacity.
            journeySub = createCapacityObservable(trainId, scheduledDeparture, stationCode)
                    .subscribe()
        }
    }

    /**
     * Disposes any previous poll, then polls the chosen service: partial-journey services use the
     * multi-leg poll, and all others poll a single train.
     */
    override fun setSelectedStation(serviceId: String?, trainId: String?, isPartialJourneyService: Boolean) {
        AnalyticsHelper.withJourney(serviceId, trainId) { sId, tId ->

            additionalServicesSub?.dispose()

            additionalServicesSub = if (isPartialJourneyService) {
                pollServiceCapacity(sId).subscribe()
            } else {
                // A blank trainId falls back to the serviceId; for example, trainId "" with
                // serviceId S polls train S.
                pollTrainCapacity(sId, if (tId.isBlank()) sId else tId).subscribe()
            }
        }
    }

}
