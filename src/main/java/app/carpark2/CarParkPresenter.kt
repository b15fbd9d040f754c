/*
 * Fetches one car park's data for a site id and pushes it to the attached CarParkView, sending
 * analytics events along the way. attachView starts a one-second timer whose ticks show the time
 * since the last fetch, loadSite shows the loading state and fetches, and handleCarParkInfo caches
 * each result and fans it out to the view. refresh limits refetches to one per REFRESH_INTERVAL.
 */
package app.carpark2

import android.os.Handler
import android.os.Looper
import api.AppApi
import app.analytics.carpark.RouteSelectionView
import app.log.Logger2
import com.selridex.app.model.carparking.CarParkInfo
import com.selridex.net.models.UserFriendlyException
import com.selridex.net.models.failuresToException
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import javax.inject.Inject

class CarParkPresenter @Inject constructor(
  private val networkManager: AppApi,
  private val carParkInfoAnalytics: RouteSelectionView
) : CarParkActivityBase() {

  private var siteId: String = ""
  private var refreshTimer: Timer? = null
  /**
   * Time of the last successful fetch in epoch milliseconds; null until the first result, in which
   * case refresh fetches at once.
   */
  private var lastRefreshTime: Long? = null
  private var carParkInfo: CarParkInfo? = null
  private val REFRESH_INTERVAL = 60000

  override fun attachView(view: CarParkView) {
    carParkInfoAnalytics.trackScreenView()
    startTimer()
    super.attachView(view)
  }

  open fun loadSite(siteId: String) {
    this.siteId = siteId
    getView()?.showFallback()
    fetchCarParkInfo()
  }

  /**
   * Does nothing until a result is cached; otherwise builds a directions link to the car park's
   * latitude and longitude.
   */
  open fun openInMaps() {
    carParkInfo?.let {
      val geoLocation = "https://www.google.com/maps/dir/?api=1&destination=${it.latitude},${it.longitude}"
      getView()?.showAddress("com.google.android.apps.maps", geoLocation)
      carParkInfoAnalytics.showRouteList()
    }
  }

  // Ticks every second so the view can show the time since the last update
  private fun startTimer() {
    refreshTimer = Timer().apply {
      scheduleAtFixedRate(object : TimerTask() {
        override fun run() {
          // TimerTask runs on the timer's own thread, so each tick is posted to the main looper
          // before any view call.
          Handler(Looper.getMainLooper()).post { computeRefreshElapsed() }
        }
      }, 0, 1000)
    }
  }

  private fun updateRefreshProgress(elapsedTime: Long) {
    when {
      hasOccupancyData() -> getView()?.showTimeRemaining(elapsedTime)
      else -> getView()?.showMap()
    }
  }

  private fun hasOccupancyData(): Boolean {
    return carParkInfo?.occupied != null && carParkInfo?.percentage != null
  }

  private fun computeRefreshElapsed() {
    val currentTime = Calendar.getInstance().timeInMillis
    // Elapsed milliseconds: last fetch at 1,000,000 and now 1,045,000 gives 45,000, which
    // showTimeRemaining receives.
    val elapsedSince = currentTime - (lastRefreshTime ?: 0L)
    updateRefreshProgress(elapsedSince)
  }

  private fun fetchCarParkInfo() {
    if (siteId.trim() == "") {
      getView()?.dismiss()
      return
    }

    // The subscription is kept in compositeDisposable; on failure a UserFriendlyException is shown
    // first, and every failure then ends in dismiss.
    compositeDisposable.add(
      networkManager.getCarParkInfo(siteId)
        .failuresToException()

        .subscribe({
          handleCarParkInfo(it.data)
        },{ throwable ->
          if (throwable is UserFriendlyException){
            getView()?.showUserFriendlyError(throwable)
          }
          getView()?.dismiss()
        })
    )
  }

  open fun refresh() {
    Calendar.getInstance().timeInMillis.let { today ->
      var synced = false

      // Requests made within REFRESH_INTERVAL of the last update are skipped
      lastRefreshTime?.let {
        // With the last fetch at 100,000: at 130,000 the call is refused and logs 30 more seconds,
        // at 170,000 it fetches.
        if (today > it + REFRESH_INTERVAL) {
          refreshData()
          synced = true
          Logger2.verbose("Refresh Starting")
        } else {
          Logger2.verbose("Attempted to refresh, wait ${(REFRESH_INTERVAL - (today - it)) / 1000} more second(s).")
          // If no view is attached, synced stays false and the fetch below runs despite the wait.
          getView()?.let { view ->
            view.showNoResults()
            synced = true
          }
        }
      }

      if (!synced) {
        refreshData()
        Logger2.verbose("Refresh Starting, no previous request attempted to compare against")
      }
    }
  }

  private fun refreshData() {
    fetchCarParkInfo()
    carParkInfoAnalytics.showEmptyState()
  }

  private fun handleCarParkInfo(carPark: CarParkInfo) {
    carParkInfo = carPark
    getView()?.showCarParkInfo(carParkInfo = carParkInfo!!)
    // Free spaces are capacity minus occupied, e.g. 200 and 150 give 50; without occupancy data a
    // coming-soon site gets showNoRates and any other gets showRetry.
    when {
      carParkInfo?.occupied != null &&

      carParkInfo?.percentage != null -> getView()?.showPosition(
        positionsAvailable = carParkInfo!!.capacity.minus(carParkInfo!!.occupied?.toInt()!!),
        capacity = carParkInfo!!.capacity
      )

      carParkInfo?.isComingSoon == true -> getView()?.showNoRates()
      else -> getView()?.showRetry()
    }
    when {
      carParkInfo!!.rates.isEmpty() -> getView()?.showLoading()
      else -> getView()?.showRates(rates = carParkInfo!!.rates)
    }
    getView()?.showCarParkSummary(
      capacity = carParkInfo?.capacity.toString(),
      blueBadgeCapacity = carParkInfo?.blueBadgeSpaces.toString(),
      evChargingCapacity = carParkInfo?.evBays!!
    )
    // The fetch time is stored and progress shown at once, so the view reads 0 instead of waiting
    // up to a second for the next tick.
    recordRefreshTime()
    updateRefreshProgress(0L)
    val label = with(carParkInfo!!) {
      "$address1 $address2, $city, $postcode"
    }
    val location = Pair<Double, Double>(carParkInfo!!.latitude, carParkInfo!!.longitude)
    getView()?.showLocation(
      address = label.trim(),
      coordinates = location
    )
    showFirstRateDescription()
  }

  private fun showFirstRateDescription() {
    carParkInfo?.rates?.firstOrNull { !it.description.isNullOrEmpty() }?.description?.let {
      getView()?.showMessage(message = it)
    }
  }

  private fun recordRefreshTime() {
    lastRefreshTime = Calendar.getInstance().timeInMillis
  }

  fun onStop() {
    onDestroy()
    // Cancelling stops new ticks, but one already posted to the main looper can still run
    // afterwards.
    refreshTimer?.cancel()
  }
}
