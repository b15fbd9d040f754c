package app.tickets.repository

import api.AppApi
import app.backenddata.BeginRefundBackendData
import app.backenddata.BeginRefundRequest
import app.backenddata.CancelRefundRequest
import app.backenddata.ConfirmAwcRefundRequest
import app.backenddata.ConfirmWorldLineRefundRequest
import app.backenddata.EmptyBackendData
import app.backenddata.GenericBackendData
import app.backenddata.NestedBackendData
import app.backenddata.PostSalesOptionsBackendData
import app.refunds.RefundState
import app.refunds.RefundTicket
import app.upgrade.model.AvailableJourneyUpgradesData
import com.selridex.app.model.TicketType
import com.selridex.app.model.selvodor.RalriLinRequest
import com.selridex.app.model.selvodor.TicketAndReservationResult
import com.selridex.app.model.selvodor.TicketRequest
import com.selridex.app.model.upgrade.UpgradeSearchRequest
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.toWalletData
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult
import io.reactivex.Single

/**
 * The post-sale data layer: refunds (reasons, begin, confirm, cancel), the post-sale options of a
 * booking or ticket, change of journey and upgrades, over the app's API; the tickets a refund is
 * for come from the wallet the app keeps in secure storage.
 */
class PostSalesRepository(
    private val api: AppApi,
    private val secureStorage: SecureStorageManager
) : SelvoDorService {

    /** The refund in progress, while a refund screen flow holds one. */
    private var state: RefundState? = null

    override fun reset() {
        clearSelection()
        state = null
    }

    override fun clearSelection() {
        state?.tickets?.forEach { it.isSelectedTicket = false }
    }

    override fun beginRefund(beginRefundData: BeginRefundData, state: RefundState) {
        state.beginRefundData = beginRefundData
        this.state = state
    }

    /**
     * Fills the state with the wallet's tickets of the booking's trip: one RefundTicket each, the
     * trip's ticket type, travel date and whether all its tickets go together. The booking is named
     * by its reference or, as a ticket's details name it, by its order id.
     */
    override fun updateTicket(state: RefundState, bookingReference: String, tripId: Int) {
        this.state = state
        val tickets = secureStorage.getWallet()?.toWalletData()?.attributes?.tickets.orEmpty()
            .filter { (it.bookingReference == bookingReference || it.orderId == bookingReference) && it.tripId == tripId }
        state.tickets = ArrayList(tickets.map { it.toRefundTicket() })
        state.totalTickets = tickets.size
        state.ticketDate = tickets.firstOrNull()?.readyToUseFrom
        state.ticketType = when {
            tickets.any { it.ticketType == Ticket.TicketType.SEASON } -> TicketType.SEASON
            tickets.any { it.ticketPortion == Ticket.TicketPortion.RTN } -> TicketType.RETURN
            else -> TicketType.SINGLE
        }
    }

    private fun Ticket.toRefundTicket() = RefundTicket(
        ticketId = id ?: ticketNumber ?: "",
        origin = originName ?: "",
        destination = destinationName ?: "",
        outDate = readyToUseFrom ?: "",
        expirationDate = readyToUseTo,
        age = (ageGroup as Ticket.AgeGroup?) ?: Ticket.AgeGroup.UNKNOWN,
        outTicketName = fareName,
        ticketType = (ticketType as Ticket.TicketType?)?.name,
        tripId = tripId,
        price = price,
        refundStatus = refundStatus,
        ticketPortion = ticketPortion
    )

    /** The reasons a journey may be changed for. */
    override fun loadTickets(): Single<EmptyBackendData> = api.getAppSettings()

    /** The reasons a ticket may be refunded for (the options screen's list). */
    override fun loadJourneys(): Single<EmptyBackendData> = api.getSettings()

    /** Cancels a begun refund. */
    override fun getFares(id: CancelRefundRequest): Single<GenericBackendData> = api.getFeedback(id)

    /** Confirms a begun refund (Worldline form). */
    override fun getReservation(request: ConfirmWorldLineRefundRequest): Single<NestedBackendData> =
        api.updateCustomer(request)

    override fun bookTicket(ticketRequest: TicketRequest): Single<TicketAndReservationResult> =
        api.createTicket(ticketRequest)

    /** Confirms a begun refund. */
    override fun getBookingDetails(request: ConfirmAwcRefundRequest): Single<NestedBackendData> =
        api.updateProfile(request)

    override fun ralriLin(data: RalriLinRequest): Single<SelvoDorResult> = api.changeJourney(data)

    /** Begins a refund: the backend quotes the amount for the chosen tickets. */
    override fun getQuote(beginRefundRequest: BeginRefundRequest): Single<BeginRefundBackendData> =
        api.checkEligibility(beginRefundRequest)

    /** The post-sale options of a booking's trip, or of one ticket when no trip is given. */
    override fun lookupStation(filterField: String, adapter: Int?): Single<PostSalesOptionsBackendData> =
        api.getFare(filterField, adapter)

    override fun searchUpgrades(searchRequestData: UpgradeSearchRequest): Single<AvailableJourneyUpgradesData> =
        api.searchUpgrades(searchRequestData)
}
