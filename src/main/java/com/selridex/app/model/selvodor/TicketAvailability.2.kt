package com.selridex.app.model.selvodor

import com.selridex.app.provider.model.FareClassType

/**
 * These names form a closed set of availability values; adding a variant means adding a constant
 * here and a branch in each mapping below.
 */
const val TICKET_AVAILABILITY_NAME_NONE = "None"
const val TICKET_AVAILABILITY_NAME_STANDARD = "Standard"
const val TICKET_AVAILABILITY_NAME_STANDARD_PREMIUM = "StandardPremium"
const val TICKET_AVAILABILITY_NAME_FIRST_CLASS = "FirstClass"
const val TICKET_AVAILABILITY_NAME_STANDARD_AND_STANDARD_PREMIUM = "StandardAndStandardPremium"
const val TICKET_AVAILABILITY_NAME_STANDARD_AND_FIRST_CLASS = "StandardAndFirstClass"
const val TICKET_AVAILABILITY_NAME_STANDARD_PREMIUM_AND_FIRST_CLASS = "StandardPremiumAndFirstClass"
const val TICKET_AVAILABILITY_NAME_ALL = "All"

/**
 * Matches by list equality, so order and duplicates count: a reordered list finds no match and
 * returns null, as does any combination not listed.
 */
fun List<TicketAvailabilityType>.getTicketAvailabilityByTypes(): TicketAvailability? {
    val ticketAvailabilities = listOf<TicketAvailability>(
        TicketAvailability.None(),
        TicketAvailability.Standard(),
        TicketAvailability.StandardPremium(),
        TicketAvailability.FirstClass(),
        TicketAvailability.StandardAndStandardPremium(),
        TicketAvailability.StandardAndFirstClass(),
        TicketAvailability.StandardPremiumAndFirstClass(),
        TicketAvailability.All(),
    )
    // Each candidate is built anew on every call; the first whose types equal the receiver wins,
    // so two entries with equal lists would shadow one another.
    return ticketAvailabilities.firstOrNull { this == it.types }
}

/**
 * Picks a single class, preferring the cheapest in each pair: Standard over the others, Standard
 * Premium over First Class. None and All both give null.
 */
fun TicketAvailability.toFareClassType(): FareClassType? {
    return when (this) {
        is TicketAvailability.None -> null
        is TicketAvailability.Standard -> FareClassType.STANDARD
        is TicketAvailability.StandardPremium -> FareClassType.STANDARD_PREMIUM
        is TicketAvailability.FirstClass -> FareClassType.FIRST_CLASS
        is TicketAvailability.StandardAndStandardPremium -> FareClassType.STANDARD
        is TicketAvailability.StandardAndFirstClass -> FareClassType.STANDARD
        is TicketAvailability.StandardPremiumAndFirstClass -> FareClassType.STANDARD_PREMIUM
        is TicketAvailability.All -> null
    }
}

/**
 * Lists every class offered; None gives an empty list rather than null.
 */
fun TicketAvailability.toFareClassTypes(): List<FareClassType> {
    return when (this) {
        is TicketAvailability.None -> emptyList()
        is TicketAvailability.Standard -> listOf(FareClassType.STANDARD)
        is TicketAvailability.StandardPremium -> listOf(FareClassType.STANDARD_PREMIUM)
        is TicketAvailability.FirstClass -> listOf(FareClassType.FIRST_CLASS)
        is TicketAvailability.StandardAndStandardPremium -> listOf(FareClassType.STANDARD, FareClassType.STANDARD_PREMIUM)
        is TicketAvailability.StandardAndFirstClass -> listOf(FareClassType.STANDARD, FareClassType.FIRST_CLASS)
        is TicketAvailability.StandardPremiumAndFirstClass -> listOf(FareClassType.STANDARD_PREMIUM, FareClassType.FIRST_CLASS)
        is TicketAvailability.All -> listOf(FareClassType.STANDARD, FareClassType.STANDARD_PREMIUM, FareClassType.FIRST_CLASS)
    }
}
