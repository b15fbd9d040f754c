/*
 * Shows one car park, identified by the site id and name in its arguments, and lets an injected
 * CarParkPresenter drive what is visible through the CarParkView callbacks. onCreateView reads the
 * arguments and inflates the binding, onViewCreated wires the tariff adapter and listeners to the
 * presenter, onStart attaches the presenter and loads the site, and onStop stops it. Full-state
 * callbacks first call hideContent, then reveal only their own sections; views exist only while
 * binding is set.
 */
package app.carpark2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import app.analytics5.AnalyticsReadyListener
import app.carpark.CarParkInfoModule
import app.constraint.WebLinkHelper
import app.log.Logger2
import app.ui.HostedFragment
import app.ui.binding3.CarParkingInfoBinding
import carparking.ui.CarParkRateAdapter
import com.selridex.app.App
import com.selridex.app.model.carparking.CarParkInfo
import com.selridex.app.model.carparking.CarParkRate
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject

class CarParkFragment : HostedFragment(), CarParkView {

  companion object {

    @JvmStatic
    fun newInstance(siteId: Int, carParkName: String): CarParkFragment =
        CarParkFragment().apply {
          arguments = Bundle().apply {
            putInt("siteId", siteId)
            putString("carParkName", carParkName)
          }
        }
  }

  /**
   * Set by setupFragmentViews through a component built with CarParkInfoModule(this); that must
   * have run before onStart uses it.
   */
  @Inject
  lateinit var presenter: CarParkPresenter

  private var binding: CarParkingInfoBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView, so callbacks that can arrive late
   * must check binding instead.
   */
  private val carParkInfoBinding get() = binding!!

  private var tariffAdapter: CarParkRateAdapter? = null
  private var siteId: Int = 0
  private var carParkName: String = ""

  override fun provideAnalyticsListener(): AnalyticsReadyListener? = null

  override fun setupFragmentViews() {
    App.getInstance()
      .appComponent
      .plus(CarParkInfoModule(this))
      .inject(this)
  }

  private fun setupTariffAdapter() {
    tariffAdapter = CarParkRateAdapter()
    // showRates feeds rates through this adapter; before this runs or after onDestroyView the
    // null-safe call drops them.
    carParkInfoBinding.tariffView.setTariffAdapter(tariffAdapter!!)
  }

  private fun hideContent() {
    with(carParkInfoBinding) {
      errorContainer.visibility = View.GONE
      swipeRefreshLayout.visibility = View.GONE
      refreshView.visibility = View.GONE
      stationView.visibility = View.GONE
      spacesView.visibility = View.GONE
      tariffView.visibility = View.GONE
      locationView.visibility = View.GONE
      informationView.visibility = View.GONE
    }
  }

  /**
   * Loading state: only the swipe layout stays visible, its spinner running until showCarParkInfo,
   * showNoResults or dismiss stops it.
   */
  override fun showFallback() {
    hideContent()
    carParkInfoBinding.swipeRefreshLayout.visibility = View.VISIBLE
    carParkInfoBinding.swipeRefreshLayout.isRefreshing = true
  }

  /**
   * Stops the spinner and changes nothing else; the presenter calls it when a refresh is refused
   * as too soon.
   */
  override fun showNoResults() {
    with(carParkInfoBinding) {
      if (swipeRefreshLayout.isRefreshing) {
        swipeRefreshLayout.isRefreshing = false
      }
    }
  }

  override fun showCarParkSummary(
      capacity: String,
      blueBadgeCapacity: String,
      evChargingCapacity: Int
  ) {
    with(carParkInfoBinding.spacesView) {
      visibility = View.VISIBLE
      setValues(capacity, blueBadgeCapacity, evChargingCapacity)
    }
  }

  override fun showRates(rates: List<CarParkRate>) {
    carParkInfoBinding.tariffView.visibility = View.VISIBLE
    tariffAdapter?.setRates(rates)
  }

  /**
   * Called first for each loaded result, so it clears earlier sections; the presenter's later
   * calls then add spaces, tariff, location and other content on top.
   */
  override fun showCarParkInfo(carParkInfo: CarParkInfo) {
    hideContent()
    with(carParkInfoBinding) {
      swipeRefreshLayout.visibility = View.VISIBLE
      swipeRefreshLayout.isRefreshing = false
      stationView.visibility = View.VISIBLE
      informationView.visibility = View.VISIBLE
    }
  }

