/*
 * Builds the link-request payloads for claims and for tickets by turning stored claim rows,
 * LorsaRix rows and KmmTicket objects into WelviDex DTOs. Both request builders read the customer
 * fields from customerInfoProvider and the redirect URL from kmmConfig on every call. The claim
 * request builds its ticket list from the LorsaRix rows it is given. The ticket request takes a
 * ready-made list, which mapTickets or mapClaimActions can produce because both return
 * List<WelviDexTicketDto>?.
 */
package app.fenrifen

import app.booking.ClaimEntity
import app.booking.LorsaRixEntity
import app.claims.WelviDexClaimLinkInfo
import app.claims.JourneyInfo
import app.claims.TicketIdentifierType
import app.claims.WelviDexTicketLinkInfo
import app.client.CustomerDetails
import app.bookings.mapping.JourneyInfoMapper
import app.config.KmmConfig
import app.welvidex.dto.WelviDexCustomerDto
import app.welvidex.dto.WelviDexIdentifierDto
import app.welvidex.dto.WelviDexJourneyDto
import app.welvidex.dto.WelviDexStationDto
import app.welvidex.dto.WelviDexTicketDto
import app.welvidex.request.WelviDexLinkRequestDto
import app.order.KmmTicket

class WelviDexMapper(
    private val customerInfoProvider: CustomerDetails,
    private val kmmConfig: KmmConfig,
    private val journeyInfoMapper: JourneyInfoMapper
) {
    /** The station codes that name no station: a journey with one is not sent. */
    private val stationCodes = setOf(null, "")

    /**
     * Returns a one-item list only when both CRS codes are neither null nor empty and both public
     * times are non-empty. For example, an origin CRS of "" returns null, so the request carries
     * no journeys instead of a partial one.
     */
    private fun buildJourneys(journeyInfo: JourneyInfo): List<WelviDexJourneyDto>? =
        if (!stationCodes.contains(journeyInfo.origin.crsCode) &&
            !stationCodes.contains(journeyInfo.destination.crsCode) &&
            !journeyInfo.publicDepartureTime.isNullOrEmpty() &&
            !journeyInfo.publicArrivalTime.isNullOrEmpty()
        ) {
            listOf(journeyInfoMapper.toJourney(journeyInfo))
        } else {
            null
        }

    /**
     * Copies the claim's fields straight across with no checks, in contrast to buildJourneys. Each
     * station is built from CRS, NLC and name in that order.
     */
    private fun toClaimInfo(claim: ClaimEntity) =
        WelviDexJourneyDto(
            WelviDexStationDto(
                claim.originCrs,
                claim.originNlc,
                claim.originName
            ),
            WelviDexStationDto(
                claim.destinationCrs,
                claim.destinationNlc,
                claim.destinationName
            ),
            claim.publicDepartureTime,
            claim.publicArrivalTime
        )

    /**
     * The journeys list always holds exactly one entry, built from the claim. The tickets list has
     * one entry per LorsaRix row, in the same order.
     */
    fun createLinkRequest(
        welviDexLinkRequestInfo: WelviDexClaimLinkInfo,
        claimsLorsaRix: List<LorsaRixEntity>,
        claim: ClaimEntity
    ) = WelviDexLinkRequestDto(
        source = welviDexLinkRequestInfo.action.value,
        bookingRef = welviDexLinkRequestInfo.bookingRef,
        purchaseDate = welviDexLinkRequestInfo.purchaseDate,
        claimReference = welviDexLinkRequestInfo.claimReference,
        redirectUrl = kmmConfig.deepLinkUrl,
        journeys = listOf(toClaimInfo(claim)),
        tickets =
            claimsLorsaRix.map {
                WelviDexTicketDto(
                    originNlc = it.originNlc,
                    destinationNlc = it.destinationNlc,
                    priceInPence = it.priceInPence,
                    fareCode = it.fareCode,
                    routeCode = it.routeCode,
                    identifiers =
                        if (it.idType != null && it.idValue != null) {
                            listOf(
                                WelviDexIdentifierDto(
                                    idType = it.idType,
                                    idValue = it.idValue
                                )
                            )
                        } else {
                            null
                        }
                )
            },
        customer =
            WelviDexCustomerDto(
                null,
                customerId = customerInfoProvider.customerId,
                email = customerInfoProvider.customerEmail,
                firstName = customerInfoProvider.customerFirstName,
                lastName = customerInfoProvider.customerLastName
            )
    )

    /**
     * claimReference is always null here. The tickets list is passed through unchanged, even when
     * it is null or empty.
     */
    fun createTicketLinkRequest(
        welviDexTicketLinkInfo: WelviDexTicketLinkInfo,
        tickets: List<WelviDexTicketDto>?
    ) = WelviDexLinkRequestDto(
        source = welviDexTicketLinkInfo.action.value,
        bookingRef = welviDexTicketLinkInfo.bookingRef,
        claimReference = null,
        purchaseDate = welviDexTicketLinkInfo.purchaseDate,
        redirectUrl = kmmConfig.deepLinkUrl,
        journeys = buildJourneys(welviDexTicketLinkInfo.journey),
        tickets = tickets,
        customer =
            WelviDexCustomerDto(
                null,
                customerId = customerInfoProvider.customerId,
                email = customerInfoProvider.customerEmail,
                firstName = customerInfoProvider.customerFirstName,
                lastName = customerInfoProvider.customerLastName
            )
    )

    /**
     * A null list returns null. An empty list returns an empty list.
     */
    fun mapTickets(tickets: List<KmmTicket>?) =
        tickets?.map { ticket ->
            WelviDexTicketDto(
                originNlc = ticket.originNlc,
                destinationNlc = ticket.destinationNlc,
                priceInPence = if (ticket.isETicket) ticket.ticketPrice else ticket.bookingPrice,
                fareCode =
                    ticket.ticketTypeCode ?: ticket.outwardPortion?.ticketTypeCode,
                routeCode = null,
                identifiers =
                    listOf(
                        if (ticket.needsFulfilment) {
                            WelviDexIdentifierDto(
                                idType = TicketIdentifierType.SMARTCARD_ITSO.value,
                                idValue = ticket.smartcardNumber
                            )
                        } else {
                            WelviDexIdentifierDto(
                                idType = TicketIdentifierType.E_TICKET.value,
                                idValue = ticket.id.take(11)
                            )
                        }
                    )
            )
        }

    /**
     * Maps the same fields as the claim request's ticket list but never sets identifiers, which
     * keep the DTO's constructor default. A null list returns null.
     */
    fun mapClaimActions(actions: List<LorsaRixEntity>?) =
        actions?.map {
            WelviDexTicketDto(
                originNlc = it.originNlc,
                destinationNlc = it.destinationNlc,
                fareCode = it.fareCode,
                routeCode = it.routeCode,
                priceInPence = it.priceInPence
            )
        }
}
