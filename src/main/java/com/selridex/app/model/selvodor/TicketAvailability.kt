/*
 * Represents which fare classes are on offer as eight fixed combinations, each holding an ordered
 * list of TicketAvailabilityType values. getTicketAvailabilityByTypes turns a raw type list back
 * into a combination, and the two mappers turn a combination into FareClassType values. The
 * mappers switch on the subclass, not on its types field. A new subclass breaks both when
 * expressions until handled, but the lookup list must be extended by hand.
 */
package com.selridex.app.model.selvodor

import com.selridex.app.provider.model.FareClassType

/**
 * Each subclass overrides both properties with defaults, so a default-constructed instance carries
 * its own name and types, and data class equality compares both.
 */
sealed class TicketAvailability(
    open var name: String,
    open var types: List<TicketAvailabilityType>
) {
    /**
     * Every combination lists its types in the order STANDARD, STANDARD_PREMIUM, FIRST_CLASS,
     * which the exact-list lookup below depends on.
     */
    data class StandardAndStandardPremium(
        override var name: String = "StandardAndStandardPremium",
        override var types: List<TicketAvailabilityType> = listOf(TicketAvailabilityType.STANDARD, TicketAvailabilityType.STANDARD_PREMIUM)
    ) : TicketAvailability(name, types)

    data class StandardAndFirstClass(
        override var name: String = "StandardAndFirstClass",
        override var types: List<TicketAvailabilityType> = listOf(TicketAvailabilityType.STANDARD, TicketAvailabilityType.FIRST_CLASS)
    ) : TicketAvailability(name, types)

    data class StandardPremiumAndFirstClass(
        override var name: String = "StandardPremiumAndFirstClass",
        override var types: List<TicketAvailabilityType> = listOf(TicketAvailabilityType.STANDARD_PREMIUM, TicketAvailabilityType.FIRST_CLASS)
    ) : TicketAvailability(name, types)

    /**
     * The three single classes; the paired TicketAvailabilityType constants are not listed.
     */
    data class All(
        override var name: String = "All",
        override var types: List<TicketAvailabilityType> = listOf(TicketAvailabilityType.STANDARD, TicketAvailabilityType.STANDARD_PREMIUM, TicketAvailabilityType.FIRST_CLASS)
    ) : TicketAvailability(name, types)

    /**
     * The empty list makes an empty input to getTicketAvailabilityByTypes resolve to None rather
     * than null.
     */
    data class None(
        override var name: String = "None",
        override var types: List<TicketAvailabilityType> = listOf()
    ) : TicketAvailability(name, types)

    data class Standard(
        override var name: String = "Standard",
        override var types: List<TicketAvailabilityType> = listOf(TicketAvailabilityType.STANDARD)
    ) : TicketAvailability(name, types)

    data class StandardPremium(
        override var name: String = "StandardPremium",
        override var types: List<TicketAvailabilityType> = listOf(TicketAvailabilityType.STANDARD_PREMIUM)
    ) : TicketAvailability(name, types)

    data class FirstClass(
        override var name: String = "FirstClass",
        override var types: List<TicketAvailabilityType> = listOf(TicketAvailabilityType.FIRST_CLASS)
    ) : TicketAvailability(name, types)
}

/**
 * Each constant equals the default name of the matching subclass, e.g.
 * TICKET_AVAILABILITY_NAME_ALL equals All().name.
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
 * Matching is exact List equality, so order, length and duplicates count: [STANDARD, FIRST_CLASS]
 * gives StandardAndFirstClass, while [FIRST_CLASS, STANDARD] or [STANDARD, STANDARD] gives null.
 */
fun List<TicketAvailabilityType>.getTicketAvailabilityByTypes(): TicketAvailability? {
    // Fresh default instances are built on each call, so values reassigned on other instances
    // never affect the match.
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
    return ticketAvailabilities.firstOrNull { this == it.types }
}

/**
 * A single class maps to itself, and a pair maps to the first type in its list, so
 * StandardAndFirstClass gives STANDARD. None and All both give null.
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
 * Returns the default types of the subclass in the same order, e.g. StandardPremiumAndFirstClass
 * gives [STANDARD_PREMIUM, FIRST_CLASS].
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
