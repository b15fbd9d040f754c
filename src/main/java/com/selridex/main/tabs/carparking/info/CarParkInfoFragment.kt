/*
 * Shows the details of one car park, named by a site id and a name passed in the fragment
 * arguments, and acts as the view for a presenter. The presenter is attached in onStart, asked to
 * load the car park by its id as a string, and detached in onStop. In between, it drives the
 * screen through the view callbacks, which switch between loading, error and content states. The
 * loading, error and content callbacks first call hideAllViews, so a section shows only once a
 * later callback makes it visible. Retry and pull-to-refresh both reload through the presenter.
 */
package com.selridex.main.tabs.carparking.info

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.selridex.app.App
import com.selridex.app.model.carparking.CarParkInfo
import com.selridex.app.model.carparking.CarParkRate
import com.southwesttrains.journeyplanner.R
import h9.CarParkInfoModule
import i5.StepActionListener
import j9.CarParkInfoPresenter
import j9.CarParkInfoView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_car_parking_info.*
import l9.TariffAdapter
import lw.AppLogger
import m4.BaseFragment
import q6.WebLinks

class CarParkInfoFragment : BaseFragment(), CarParkInfoView {

    /**
     * Zero means no id was supplied, and onStart still passes it to the presenter as "0".
     */
    var siteId: Int = 0

    private var carParkName: String = ""

    @Inject
    lateinit var mPresenter: CarParkInfoPresenter

    private var tariffAdapter: TariffAdapter? = null

    @BindView(R.id.toolbar)
    lateinit var mToolbar: Toolbar

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // Missing values are only logged, so the fragment carries on with 0 and an empty name,
        // which then appears as the toolbar title and station label.
        arguments?.apply {
            siteId = getInt("siteId", 0)
            carParkName = getString("carParkName", "")
            if (siteId == 0 || carParkName.isEmpty()) {
                AppLogger.log("The carPark siteId and name should be provided in the fragment arguments")
            }
        }
        return inflater.inflate(R.layout.fragment_car_parking_info, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.apply {
            // Binding happens here, after onViewCreated has run, so mToolbar is not yet bound in
            // onViewCreated and all toolbar setup must stay in this method.
            ButterKnife.bind(this@CarParkInfoFragment, this)
        }
        // The safe cast gives null only when the fragment has no activity, and then the support
        // action bar is skipped while the title and back icon are still set.
        val appCompatActivity = activity as AppCompatActivity?
        appCompatActivity?.setSupportActionBar(mToolbar)
        mToolbar.title = carParkName
        mToolbar.setNavigationIcon(R.drawable.ic_arrow_left)
        mToolbar.setNavigationOnClickListener { onBackClicked() }
    }

    private fun onBackClicked() {
        activity?.onBackPressed()
    }

    private fun onRetryClicked() {
        mPresenter.loadData()
    }

    override fun hideRefreshTime() {
        refreshView.visibility = View.GONE
    }

    private fun hideAllViews() {
        errorLayout.visibility = View.GONE
        refreshLayout.visibility = View.GONE
        refreshView.visibility = View.GONE
        stationView.visibility = View.GONE
        spacesView.visibility = View.GONE
        tariffView.visibility = View.GONE
        locationView.visibility = View.GONE
        informationView.visibility = View.GONE
    }

    /**
     * Stops the spinner and hides the refresh layout, so only the error layout with its retry
     * button remains.
     */
    override fun showError() {
        hideAllViews()
        refreshLayout.isRefreshing = false
        errorLayout.visibility = View.VISIBLE
    }

    /**
     * Clears the spinner only when it is running and leaves every section's visibility as it is.
     */
    override fun hideRefreshing() {
        if (refreshLayout.isRefreshing) {
            refreshLayout.isRefreshing = false
        }
    }

    override fun showLoading() {
        hideAllViews()
        refreshLayout.visibility = View.VISIBLE
        refreshLayout.isRefreshing = true
    }

    override fun showStationLoading() {
        stationView.showLoading()
    }

    override fun showStationStatus(statusTitle: Int, statusDescription: Int) {
        stationView.setStatus(statusTitle, statusDescription)
    }

    override fun showStationError() {
        stationView.showError()
    }

    private fun onRefreshRequested() {
        mPresenter.loadData()
    }

