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

    /** Screens with a Pico (Worldline) variant show it when this is true. */
    fun isFlavourEnabled(): Boolean = isPico

    /** Pico is not one of the flavours this app is built in. */
    val isPico: Boolean
        get() = false
}
