package com.selridex.app.model.selvodor

/**
 * Each subclass names one combination of ticket classes; the defaults fill in name and types, so
 * callers normally construct with no arguments. Both properties are open vars, so a caller can
 * reassign them and the name or list may then no longer match the subclass.
 */
sealed class TicketAvailability(
    open var name: String,
    open var types: List<TicketAvailabilityType>
) {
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
     * Built from every enum constant, so adding a TicketAvailabilityType value extends All
     * automatically.
     */
    data class All(
        override var name: String = "All",
        override var types: List<TicketAvailabilityType> = TicketAvailabilityType.values().toList()
    ) : TicketAvailability(name, types)

    /**
     * An empty list, not null, stands for no availability, so code reading types can iterate
     * without a null check.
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
