/*
 * Turns journey-search callbacks into Firebase analytics records. Each callback first derives an
 * EcommerceTracker ticket type from the JourneyParams and returns without logging if none is
 * found. Otherwise it builds SearchData or ServiceData and hands it to the injected
 * FirebaseEventLogger. The SelectServiceType decides both the journey direction and whether
 * services are logged in the outbound or return list. The clock comes in through the constructor
 * and defaults to the current time in Europe/London.
 */
package app.basket

import app.analytics.ecommerce.EcommerceTracker
import app.search2.FirebaseDisruptionType
import app.search2.FirebaseEventLogger
import app.search2.FirebaseJourneyDirection
import app.search2.FirebaseOutcome
import app.search2.FirebaseServiceFlow
import app.search2.SearchData
import app.search2.ServiceData
import app.selectservice.SelectServiceType
import app.util2.DateUtils
import com.selridex.app.model.business.FirstGroupLocation
import com.selridex.app.model.selvodor.TicketService
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit
import java.util.Locale

/**
 * Only the local date-time of getCurrentTime is used, and it is compared with journey times
 * converted by DateUtils.toLondonTime. A clock in another zone would therefore skew
 * minutesInAdvance.
 */
class TicketServicesPublisher(
    private val getCurrentTime: () -> ZonedDateTime = {
        ZonedDateTime.now(ZoneId.of("Europe/London"))
    },
) : JourneySearchListener, KoinComponent {

    // Koin resolves this lazily on first use, so a Koin context with a FirebaseEventLogger binding
    // must be running before any callback fires.
    private val firebaseEventLogger: FirebaseEventLogger by inject()

    override fun onJourneySearchParamsSet(
        journeyParams: JourneyParams,
        locationFrom: FirstGroupLocation,
        locationTo: FirstGroupLocation,
        success: Boolean,
    ) {
        // A search whose journey type can't be mapped, including one with a null journeyType, is
        // not logged.
        val ticketType = journeyParams.journeyTypeOf() ?: return
        firebaseEventLogger.logEvent(
            buildSearchEvent(
                params = journeyParams,
                locationFrom = locationFrom,
                locationTo = locationTo,
                success = success,
                ticketType = ticketType,
            ),
        )
    }

    override fun onServicesLoaded(
        serviceType: SelectServiceType,
        journeyParams: JourneyParams,
        services: List<TicketService>,
    ) {
        val ticketType = journeyParams.journeyTypeOf() ?: return
        val listType = listTypeFor(serviceType)
        val direction = directionFor(serviceType)
        // Builds one ServiceData per loaded service, in list order. An empty list still calls
        // logServiceEvent, with no entries.
        val serviceEvents = services.map { service ->
            buildServiceEvent(
                direction = direction,
                service = service,
                ticketType = ticketType,
            )
        }
        firebaseEventLogger.logServiceEvent(listType, serviceEvents)
    }

    override fun onServiceSelected(
        serviceType: SelectServiceType,
        journeyParams: JourneyParams,
        service: TicketService,
    ) {
        val ticketType = journeyParams.journeyTypeOf() ?: return
        // A single selection is logged as a one-element list through logJourneyEvents, which is
        // separate from the list logging in onServicesLoaded.
        firebaseEventLogger.logJourneyEvents(
            listOf(
                buildServiceEvent(
                    direction = directionFor(serviceType),
                    service = service,
                    ticketType = ticketType,
                ),
            ),
        )
    }

    private fun buildSearchEvent(
        params: JourneyParams,
        locationFrom: FirstGroupLocation,
        locationTo: FirstGroupLocation,
        success: Boolean,
        ticketType: EcommerceTracker.TicketType,
    ): SearchData {
        // Formats dates as two-digit day, month and year separated by slashes.
        val formatter = DateTimeFormatter.ofPattern("dd/MM/yy", Locale.UK)
        val outwardTime = params.outwardTime
            ?.let { DateUtils.parseDateTime(it) }
            ?.let { DateUtils.toLondonTime(it) }
        val inwardTime = params.returnTime
            ?.let { DateUtils.parseDateTime(it) }
            ?.let { DateUtils.toLondonTime(it) }
        val now = getCurrentTime().toLocalDateTime()
        // Falls back to the return time and then to now, so a search with no times gives
        // minutesInAdvance 0.
        val safeOutwardTime = outwardTime ?: inwardTime ?: now
        // Measured in minutes between now and the first known journey time
        val minutesDifference = ChronoUnit.MINUTES
            .between(now, safeOutwardTime)

        // ChronoUnit.MINUTES.between drops partial minutes and is negative for a past time; for
        // example, now 10:00 and outward 11:30 give 90. Missing CRS codes, titles and dates become
        // empty strings.
        return SearchData(
            originCRS = locationFrom.crs.orEmpty(),
            destinationCRS = locationTo.crs.orEmpty(),
            originName = locationFrom.title.orEmpty(),
            destinationName = locationTo.title.orEmpty(),
            outwardDate = outwardTime?.let(formatter::format).orEmpty(),
            returnDate = inwardTime?.let(formatter::format).orEmpty(),
            searchResult = outcomeFor(success),
            minutesInAdvance = minutesDifference.toInt(),
            journeyType = ticketType,
            adultCount = params.adults,
            childCount = params.children,
        )
    }

    private fun buildServiceEvent(
        direction: FirebaseJourneyDirection,
        service: TicketService,
        ticketType: EcommerceTracker.TicketType,
    ): ServiceData = ServiceData(
        operators = service.operators,
        journeyType = ticketType,
        service = direction,
        status = disruptionFlagFor(service),
        origin = service.departureLocation.orEmpty(),
        destination = service.arrivalLocation.orEmpty(),
    )

    // Disruption takes priority, so a bus that also shows the disruption icon is reported as
    // DISRUPTION.
    private fun disruptionFlagFor(service: TicketService): FirebaseDisruptionType = when {
        service.shouldDisplayDisruptionIcon() -> FirebaseDisruptionType.DISRUPTION
        service.isBus -> FirebaseDisruptionType.BUS_REPLACEMENT
        else -> FirebaseDisruptionType.NONE
    }

    // The five outbound-side types, including SEASON and OPEN_RETURN, map to OUTWARD. Every other
    // type maps to RETURN.
    private fun directionFor(serviceType: SelectServiceType): FirebaseJourneyDirection = when (serviceType) {
        SelectServiceType.SELECT_SERVICE_TYPE_SINGLE,
        SelectServiceType.SELECT_SERVICE_TYPE_OPEN_RETURN,
        SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND,
        SelectServiceType.SELECT_SERVICE_TYPE_SEASON,
        SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND_AS_SINGLE,
        -> FirebaseJourneyDirection.OUTWARD

        else -> FirebaseJourneyDirection.RETURN
    }

    // Uses the same grouping as directionFor. If one of them changes without the other, outward
    // services would be logged under the return list.
    private fun listTypeFor(serviceType: SelectServiceType): FirebaseServiceFlow = when (serviceType) {
        SelectServiceType.SELECT_SERVICE_TYPE_SINGLE,
        SelectServiceType.SELECT_SERVICE_TYPE_OPEN_RETURN,
        SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND,
        SelectServiceType.SELECT_SERVICE_TYPE_SEASON,
        SelectServiceType.SELECT_SERVICE_TYPE_OUTBOUND_AS_SINGLE,
        -> FirebaseServiceFlow.SERVICES_OUTBOUND

        else -> FirebaseServiceFlow.SERVICES_RETURN
    }

    private fun outcomeFor(success: Boolean): FirebaseOutcome = when {
        success -> FirebaseOutcome.SUCCESS
        else -> FirebaseOutcome.FAILURE
    }
}
