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

    /** Pico is not one of the flavours this app is built in. */
    val isPico: Boolean
        get() = false
}
