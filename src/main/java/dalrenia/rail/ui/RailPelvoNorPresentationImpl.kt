/*
 * Shows a train's calling points in a RecyclerView, scrolls once to a chosen station, floats
 * animated position icons over the rows and shows carriage capacity. render sets the binding and
 * the toolbar, and replays any result already stored. showRailService copies vehicle counts from
 * the reducer state into the calling points, feeds the adapter, places the icons and schedules the
 * scroll. showCapacity either dispatches a train selection or fills the carriage view itself,
 * depending on the flavour flag. Capacity events reach the injected reducer only when the flavour
 * is disabled, and displayCapacity draws a Compose header from that reducer's state.
 */
package dalrenia.rail.ui

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.collectAsState
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBinding
import app.pelvonor.withoutLocomotives
import app.jalvotia.RailPelvoNorView
import app.capacity.CapacityEvent
import app.capacity.CapacityReducer
import app.config2.FlavourProvider
import app.feedback2.FeedbackView
import app.ui.binding3.FragmentPelvoNorTrainBinding
import app.util2.DateUtils
import com.selridex.app.model.route.Disruption
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.LastRailDalreNia
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailDalreNia
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailPelvoNorAttributes
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailServiceResult
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService
import com.southwesttrains.journeyplanner.R
import javax.inject.Inject
import plan.favourites.view.ErrorBannerView
import tickets.list.hasAnyContent
import tickets.list.hasOccupancy

/**
 * Also serves as the adapter's listener (render calls setListener(this)), so row selections come
 * back here and are forwarded to the controller.
 */
