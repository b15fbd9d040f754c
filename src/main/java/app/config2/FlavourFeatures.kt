/*
 * Turns the build's flavour name into fixed answers to FlavourProvider's questions about which
 * operator's build is running. Each flag is computed once at construction by comparing the name
 * with one FlavourName value. The getters just return those stored booleans, so the answers never
 * change for the life of an instance.
 */
package app.config2

import com.selridex.app.model.FlavourName

class FlavourFeatures(config: BuildConfigProvider):FlavourProvider {

    /**
     * A flag is true only when flavourName equals that entry's value string exactly, with case
     * counting.
     */
    private val firstBus = config.flavourName == FlavourName.FIRST_BUS.value
    private val greatWesternRailway = config.flavourName ==  FlavourName.GREAT_WESTERN_RAILWAY.value
    private val transpennineExpress = config.flavourName ==  FlavourName.TRANSPENNINE_EXPRESS.value
    private val hullTrains = config.flavourName ==  FlavourName.HULL_TRAINS.value
    private val southWesternRailway = config.flavourName == FlavourName.SOUTH_WESTERN_RAILWAY.value
    private val eastCoastTrains = config.flavourName == FlavourName.EAST_COAST_TRAINS.value
    private val avantiWestCoast = config.flavourName == FlavourName.AVANTI_WEST_COAST.value

    override fun isTranspennineExpress() =
        transpennineExpress

    override fun isAvantiWestCoast() =
        avantiWestCoast

    override fun isHullTrains() =
        hullTrains

    override fun isGreatWesternRailway() =
        greatWesternRailway

    override fun isEastCoastTrains() =
        eastCoastTrains

    override fun isSouthWesternRailway() =
        southWesternRailway
}