    override fun showSpaces(total: String, blueBadge: String, standardTotal: Int) {
        spacesView.visibility = View.VISIBLE
        spacesView.setSpaces(total, blueBadge, standardTotal)
    }

    override fun showFurtherInformation(body: String) {
        informationView.setFurtherInformation(body)
    }

    /**
     * The passed info is not read here, and the other callbacks fill in content. Spaces, tariffs
     * and location stay hidden until their own callbacks run.
     */
    override fun showCarParkInfo(carParkInfo: CarParkInfo) {
        hideAllViews()
        refreshLayout.visibility = View.VISIBLE
        refreshLayout.isRefreshing = false
        stationView.visibility = View.VISIBLE
        informationView.visibility = View.VISIBLE
    }

    override fun showTariffs(rates: List<CarParkRate>) {
        tariffView.visibility = View.VISIBLE
        tariffAdapter?.setRates(rates)
    }

    override fun hideTariffs() {
        tariffView.visibility = View.GONE
    }

    /**
     * The update is posted to the UI thread, so callers need not be on it. If the fragment has no
     * activity, the update is dropped.
     */
    override fun showRefreshTime(refreshTimestamp: Long) {
        activity?.runOnUiThread {
            updateRefreshTime(refreshTimestamp)
        }
    }

    private fun updateRefreshTime(refreshTimestamp: Long) {
        refreshView.visibility = View.VISIBLE
        refreshView.setRefreshTime(refreshTimestamp)
    }

    /**
     * setPackage limits the intent to that one app. If no matching app is installed, the
     * ActivityNotFoundException is caught and logged, and nothing else happens.
     */
    override fun openExternalLink(packageName: String, url: String) {
        val mapAppUri = Uri.parse(url)
        val mapAppIntent = Intent(Intent.ACTION_VIEW, mapAppUri)
        mapAppIntent.setPackage(packageName)
        try {
            startActivity(mapAppIntent)
        } catch (e: ActivityNotFoundException) {
            AppLogger.log("No application found to open the location link")
        }
    }

    override fun showLocation(address: String, loc: Pair<Double, Double>) {
        locationView.visibility = View.VISIBLE
        locationView.setAddress(address)
        locationView.setLocation(loc.first, loc.second)
    }

    /**
     * Keeps a reference so showTariffs can hand over rates. After onDestroyView clears it,
     * showTariffs only changes visibility.
     */
    private fun setupTariffAdapter() {
        TariffAdapter().apply {
            tariffAdapter = this
            tariffView.setTariffAdapter(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupTariffAdapter()

        informationView.setOnWebLinkClick {
            val webLink = getString(R.string.car_parking_info_find_more_web_link)
            // An empty string resource turns the link click into a no-op.
            if (webLink.isNotEmpty()) {
                WebLinks.open(this@CarParkInfoFragment, webLink)
            }
        }

        // When locationView invokes this callback, the presenter's refreshPresenter is called.
        locationView.setupMap {
            mPresenter.refreshPresenter()
        }

        stationView.setStationLabel(carParkName)
        retryButton.setOnClickListener { onRetryClicked() }
        refreshLayout.setOnRefreshListener { onRefreshRequested() }
    }

    /**
     * Attaching before loading gives any callbacks raised during loadCarPark a view to reach. Each
     * restart of the fragment loads again.
     */
    override fun onStart() {
        super.onStart()
        mPresenter.attachView(this)
        mPresenter.loadCarPark(siteId.toString())
    }

    /**
     * Pairs with attachView in onStart.
     */
    override fun onStop() {
        super.onStop()
        mPresenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        locationView.releaseMap()
        // Dropping the adapter here lets setupTariffAdapter create a fresh one for the next view.
        tariffAdapter = null
    }

    /**
     * Adds a CarParkInfoModule built with this fragment to the app component, then injects
     * mPresenter.
     */
    override fun injectDependencies() {
        App.getInstance()
                .getAppComponent()
                .plus(CarParkInfoModule(this))
                .inject(this)
    }

    override fun getStepActionListener(): StepActionListener? = null

    companion object {
        @JvmStatic
        fun newInstance(siteId: Int, carParkName: String): CarParkInfoFragment =
                CarParkInfoFragment().apply {
                    // These keys must match the ones read in onCreateView, or the fragment falls
                    // back to 0 and an empty name.
                    arguments = Bundle().apply {
                        putInt("siteId", siteId)
                        putString("carParkName", carParkName)
                    }
                }
    }

}