  override fun showLocation(address: String, coordinates: Pair<Double, Double>) {
    with(carParkInfoBinding) {
      locationView.visibility = View.VISIBLE
      locationView.setAddress(address)
      locationView.setLocation(coordinates.first, coordinates.second)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val activity = activity as AppCompatActivity?
    activity?.setSupportActionBar(carParkInfoBinding.toolbarBinding.root)
    carParkInfoBinding.toolbarBinding.root.title = carParkName
    carParkInfoBinding.toolbarBinding.root.setNavigationIcon(R.drawable.ic_arrow_left)
    carParkInfoBinding.toolbarBinding.root.setNavigationOnClickListener {
      this@CarParkFragment.activity?.onBackPressed()
    }
  }

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View {
    // Missing or invalid arguments are only logged, and loading goes ahead with the defaults.
    arguments?.let {
      siteId = it.getInt("siteId", 0)
      carParkName = it.getString("carParkName", "")
      if (siteId == 0 || carParkName.isEmpty()) {
        Logger2.verbose("The carPark siteId and name should be provided in the fragment arguments")
      }
    }
    binding = CarParkingInfoBinding.inflate(inflater, container, false)
    return carParkInfoBinding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    carParkInfoBinding.locationView.onDestroy()
    tariffAdapter = null
    binding = null
  }

  override fun onStart() {
    super.onStart()
    presenter.attachView(this)
    // presenter.onStop in onStop cancels the timer that attachView starts, so the two calls come
    // in pairs.
    presenter.loadSite(siteId.toString())
  }

  override fun onStop() {
    super.onStop()
    presenter.onStop()
  }

  override fun onViewCreated(
      view: View,
      savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)

    setupTariffAdapter()

    carParkInfoBinding.informationView.setOnWebLinkClick {
      val url = getString(R.string.car_parking_info_find_more_web_link)
      if (url.isNotEmpty()) {
        WebLinkHelper.open(this, url)
      }
    }
    carParkInfoBinding.locationView.setupMap { presenter.openInMaps() }
    carParkInfoBinding.stationView.setStationLabel(carParkName)
    // Both retry and pull-to-refresh go through presenter.refresh, which may refuse and just stop
    // the spinner.
    carParkInfoBinding.retryButton.setOnClickListener { presenter.refresh() }
    carParkInfoBinding.swipeRefreshLayout.setOnRefreshListener { presenter.refresh() }
  }

  override fun showAddress(
      packageName: String,
      geoLocation: String
  ) {
    // The view intent is limited to the given package; if that app is missing, the exception is
    // logged and nothing is shown to the user.
    try {
      startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(geoLocation)).apply {
        setPackage(packageName)
      })
    } catch (e: ActivityNotFoundException) {
      Logger2.verbose("No application found to open the location link")
    }
  }

  // The presenter posts its timer ticks to the UI thread; a tick may arrive after the view is gone
  override fun showTimeRemaining(remaining: Long) {
    // When the fragment is detached, activity is null and the tick is dropped.
    activity?.runOnUiThread {
      val currentBinding = binding ?: return@runOnUiThread
      currentBinding.refreshView.visibility = View.VISIBLE
      currentBinding.refreshView.setRefreshTime(remaining)
    }
  }

  override fun showPosition(
      capacity: Int,
      positionsAvailable: Int
  ) {
    carParkInfoBinding.stationView.showOccupancy(capacity, positionsAvailable)
  }

  override fun showMessage(message: String) {
    carParkInfoBinding.informationView.setFurtherInformation(message)
  }

  /**
   * Hides the refresh view; the presenter's timer calls it on each tick while occupancy data is
   * absent.
   */
  override fun showMap() {
    carParkInfoBinding.refreshView.visibility = View.GONE
  }

  /**
   * Hides the tariff section; the presenter calls it when the car park has no rates.
   */
  override fun showLoading() {
    carParkInfoBinding.tariffView.visibility = View.GONE
  }

  override fun showNoRates() {
    carParkInfoBinding.stationView.showLabel()
  }

  /**
   * Error state: all content hidden, spinner stopped, only the error container with its retry
   * button shown.
   */
  override fun dismiss() {
    hideContent()
    carParkInfoBinding.swipeRefreshLayout.isRefreshing = false
    carParkInfoBinding.errorContainer.visibility = View.VISIBLE
  }

  /**
   * Resets the station view; the presenter calls it when there is neither occupancy data nor a
   * coming-soon flag.
   */
  override fun showRetry() {
    carParkInfoBinding.stationView.reset()
  }
}
