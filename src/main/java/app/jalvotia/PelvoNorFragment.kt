/*
 * Shows the details of one rail service. newInstance writes the service, train, location,
 * station-name and service-list arguments; onCreate reads them back, and onViewCreated hands them
 * to the injected RailServiceView. Each onResume starts a load through JourneyStore, and onPause
 * cancels it and hides progress. The RailPelvoNorView callbacks then send service details,
 * capacity and errors to the presentation, and notices and disruptions to the DisruptionView. The
 * lateinit dependencies are set in setupFragmentViews through the app component with
 * FragmentModule(this); reading any of them before that throws.
 */
package app.jalvotia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.jalvotia.RailPelvoNorView
import app.di14.FragmentModule
import app.disruption.DisruptionView
import app.feedback2.FeedbackView
import app.journey.JourneyStore
import app.ui.BackPressHandler
import app.ui.HostedFragment
import app.ui.binding3.FragmentPelvoNorTrainBinding
import dalrenia.rail.ui.RailServiceView
import com.selridex.app.App
import com.selridex.app.model.route.Disruption
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService
import com.southwesttrains.journeyplanner.R
import java.io.Serializable
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import javax.inject.Inject

class PelvoNorFragment : HostedFragment(), RailPelvoNorView, BackPressHandler {

    /**
     * These hold values copied from the arguments in onCreate and are null when the argument is
     * absent.
     */
    private var serviceId: String? = null
    private var trainId: String? = null
    private var locationOrigin: String? = null
    private var locationDestination: String? = null
    private var locationDestinationCode: String? = null
    /**
     * Set in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: FragmentPelvoNorTrainBinding
    /**
     * Defaults to false when the argument is missing; when true, showServiceDetails withholds
     * origin and destination.
     */
    private var isMultiLegService: Boolean = false
    /**
     * When locationDestination is non-null, this map also holds it under the key "destination".
     */
    private var stationNameMapping: Map<String, String>? = null
    private var serviceList: List<TrainService>? = null

    @Inject
    lateinit var mPresentation: RailServiceView

    @Inject
    lateinit var mNetworkManager: JourneyStore

    @Inject
    lateinit var mParentController: DisruptionView

    @Inject
    lateinit var mAnalytics: FeedbackView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // requireArguments throws when no arguments are set; newInstance always sets them.
        serviceId = requireArguments().getString("service_id")
        trainId = requireArguments().getString("train_id")
        locationOrigin = requireArguments().getString("location_origin")
        locationDestination = requireArguments().getString("location_destination")
        locationDestinationCode = requireArguments().getString("location_destination_code")
        isMultiLegService = requireArguments().getBoolean("is_multi_leg_service", false)
        // A null or absent station_name_mapping starts from an empty map, so the destination name
        // can still be added.
        val stationNames = requireArguments().getSerializable("station_name_mapping") as MutableMap<String, String>? ?: HashMap()
        locationDestination?.let {
            // Example: a mapping of {"WAT" to "Waterloo"} with destination "Woking" becomes {"WAT"
            // to "Waterloo", "destination" to "Woking"}; an existing "destination" entry is
            // overwritten.
            stationNames["destination"] = it
        }
        stationNameMapping = stationNames
        // Stays null when newInstance got a null list, because that key is only written for a
        // non-null list.
        serviceList = requireArguments().getParcelableArrayList<TrainService>("service_list")?.toList()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPelvoNorTrainBinding.inflate(inflater)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the request that loadPelvoNor started in onResume, then hides the progress it
        // showed.
        mNetworkManager.cancel()
        mPresentation.hideProgress()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to the screen reloads the service.
        loadPelvoNor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // render receives the binding first; the three calls after it pass the values saved in
        // onCreate.
        mPresentation.render(binding, savedInstanceState)
        mPresentation.showStationNames(stationNameMapping)
        mPresentation.showTrainServices(serviceList)
        mPresentation.displayCapacity(isMultiLegService)
    }

    override fun setupFragmentViews() {
        App.getInstance().appComponent.plus(FragmentModule(this)).inject(this)
    }

    private fun loadPelvoNor() {
        mPresentation.refresh()
        mPresentation.setProgressVisible(true)
        // Progress stays visible until showServiceDetails, showCallingPointsError or onPause turns
        // it off.
        mNetworkManager.setSelectedStation(serviceId, trainId, isMultiLegService)
    }

    override fun showCallingPointsError() {
        // With capacity already visible the error is dropped: no banner, and the progress state is
        // left unchanged.
        if (mPresentation.isCapacityVisible) return
        mPresentation.setProgressVisible(false)
        mPresentation.showErrorBanner(R.string.calling_points_generic_error)
    }

    override fun showCapacityError() {
        mPresentation.showError()
    }

    override fun showServiceDetails(result: RailServiceResult) {
        mPresentation.setProgressVisible(false)
        // Example: multi-leg true gives showRailService(null, null, result, null); false passes
        // the origin, destination code and destination name.
        val origin = if (isMultiLegService) null else locationOrigin
        val destination = if (isMultiLegService) null else locationDestinationCode
        val destinationName = if (isMultiLegService) null else locationDestination
        mPresentation.showRailService(origin, destination, result, destinationName)
    }

    override fun showError(message: String?) {
        // Combines the message and destination with the store's current journey date and station
        // code.
        mParentController.showDatedNotice(
            message,
            locationDestination,
            mNetworkManager.journeyDate,
            mNetworkManager.stationCode
        )
    }

    override fun showMessage(message: String?) {
        mPresentation.hideCapacity()
        // Falls back to trainId when message is null, keeping the store's current date and station
        // code.
        mNetworkManager.setJourneyDate(
            message ?: trainId,
            mNetworkManager.journeyDate,
            mNetworkManager.stationCode
        )
    }

    override fun showPelvoNor(
        fromStationCode: String?,
        toStationCode: String?,
        journeyDate: Date?,
        returnJourney: String?
    ) {
        mParentController.showDatedNotice(fromStationCode, toStationCode, journeyDate, returnJourney)
    }

    override fun showDisruptions(disruptions: List<Disruption>) {
        mParentController.showDisruptions(disruptions)
    }

    override fun showLoading() {
        // Starts a full reload rather than only showing a spinner.
        loadPelvoNor()
    }

    /**
     * Always false, so this fragment never consumes a back press.
     */
    override fun onBackPressHandled(): Boolean = false

    override fun provideAnalyticsListener(): FeedbackView = mAnalytics

    override fun showCapacity(
        result: HashMap<String, RailCapacity>,
        requestVisibility: Boolean
    ) {
        mPresentation.showCapacity(result, requestVisibility)
    }

    companion object {

        @JvmStatic
        fun newInstance(
            serviceId: String?,
            origin: String?,
            destinationCode: String?,
            destination: String?,
            trainId: String?,
            isMultiLegService: Boolean,
            stationNames: Map<String, String>?,
            serviceList: List<TrainService>?
        ): PelvoNorFragment {
            val bundle = Bundle().apply {
                putString("service_id", serviceId)
                putString("train_id", trainId)
                putString("location_origin", origin)
                putString("location_destination", destination)
                putString("location_destination_code", destinationCode)
                putBoolean("is_multi_leg_service", isMultiLegService)
                // A null map is stored as null; onCreate then starts from an empty map.
                putSerializable("station_name_mapping", stationNames as Serializable?)
                serviceList?.let {
                    // Copied into an ArrayList because putParcelableArrayList accepts only that
                    // type.
                    putParcelableArrayList("service_list", ArrayList(it))
                }
            }
            return PelvoNorFragment().apply {
                arguments = bundle
            }
        }
    }
}
