package app.config2

/**
 * Which operator flavour the app was built as ([FlavourFeatures] answers from the build's flavour
 * name), and the flavour-dependent behaviour that follows from it.
 */
interface FlavourProvider {

    fun isTranspennineExpress(): Boolean

    fun isAvantiWestCoast(): Boolean

    fun isHullTrains(): Boolean

    fun isGreatWesternRailway(): Boolean

    fun isEastCoastTrains(): Boolean

    fun isSouthWesternRailway(): Boolean

    fun isAvanti(): Boolean = isAvantiWestCoast()

    fun isAvantiFlavour(): Boolean = isAvantiWestCoast()

    /** The ticket selection offers Standard Premium beside standard and first class (Avanti's class). */
    fun supportsStdPremium(): Boolean = isAvantiWestCoast()

    /**
     * The plan tab is the journey dashboard (app.dashboard3), from which ticket selection is
     * reached; the white-label build's plan tab is the door-to-door planner (EvvaRoFragment).
     */
    fun isDashboardFlavour(): Boolean = !isWhiteLabel()

    /** The shared white-label build: none of the rail operators' own flavours. */
    fun isWhiteLabel(): Boolean =
        !(isTranspennineExpress() || isAvantiWestCoast() || isHullTrains() ||
            isGreatWesternRailway() || isEastCoastTrains() || isSouthWesternRailway())

    /** White-label builds gather TV, info and settings under a single More tab. */
    fun hasMoreTab(): Boolean = isWhiteLabel()

    /** Every flavour starts in the bottom-bar host, BottomBarBaseActivity. */
    fun isBottomBarEnabled(): Boolean = true

    /** Screens with a Pico (Worldline) variant show it when this is true. */
    fun isFlavourEnabled(): Boolean = isPico

    /** The tickets tab offers the ticket search beside the wallet. */
    val isTicketSearchEnabled: Boolean
        get() = true

    /** The wallet page is the Worldline one in the Pico (Worldline) flavour. */
    val isWorldlineWalletEnabled: Boolean
        get() = isPico

    /** A tickets-only tab shows the wallet alone, without the sub-tabs. */
    fun isTicketsOnly(): Boolean = false

    /** A station picked in the station search is not kept as a favourite; boards are favourited on the board. */
    fun shouldSaveFavourites(): Boolean = false

    /** The wallet syncs by its date range (GET train/ticket/wallet); Pico keeps its own wallet. */
    fun isWalletEnabled(): Boolean = !isPico

    /** A refused wallet session forgets the saved sign-in email unless the flavour keeps it. */
    fun keepsLoginEmail(): Boolean = false

    /** The Worldline (Pico) flavour's wallet comes from the KMM data layer and its database. */
    fun isKmmFlavour(): Boolean = isPico

    /** Ticket lookups read the wallet kept in secure storage, except in the KMM flavour. */
    fun usesStoredWallet(): Boolean = !isKmmFlavour()

    /** The order confirmation finds the new ticket by its booking (KMM flavour) rather than paging the wallet. */
    fun isBookingLookupEnabled(): Boolean = isKmmFlavour()

    /** The confirmation's graphic header keeps its own colour rather than the theme's toolbar colour. */
    val isDefaultHeaderColor: Boolean
        get() = true

    /** My tickets lists past (expired) tickets below the upcoming ones. */
    fun showExpiredTickets(): Boolean = true

    /** Past tickets show their booking reference and an "expired" status. */
    val isExpiredStatusEnabled: Boolean
        get() = true

    /** The wallet's refresh header says so when the wallet has never been refreshed. */
    fun showNeverRefreshed(): Boolean = true

    /** The communication preferences page is submitted through its own submitForm() (else window.widget.submit()). */
    fun usesSubmitForm(): Boolean = true

    /** My-tickets rows show a ticket's refund status and dim tickets whose refund is under way. */
    fun isRefundStatusEnabled(): Boolean = true

    /** My-tickets rows go by the order's status (active, cancelled, refunded) rather than refund rules. */
    fun isOrderStatusEnabled(): Boolean = false

    /** Ticket-on-departure rows of past tickets show their order status and can't be opened. */
    fun isTodStatusEnabled(): Boolean = true

    /** Refunds name one ticket (its ticket id) rather than a booking's trip; the Pico (Worldline) way. */
    fun isTicketBasedRefund(): Boolean = isPico

    /** The newer refund journey begins from the booking code alone, with no ticket selection. */
    fun isNewRefundJourney(): Boolean = false

    /** Change of journey submits the chosen legs straight away (Pico) instead of searching first. */
    fun isDirectRalriLin(): Boolean = isPico

    /** The change-of-journey picker shows its banner when both legs of a return can be changed. */
    fun isBannerEnabled(): Boolean = true

    /** After a change of journey the order id the backend hands back is reported, not the old one. */
    fun useNewOrderId(): Boolean = isPico

    /** The alternate post-sale flavour (Avanti West Coast's refund confirmation and dialogs). */
    fun isAlternateFlavour(): Boolean = isAvantiWestCoast()

    /** A smartcard load runs the card's held requests by its number alone, not by the ticket's fulfilment reference. */
    fun useSmartcardNumberOnly(): Boolean = false

    /** A ticket loaded onto a smartcard is reported through the KMM wallet (else the wallet's PUT). */
    fun shouldReportLoadedTicket(): Boolean = isKmmFlavour()

    /** Every flavour but the alternate one. */
    fun isDefaultFlavour(): Boolean = !isAlternateFlavour()

    /** The trip summary's ticket-type row is animated to the top of the summary. */
    fun isTripSummaryEnabled(): Boolean = false

    /** The ticket type is listed first in the trip summary. */
    fun showTicketTypeFirst(): Boolean = false

    /** The ticket information lists the configured terms contact in place of the ticket's own. */
    fun usesDefaultTerms(): Boolean = false

    /** Pico (Worldline) tickets are referenced by their ticket id, the others by their order id. */
    fun usesTicketId(): Boolean = isPico

    /** The bike-space screen shows the operator's cycle policy note and offers at most two spaces. */
    fun isBikeInfoMessageEnabled(): Boolean = false

    /** The service cards of the simplified flavours name no other operators and tag no service "Fastest". */
    fun isSimplified(): Boolean = false

    /** A change of journey's service list warns that its prices may carry a further fee (the admin fee). */
    fun hasAdditionalPriceFee(): Boolean = true

    /** Pico is not one of the flavours this app is built in. */
    val isPico: Boolean
        get() = false
}
