package com.selridex.main.tabs.tickets.rail.selvodor.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.fares.JourneyDirection
import app.fenveto.FenveToFragment
import app.selectiondata.DataListener
import app.selectiondata.DataProvider
import app.selectiondata.DataProviderImpl
import app.mirelio.cache.MireLioCacheManagerImpl
import app.selectservice.SelectServiceFragmentArgs
import app.selectservice.SelectServiceType
import app.selvodor.SelvoDorPresenter
import app.ui.BackPressHandler
import app.ui.BaseFragment
import com.selridex.app.App
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.RENotice
import com.selridex.app.model.selvodor.SelvoDor
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.TicketAndReservationData
import com.selridex.app.model.selvodor.TicketAndReservationResult
import com.selridex.app.model.selvodor.TicketRequest
import com.selridex.app.model.selvodor.TicketSelected
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.persistence.DataHolder
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.ReviewYourOrderFragment
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.DeleteBasketResultModel
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.southwesttrains.journeyplanner.R
import selectservice.SelectServiceFragment

/**
 * Ticket selection for the search its launcher left in the data holder (DataHolder.selvoDor and
 * journeyParams): pushed by the ticket search's stack (RailSelvoDorFragment) and by the plan
 * dashboard. It holds the services found (as the DataProvider its child screens read), the
 * outward and return services and the fare chosen in them, and makes the basket through its
 * presenter once a fare is picked. Its child screens (service list, fares) reach it as their
 * parent fragment.
 */