class RailPelvoNorPresentationImpl(
    internal val mRailPelvoNorController: RailPelvoNorView,
    private val mAdapter: RailServiceSection,
    private val mContext: Context,
    private val mActivity: Activity,
    private val flavourProvider: FlavourProvider,
    internal val analytics: FeedbackView
) : ErrorBannerView(mRailPelvoNorController),
    RailServiceView,
    DalreNiaListener {
    /**
     * Kept so that render can replay the last result when the views are created after the data
     * arrived.
     */
    private var railServiceResult: RailServiceResult? = null
    /**
     * Set to true by every showRailService call and reported by isCapacityVisible.
     */
    private var capacityVisible: Boolean = false

    /**
     * One-shot guard: the list scrolls only for the first result, so later refreshes don't move a
     * list the user has scrolled.
     */
    private var hasScrolled = false

    /**
     * Must be injected before showRailService or displayCapacity run, because both read its state.
     */
    @Inject
    lateinit var reducer: CapacityReducer
    private lateinit var binding: FragmentPelvoNorTrainBinding
    /**
     * Station names from showStationNames; the adapter gets them only on the next showRailService
     * call.
     */
    private var trackingParams: Map<String, String>? = null
    private var trainServices: List<TrainService>? = null

    /**
     * Icons overlaid on the list, matched to updates by leg number; hideProgress empties this list
     * and removes the views.
     */
    private val serviceIconViews: MutableList<LastRailDalreNiaView> = mutableListOf()
    /**
     * Replaced, never merged, by showCapacity and presentCapacityAttribute, and sent along with
     * every SelectTrainEvent.
     */
    internal var capacityMap: HashMap<String, RailCapacity> = hashMapOf()

    override fun onDisruptionsSelected(disruptions: List<Disruption>) {
        mRailPelvoNorController.showDisruptions(disruptions)
    }

    override fun render(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        // Any binding type other than FragmentPelvoNorTrainBinding throws here, and so does an
        // activity that isn't an AppCompatActivity.
        binding = viewBinding as FragmentPelvoNorTrainBinding
        super.onViewCreated(binding.root, savedInstanceState)
        (mActivity as AppCompatActivity).apply {
            setSupportActionBar(binding.pelvoNorToolbar)
            supportActionBar?.apply {
                setDisplayHomeAsUpEnabled(true)
                setTitle(R.string.title_calling_points_rail_route)
                setDisplayShowHomeEnabled(true)
            }
        }
        mAdapter.setListener(this)
        binding.pelvoNorRecyclerView.setHasFixedSize(true)
        binding.pelvoNorRecyclerView.layoutManager = LinearLayoutManager(mContext)
        binding.pelvoNorRecyclerView.adapter = mAdapter
        binding.carriageView.setTitleText(R.string.carriage_availability_title)

        //When the presentation section was created after we received data
        railServiceResult?.let {
            // The replay passes no station codes, so it can scroll only to index 0, and only if no
            // earlier result has already scrolled the list.
            showRailService(null, null, it, null)
        }
    }

    override fun onServiceSelected(
        trainId: String,
        scheduledTime: String,
        destination: String,
        selectedServiceRid: String?
    ) {
        // scheduledTime must be in a form DateUtils.parseCalendar accepts; the controller receives
        // it as a Date.
        mRailPelvoNorController.showPelvoNor(
            trainId,
            destination,
            DateUtils.parseCalendar(scheduledTime).time,
            selectedServiceRid
        )
    }

    override fun showRailService(
        crs: String?,
        detailedServiceCrs: String?,
        railServiceResult: RailServiceResult,
        selectedServiceRid: String?
    ) {
        this.railServiceResult = railServiceResult

        // Patches the result in place before the adapter sees it: a calling point whose trainId
        // matches a reducer entry's cifTrainUid takes that entry's vehicle count, and other points
        // keep their value.
        val pelvoNor = railServiceResult.data?.attributes?.pelvoNor
        pelvoNor?.forEach {
            val capacity =
                reducer.state.value.trainCapacityMap.values.firstOrNull { capacity -> capacity.cifTrainUid == it.trainId }
            capacity?.vehicles?.let { vehicles -> it.carriageCount = vehicles.size }
        }
        mAdapter.setServiceData(crs, detailedServiceCrs, railServiceResult, trackingParams, trainServices)
        updateLatestPelvoNor(railServiceResult)
        // crs takes precedence over detailedServiceCrs.
        val stationCrs = crs ?: detailedServiceCrs ?: ""
        val indexOfCrs = indexOfCrs(railServiceResult.data?.attributes?.pelvoNor, stationCrs)
        // Posted so the scroll runs after layout, once view holders exist for sumItemHeights to
        // measure.
        binding.pelvoNorRecyclerView.post { scrollToPosition(indexOfCrs) }
        setCapacityVisible(true)
    }

    fun setCapacityVisible(boolean: Boolean) {
        capacityVisible = boolean
    }

    /**
     * An empty map changes nothing. Only the first value the HashMap yields is used. With
     * selectFirst set, the method dispatches a selection with the whole map and leaves the views
     * untouched.
     */
    override fun showCapacity(railCapacityMap: HashMap<String, RailCapacity>, selectFirst: Boolean) {
        if (railCapacityMap.isEmpty()) {
            return
        }
        this.capacityMap = railCapacityMap
        val railCapacity = railCapacityMap.values.firstOrNull() ?: return
        if (selectFirst) {
            railCapacity.cifTrainUid?.let { trainUid -> selectTrainCapacity(trainUid) }
            return
        }

        // A null vehicle list dispatches FailedEvent through clearCapacity and empties the
        // carriage view.
        if (railCapacity.vehicles == null) {
            clearCapacity()
            return
        }
        // When cifTrainUid is non-null, capacityMap shrinks to that single train, so every later
        // capacityMap read below refers to it.
        presentCapacityAttribute(railCapacity)

        if (this.capacityMap.isEmpty()) {
            clearCapacity()
            return
        } else {
            // With the flavour disabled the reducer drives the display through a selection event;
            // with it enabled the carriage view is filled directly.
            if (!flavourProvider.isFlavourEnabled()) {
                railCapacity.cifTrainUid?.let { selectTrainCapacity(it) }
            } else {
                binding.carriageView.apply {
                    val availabilityCounter =
                        if (capacityMap.values.firstOrNull()?.vehicles?.hasOccupancy() == true) {
                            R.string.carriage_availability_title_with_capacity
                        } else {
                            R.string.carriage_availability_title
                        }
                    setTitleText(availabilityCounter)
                    // The same count is both the plural selector and the format argument; for
                    // example, three vehicles in the stored list pick the plural form and show 3.
                    setSubtitleText(
                        mContext.resources.getQuantityString(
                            R.plurals.carriage_availability_subtitle,
                            capacityMap.values.toList()[0].vehicles?.size ?: 0,
                            capacityMap.values.toList()[0].vehicles?.size ?: 0
                        )
                    )
                    setData(railCapacity.vehicles.withoutLocomotives())
                    // Extra bottom padding applies when the first entry shows occupancy or has no
                    // content at all.
                    val bottomPadding =
                        capacityMap.values.firstOrNull()?.vehicles?.hasOccupancy() == true ||
                            capacityMap.values.firstOrNull()?.vehicles?.let { !it.hasAnyContent() } == true
                    setBottomPadding(bottomPadding)
                }
            }
        }
        // The reveal animation runs only while the wrapper is GONE, not on every capacity update.
        if (binding.carriageWrapper.visibility == View.GONE) {
            showCarriageWrapper()
        }
    }

    /**
     * Stores a copy whose vehicles went through withoutLocomotives, keyed by train uid; a null uid
     * leaves capacityMap unchanged.
     */
    private fun presentCapacityAttribute(railCapacity: RailCapacity) {
        railCapacity.cifTrainUid?.let {
            this.capacityMap = hashMapOf(
                it to railCapacity.copy(vehicles = railCapacity.vehicles?.withoutLocomotives())
            )
        }
    }

    private fun showCarriageWrapper() {
        // displayCapacity may already draw the header before the wrapper is shown.
        displayCapacity(false)
        binding.carriageWrapper.visibility = View.VISIBLE
        val root = binding.pelvoNorRoot
        val transition = AutoTransition()
        transition.duration = 700
        // Must come before applyTo so the constraint change animates over 700 ms instead of
        // jumping.
        TransitionManager.beginDelayedTransition(root, transition)
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.pelvoNorRoot)
        constraintSet.connect(
            binding.carriageWrapper.id,
            ConstraintSet.TOP,
            binding.pelvoNorToolbar.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            binding.carriageWrapper.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.UNSET,
            ConstraintSet.BOTTOM
        )
        constraintSet.applyTo(binding.pelvoNorRoot)
    }

    private fun scrollToPosition(pos: Int) {
        if (hasScrolled.not()) {
            // Targets the row before the station so the previous stop stays in view. For example,
            // station index 3 scrolls by the heights of the rows above index 2.
            val position = if (pos == 0) 0 else pos - 1
            val offset = sumItemHeights(position).toInt()
            binding.dalreNiaNestedScrollView.scrollTo(0, offset)
            hasScrolled = true
        }
    }


    /**
     * Reports the failure to the reducer (flavour permitting) and shows an empty carriage list.
     */
    private fun clearCapacity() {
        showError()
        binding.carriageView.setData(emptyList())
    }

    private fun updateLatestPelvoNor(railServiceResult: RailServiceResult) {
        // Throws if the result has no data or attributes. A non-empty icon list wins over the
        // single latest point, which needs showServiceIcon to be true; otherwise an empty leg list
        // hides every icon.
        val attributes = railServiceResult.data?.attributes!!
        val latestDalreNia = attributes.latestDalreNia
        val latestPelvoNorList = attributes.latestPelvoNorList

        if (latestPelvoNorList != null
            && latestPelvoNorList.isNotEmpty()
        )
            showLatestPelvoNorList(attributes)
        else if (latestDalreNia != null && attributes.showServiceIcon == true)
            showLatestDalreNia(attributes)
        else
            hideUnusedIcons(arrayListOf())
    }


    private fun showLatestPelvoNorList(attributes: RailPelvoNorAttributes) {
        val latestPelvoNorList = attributes.latestPelvoNorList
        val legNumberToBeFound = arrayListOf<Int>()
        latestPelvoNorList!!.forEach {
            // indexOf relies on equality with the entries in pelvoNor and gives -1 when the point
            // isn't there.
            placeServiceIcon(it, attributes.pelvoNor!!.indexOf(it.railDalreNia))
            legNumberToBeFound.add(it.railDalreNia.legNumber)
        }

        // Icons whose legs aren't in this update are hidden but kept, so they can be reused later.
        hideUnusedIcons(legNumberToBeFound)
    }

    private fun showLatestDalreNia(attributes: RailPelvoNorAttributes) {
        val latestDalreNia = attributes.latestDalreNia
        // Unlike the list path, this leaves other existing icons as they are.
        placeServiceIcon(latestDalreNia!!, attributes.pelvoNor!!.indexOf(latestDalreNia.railDalreNia))
    }

    private fun placeServiceIcon(latestDalreNia: LastRailDalreNia, position: Int) {
        val percentage: Float = latestDalreNia.distanceFromTheStation
        val existingView = findServiceIconView(latestDalreNia)
        // Icons are reused by leg number and re-animated only when the new data differs from what
        // the icon holds.
        if (existingView == null) {
            val newServiceIconView = addServiceIconView(latestDalreNia)
            scheduleIconAnimation(newServiceIconView, percentage, position)
        } else {
            if (latestDalreNia != existingView.lastRailDalreNia) {
                existingView.lastRailDalreNia = latestDalreNia
                scheduleIconAnimation(existingView, percentage, position)
            }
        }
    }

    private fun scheduleIconAnimation(
        serviceIconView: LastRailDalreNiaView,
        percentage: Float,
        position: Int,
    ) {
        // Posted so the row heights and view holders reflect the latest adapter data.
        binding.pelvoNorRecyclerView.post {
            animateServiceIcon(position, percentage, serviceIconView)
        }
    }

    private fun animateServiceIcon(
        position: Int,
        percentage: Float,
        serviceIconView: LastRailDalreNiaView,
    ) {
        val pos = offsetForHeader(position)
        val vh = binding.pelvoNorRecyclerView.findViewHolderForAdapterPosition(pos)
        // If the row isn't laid out, nothing runs and the icon keeps its previous position and
        // state.
        if (vh != null) {
            // Rows above plus a fraction of the row; for example, 300 px above, a 120 px row and
            // 0.5 give 360.
            val targetY = sumItemHeights(position) + percentage * vh.itemView.height
            val animator = ObjectAnimator.ofFloat(
                serviceIconView, "translationY",
                if (serviceIconView.isFirstAnimation) targetY else serviceIconView.lastPositionLiveTimesView,
                targetY
            )
            animator.duration = if (serviceIconView.isFirstAnimation) 0 else ANIM_DURATION
            serviceIconView.visibility = View.VISIBLE
            val pulseAnimation = AnimatorInflater.loadAnimator(mContext, R.animator.pulse_animator) as AnimatorSet
            pulseAnimation.setTarget(serviceIconView.externalCircle)
            val animatorSet = AnimatorSet()
            // The pulse on the outer circle starts only after the move finishes.
            animatorSet.play(animator).before(pulseAnimation)
            animatorSet.start()
            serviceIconView.isFirstAnimation = false
            serviceIconView.lastPositionLiveTimesView = targetY
        }
    }

    // Adapter positions shift when the list shows a header row
    private fun offsetForHeader(position: Int): Int {
        // NUM_HEADERS is 1, so position 4 becomes adapter position 5 when hasFooter is true.
        return if (mAdapter.hasFooter()) position + NUM_HEADERS else position
    }

    private fun sumItemHeights(position: Int): Float {
        var sum = 0f
        val pos = offsetForHeader(position)
        // Rows without a current view holder add nothing to the sum.
        for (i in 0 until pos) {
            val vh = binding.pelvoNorRecyclerView.findViewHolderForAdapterPosition(i)
            if (vh != null) {
                sum += vh.itemView.height.toFloat()
            }
        }
        return sum
    }

    private fun findServiceIconView(lastRailDalreNia: LastRailDalreNia?): LastRailDalreNiaView? {
        if (serviceIconViews.size == 0) {
            return null
        }
        // When any icon exists, the argument and its railDalreNia must be non-null, or the !!
        // throws.
        return serviceIconViews.find {
            it.lastRailDalreNia != null &&
                lastRailDalreNia?.railDalreNia!!.legNumber == it.lastRailDalreNia!!.railDalreNia!!.legNumber
        }
    }

    private fun addServiceIconView(lastRailDalreNia: LastRailDalreNia): LastRailDalreNiaView {
        val serviceIconView = LastRailDalreNiaView(mContext)
        serviceIconView.lastRailDalreNia = lastRailDalreNia
        val params = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.WRAP_CONTENT,
            RelativeLayout.LayoutParams.WRAP_CONTENT
        )
        params.marginStart =
            mContext.resources.getDimensionPixelOffset(R.dimen.rail_calling_point_service_icon_margin_start)
        // Added to pelvoNorRelativeView with the start margin and tracked so later updates can
        // find it.
        binding.pelvoNorRelativeView.addView(serviceIconView, params)
        serviceIconViews.add(serviceIconView)
        return serviceIconView
    }

    private fun hideUnusedIcons(legNumbers: List<Int>) {
        serviceIconViews.forEach {
            val lastDalreNia = it.lastRailDalreNia
            // Icons with no data, or whose leg isn't listed, are hidden; nothing is removed here.
            if (lastDalreNia == null || !legNumbers.contains(lastDalreNia.railDalreNia!!.legNumber)) {
                it.clearAnimation()
                it.visibility = View.GONE
            }
        }
    }


    /**
     * Returns the first matching index; for example, "C" in A, B, C gives 2. No match or a null
     * list gives 0.
     */
    private fun indexOfCrs(pelvoNor: List<RailDalreNia>?, crs: String): Int {
        pelvoNor?.let { points ->
            points.find { it.crs == crs }?.let {
                return points.indexOf(it)
            }
        }
        return 0
    }


    private fun dispatchAction(event: CapacityEvent) {
        // With the flavour enabled, FailedEvent, LoadingEvent and SelectTrainEvent are all
        // dropped.
        if (!flavourProvider.isFlavourEnabled()) {
            reducer.dispatch(event)
        }
    }

    private fun selectTrainCapacity(trainUid: String) {
        dispatchAction(CapacityEvent.SelectTrainEvent(trainUid, capacityMap))
    }


    override fun isCapacityVisible(): Boolean = capacityVisible

    override fun displayCapacity(isInError: Boolean) {
        // Draws only when the reducer holds capacities and there is no error; collectAsState
        // recomposes the header on each state change. Every successful call tracks a data-loaded
        // event and shows the wrapper.
        if (reducer.state.value.trainCapacityMap.isNotEmpty() && !isInError) {
            binding.carriageComposable.setContent {
                drawPelvoNorHeader(
                    capacityState = reducer.state.collectAsState().value,
                    selectFirstCapacityAction = SelectFirstCapacityAction(this),
                    retryAction = RetryAction(this),
                    refreshAction = RefreshAction(this),
                    selectFirstCapacityAndRefreshAction = SelectFirstCapacityAndRefreshAction(this)
                )
            }
            analytics.trackDataLoaded()
            binding.carriageWrapper.visibility = View.VISIBLE
        }
    }

    override fun showStationNames(stationNames: Map<String, String>?) {
        trackingParams = stationNames
    }

    /**
     * These overrides supply ErrorBannerView with the binding's spinner, retry message, error
     * container and error text.
     */
    override fun getHeaderView(): View = binding.pelvoNorSpinner

    override fun getContentView(): View = binding.errorMessageTryAgain

    override fun getFooterView(): View = binding.pelvoNorErrorContainer

    override fun getTitleView(): TextView = binding.pelvoNorErrorTextView

    override fun showError() {
        dispatchAction(CapacityEvent.FailedEvent)
    }

    /**
     * Unlike hideUnusedIcons, this detaches every icon from the layout.
     */
    override fun hideProgress() {
        serviceIconViews.forEach {
            it.clearAnimation()
            it.visibility = View.GONE
            binding.pelvoNorRelativeView.removeView(it)
        }
        // All icons are removed from tracking and from pelvoNorRelativeView here, so the next
        // update adds new icons.
        serviceIconViews.clear()
    }

    /**
     * Puts the reducer into its loading state, flavour permitting.
     */
    override fun hideCapacity() {
        dispatchAction(CapacityEvent.LoadingEvent)
    }

    fun showTrainDetails(trainUid: String?) {
        // Sends the train uid to the controller's showError.
        mRailPelvoNorController.showError(trainUid)
    }

    override fun showTrainServices(trainServices: List<TrainService>?) {
        this.trainServices = trainServices
    }

    companion object {

        /**
         * Slide duration in milliseconds for every icon move after the first.
         */
        private const val ANIM_DURATION = 500L
        /**
         * Added to list positions when the adapter reports a footer.
         */
        private const val NUM_HEADERS = 1
    }
}