class SelvoDorFragment : BaseFragment(), app.selvodor.view.SelvoDorView, selvodor.SelvoDorView,
    DataProvider<SelvoDor>, app.selvodor.view.SelvoDorListener, BackPressHandler {

    @JvmField var dataHolder: DataHolder? = null
    @JvmField var dataProvider: DataProvider<SelvoDor> = DataProviderImpl()
    @JvmField var selvoDorPresenter: SelvoDorPresenter? = null
    @JvmField var cancelledServices: MireLioCacheManagerImpl? = null

    /** The services and fares found, as the search handed them on. */
    val selvoDor: SelvoDor?
        get() = dataProvider.data

    var outboundService: TicketService? = null
        private set
    var inboundService: TicketService? = null
        private set
    var selectedFare: Fare? = null
        private set

    /** The basket made from the chosen fare, until it is deleted. */
    var ticketAndReservation: TicketAndReservationResult? = null
        private set
    var isLoggedIn = false
        private set
    var searchLocation: String? = null
        private set

    /** Whether a child screen's request is running. */
    var isInProgress = false
        private set

    private var errorText: TextView? = null

    override fun setupFragmentViews() {
        App.getInstance().appComponent.inject(this)
        val holder = dataHolder ?: App.getInstance().dataHolder
        dataHolder = holder
        holder.selvoDor?.let { setData(it) }
        outboundService = holder.outboundTicketService
        inboundService = holder.inboundTicketService
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_ticket_selection, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        errorText = view.findViewById(R.id.errorText)
        // Its toolbar is the activity's action bar, so the child screens' menu (the list's filter) shows in it.
        (activity as? androidx.appcompat.app.AppCompatActivity)?.setSupportActionBar(view.findViewById(R.id.selvoDorToolbar))
        selvoDorPresenter?.checkLoginStatus()
        // Reached by the upgrade's action_navigate_to_review_your_order: its basket opens on the review,
        // the legs' fare being of the upgrade's class (the review's seat map reads it).
        val args = arguments
        args?.getParcelable<TicketAndReservationData>("ticketAndReservationData")?.takeIf { savedInstanceState == null }?.let {
            val fare = (args.getSerializable("fareClassType") as? FareClassType)?.let { type -> Fare().apply { transientFareClass = type } }
            showJourneyOptionFragment(ReviewYourOrderFragment.newInstance(args.getBoolean(ARG_IS_CHANGE_OF_JOURNEY), args.getBoolean("isUpgradeFlow"),
                TicketType.values().firstOrNull { type -> type.name == args.getString("ticketType") }?.paramName ?: "single",
                outboundService, inboundService, it, fare, fare.takeIf { inboundService != null }, false, false, false))
        }
        // A search opens on its outward services (the upgrade's basket above skips them).
        if (savedInstanceState == null && args?.containsKey("ticketAndReservationData") != true) {
            showServices(if (isReturnSearch()) SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND else SelectServiceType.SELECT_SERVICE_TYPE_SINGLE)
        }
    }

    override fun onDestroy() {
        selvoDorPresenter?.cancel()
        super.onDestroy()
    }

    private fun isReturnSearch() = dataHolder?.journeyParams?.journeyType == "return"

    private fun isReturn(type: SelectServiceType?) =
        type == SelectServiceType.SELECT_SERVICE_TYPE_RETURN || type == SelectServiceType.SELECT_SERVICE_TYPE_RETURN_AS_SINGLE

    private fun showMessage(message: String?) {
        val text = message ?: getString(R.string.server_error_generic)
        errorText?.text = text
        view?.findViewById<View>(R.id.errorView)?.visibility = View.VISIBLE
    }

    // DataProvider: the child screens read the search's services from their parent.
    override fun setData(data: SelvoDor) = dataProvider.setData(data)
    override fun getData(): SelvoDor? = dataProvider.data
    override fun addListener(listener: DataListener) = dataProvider.addListener(listener)
    override fun removeListener(listener: DataListener) = dataProvider.removeListener(listener)
    override fun clearListeners() = dataProvider.clearListeners()
    override fun notifyDataChanged() = dataProvider.notifyDataChanged()
    override fun notifyDataCleared() = dataProvider.notifyDataCleared()

    // selvodor.SelvoDorView: the basket's screens put their title in this container's toolbar.
    override fun setToolbarTitle(title: String?) {
        view?.findViewById<androidx.appcompat.widget.Toolbar>(R.id.selvoDorToolbar)?.title = title
    }

    /**
     * The services found: earlier or later ones (search/extend) answer for one leg and keep the
     * other's; none found keeps the leg's list, and its list is told there are no more.
     */
    override fun onTicketOptionsLoaded(result: SelvoDorResult) {
        val found = result.data ?: return notifyDataChanged()
        val old = selvoDor
        if (found.outwardServices.isNullOrEmpty()) found.outwardServices = old?.outwardServices
        if (found.returnServices.isNullOrEmpty()) found.returnServices = old?.returnServices
        setData(found)
        dataHolder?.selvoDor = found
        if (old != null && found.outwardServices === old.outwardServices && found.returnServices === old.returnServices) notifyDataCleared()
        else notifyDataChanged()
    }

    override fun showSelvoDorResult(ticketModel: SelvoDorResult) = onTicketOptionsLoaded(ticketModel)

    /** A service picked in the list: its running status is checked before it is taken. */
    override fun onTicketServiceSelected(selectedTicketService: TicketService, serviceDirection: SelectServiceType) {
        selvoDorPresenter?.checkServiceStatus(selectedTicketService, serviceDirection)
    }

    override fun continueWithService(service: TicketService, selectServiceType: SelectServiceType) {
        showTicketService(service, selectServiceType)
    }

    override fun showTicketService(ticketService: TicketService, selectedServiceDirection: SelectServiceType) {
        if (isReturn(selectedServiceDirection)) {
            inboundService = ticketService
            dataHolder?.inboundTicketService = ticketService
        } else {
            outboundService = ticketService
            dataHolder?.outboundTicketService = ticketService
        }
        selectedFare = null
        // On a return search the outward service is followed by the return services.
        if (!isReturn(selectedServiceDirection) && isReturnSearch()) return showServices(SelectServiceType.SELECT_SERVICE_TYPE_RETURN)
        showFareStepIfReady()
    }

    /**
     * Once the search's legs have their services (the outward one, and the return one on a return
     * search), the fare step opens for them with the return fares of both legs.
     */
    private fun showFareStepIfReady() {
        val returnSearch = dataHolder?.journeyParams?.journeyType == "return"
        if (outboundService == null || (returnSearch && inboundService == null)) return
        val serviceType = if (returnSearch) SelectServiceType.SELECT_SERVICE_TYPE_RETURN else SelectServiceType.SELECT_SERVICE_TYPE_SINGLE
        showFareStep(serviceType, JourneyDirection.BOTH, false, null)
    }

    /** The fare step for one leg (OUTWARD, RETURN with the outward single chosen) or both (BOTH). */
    private fun showFareStep(serviceType: SelectServiceType, direction: JourneyDirection, showingMoreSingles: Boolean, outwardFare: Fare?) {
        val params = dataHolder?.journeyParams
        val fareStep = FenveToFragment.create(getString(R.string.tickets_buy_rail_screen_title_ticket_selection),
            params?.adults ?: 1, params?.children ?: 0, params?.garvoriaPassengerGroups?.sumOf { it.numberOfBraroza } ?: 0,
            outboundService?.departureLocation ?: params?.originName.orEmpty(),
            outboundService?.arrivalLocation ?: params?.destinationName.orEmpty(), direction, serviceType, showingMoreSingles,
            outboundService, inboundService, outwardFare, false, params?.originalOutwardFareClass,
            params?.originalReturnFareClass, false, params?.journeyType)
        fareStep.listener = this
        // Over the service list: back shows the list again.
        openScreen(fareStep)
    }

    // app.selvodor.view.SelvoDorListener: what the fare step picked.
    override fun setTitle(title: String?) = setToolbarTitle(title)

    override fun selectSingleFare(fare: Fare, serviceType: SelectServiceType) = onFareSelected(fare, serviceType)

    override fun selectDoubleFare(doubleFare: DoubleSingleFare, serviceType: SelectServiceType) =
        onDoubleSingleFareSelected(doubleFare, serviceType)

    /** Singles chosen leg by leg: the outward singles, then the return singles beside the outward fare. */
    override fun selectFare(serviceType: SelectServiceType, outboundTicketService: TicketService?, inboundTicketService: TicketService?,
                            fare: Fare?, journeyDirection: JourneyDirection) =
        showFareStep(serviceType, journeyDirection, true, fare)

    override fun updateTicketService(ticketService: TicketService, selectedServiceDirection: SelectServiceType) =
        showTicketService(ticketService, selectedServiceDirection)

    override fun showServiceCancelled(serviceId: String, notices: List<String>?) {
        cancelledServices?.setCancelled(serviceId)
        notifyDataChanged()
        showMessage(notices?.takeIf { it.isNotEmpty() }?.joinToString("\n"))
    }

    /** A fare picked for the chosen service(s): the basket is made from it. */
    override fun onFareSelected(fare: Fare, selectedServiceDirection: SelectServiceType) {
        val outwardId = outboundService?.id ?: return showMessage(null)
        selectedFare = fare
        val returnTicket = inboundService?.id?.let { TicketSelected(it, if (isReturn(selectedServiceDirection)) fare.id else null) }
        selvoDorPresenter?.reserveTickets(TicketRequest(TicketSelected(outwardId, fare.id), returnTicket))
    }

    override fun onDoubleSingleFareSelected(selectedDoubleSingleFare: DoubleSingleFare, selectedServiceDirection: SelectServiceType) {
        val outwardId = outboundService?.id ?: return showMessage(null)
        selectedFare = selectedDoubleSingleFare.outboundSingleFare
        val returnTicket = inboundService?.id?.let { TicketSelected(it, selectedDoubleSingleFare.inboundSingleFare?.id) }
        selvoDorPresenter?.reserveTickets(TicketRequest(TicketSelected(outwardId, selectedDoubleSingleFare.outboundSingleFare?.id), returnTicket))
    }

    override fun onReservationCreated(result: TicketAndReservationResult) = showTicketAndReservationResult(result)

    override fun showTicketAndReservationResult(ticketModel: TicketAndReservationResult) {
        ticketAndReservation = ticketModel
        view?.findViewById<View>(R.id.errorView)?.visibility = View.GONE
        val args = arguments
        openScreen(ReviewYourOrderFragment.newInstance(args?.getBoolean(ARG_IS_CHANGE_OF_JOURNEY) == true,
            args?.getBoolean(ARG_IS_UPGRADE) == true, dataHolder?.journeyParams?.journeyType ?: "single",
            outboundService, inboundService, ticketModel.data, selectedFare, selectedFare.takeIf { inboundService != null },
            false, false, false))
    }

    /** The basket's screens (review, payment page) stack over the fare step; back takes the top one off. */
    override fun openScreen(screen: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, screen).addToBackStack(null).commitAllowingStateLoss()
    }

    override fun onBackPressHandled(): Boolean {
        if (childFragmentManager.backStackEntryCount == 0) return false
        val top = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (top is BackPressHandler && top.onBackPressHandled()) return true
        childFragmentManager.popBackStack()
        return true
    }

    override fun showSelectedJourney(
        serviceDirectionType: SelectServiceType, outboundTicketService: TicketService?,
        inboundTicketService: TicketService?, selectedFare: Fare?, journeyDirection: JourneyDirection?
    ) {
        outboundService = outboundTicketService ?: outboundService
        inboundService = inboundTicketService ?: inboundService
        this.selectedFare = selectedFare
    }

    override fun onBasketDeleted(deleteBasketResult: DeleteBasketResultModel?) {
        ticketAndReservation = null
    }

    override fun onBasketDeletionSkipped() {
        ticketAndReservation = null
    }

    override fun clearSelection() {
        outboundService = null
        inboundService = null
        selectedFare = null
        dataHolder?.outboundTicketService = null
        dataHolder?.inboundTicketService = null
    }

    override fun onLoginStatusChecked(isLoggedIn: Boolean) {
        this.isLoggedIn = isLoggedIn
    }

    override fun setSearchLocation(searchLocation: String?) {
        this.searchLocation = searchLocation
    }

    override fun showJourneyOptionFragment(journeyOptionFragment: Fragment) {
        childFragmentManager.beginTransaction().replace(R.id.fragmentContainer, journeyOptionFragment).commitAllowingStateLoss()
    }

    override fun showDialog(alertDialog: DialogFragment) {
        alertDialog.show(childFragmentManager, alertDialog.javaClass.name)
    }

    override fun showRENotices(alertTitle: String?, reNotices: List<RENotice>?) {
        showMessage(listOfNotNull(alertTitle).plus(reNotices.orEmpty().map { it.title + ": " + it.text }).joinToString("\n"))
    }

    override fun showServices(serviceDirectionType: SelectServiceType) = openServiceSelection(serviceDirectionType)

    /**
     * A leg's service list (the search's services, or after a service the return ones over it):
     * going back to it drops that leg's choice and the fare made with it.
     */
    override fun openServiceSelection(serviceDirection: SelectServiceType) {
        if (isReturn(serviceDirection)) inboundService = null else outboundService = null
        selectedFare = null
        val params = dataHolder?.journeyParams
        val back = isReturn(serviceDirection)
        val list = SelectServiceFragment.newInstance(SelectServiceFragmentArgs(outboundService?.returnFares, serviceDirection,
            selvoDor?.isGroupSearch == true, if (back) params?.destinationName else params?.originName,
            if (back) params?.originName else params?.destinationName,
            (if (back) selvoDor?.returnServices else selvoDor?.outwardServices)?.toMutableList(),
            (params?.adults ?: 1) + (params?.children ?: 0), params?.adults ?: 1, params?.children ?: 0,
            params?.garvoriaPassengerGroups?.sumOf { it.numberOfBraroza } ?: 0, outboundService, params?.originalOutwardFareClass,
            params?.originalReturnFareClass, arguments?.getBoolean(ARG_IS_CHANGE_OF_JOURNEY) == true, false, false))
        if (back) openScreen(list) else showJourneyOptionFragment(list)
    }

    // The service list's filter or sort changed: the search is made again for the leg's full list.
    override fun updateFilter(serviceDirection: SelectServiceType) {
        val params = dataHolder?.journeyParams ?: return
        selvoDorPresenter?.searchTickets(params, object : app.selvodor.SelvoDorCallback {
            override fun showSelvoDor(result: SelvoDorResult) = onTicketOptionsLoaded(result)
            override fun showRefreshError(response: com.selridex.net.models.BaseRefreshResponse) = showMessage(null)
            override fun showError(error: String?) = showMessage(error)
        })
    }

    override fun updateSort(serviceDirection: SelectServiceType) = updateFilter(serviceDirection)

    /** Earlier or later services of a leg (train/ticket/search/extend). */
    override fun showMoreServices(serviceDirection: SelectServiceType, later: Boolean) {
        when {
            isReturn(serviceDirection) && later -> selvoDorPresenter?.loadOutboundTickets()
            isReturn(serviceDirection) -> selvoDorPresenter?.loadTickets()
            later -> selvoDorPresenter?.loadAllTickets()
            else -> selvoDorPresenter?.loadAvailableTickets()
        }
    }

    override fun updateVisibility(visibility: Boolean) {
        view?.findViewById<View>(R.id.fragmentContainer)?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    override fun showProgress() {
        isInProgress = true
    }

    override fun hideProgress() {
        isInProgress = false
    }

    override fun showReservationError(error: Throwable?) = showMessage(error?.message)
    override fun showTicketAndReservationError(throwable: Throwable?) = showMessage(throwable?.message)
    override fun showSelvoDorError(throwable: Throwable?) = showMessage(throwable?.message)
    override fun showFareError(throwable: Throwable?) = showMessage(throwable?.message)
    override fun showDeleteBasketError(throwable: Throwable?) = showMessage(throwable?.message)
    override fun showBasketBadRequest() = showMessage(null)
    override fun showLoginStatusError(error: Throwable?) {
        isLoggedIn = false
    }

    override fun showUserFriendlyError(userFriendlyException: UserFriendlyException) {
        showErrorIfAdded(userFriendlyException)
    }

    override fun showErrorCode(error: FGErrorCode) = showMessage(getString(error.descriptionResource))
    override fun showError(error: Throwable?) = showMessage(error?.message)
    override fun showError(error: String?) = showMessage(error)
    override fun showErrorMessage(message: String?) = showMessage(message)

    companion object {
        const val ARG_IS_CHANGE_OF_JOURNEY = "arg_is_change_of_journey"
        const val ARG_IS_UPGRADE = "arg_is_upgrade"

        @JvmStatic
        fun newInstance(isChangeOfJourney: Boolean, isUpgrade: Boolean): SelvoDorFragment =
            SelvoDorFragment().apply {
                arguments = bundleOf(ARG_IS_CHANGE_OF_JOURNEY to isChangeOfJourney, ARG_IS_UPGRADE to isUpgrade)
            }
    }
}
