/*
 * Builds the fare lists shown for a rail journey from an outbound ticket service and an optional
 * inbound one. buildJourneyFares uses the journey direction to choose between taking every fare of
 * one service and merging the two services' return fares. Only in the merged case does it also
 * work out, for each class, a pair of single fares that undercuts the cheapest return fare. The
 * merge and the per-service collection set isReturn on the Fare objects they pick, so those
 * objects stay changed after the call. Smaller extensions find the cheapest fare of a class, tell
 * which class list holds a fare, join passenger group codes and build a fare's display name.
 */
package app.fares3

import app.constraint.AnalyticsHelper
import app.fares.JourneyDirection
import app.fares.TicketSections
import app.log.Logger2
import com.selridex.app.SeasonTicketType
import com.selridex.app.model.selvodor.DoubleSingleFare
import com.selridex.app.model.selvodor.Fare
import com.selridex.app.model.selvodor.Fares
import com.selridex.app.model.selvodor.TicketService
import com.selridex.app.provider.model.FareClassType
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import java.util.EnumMap

object FareHelper {

    /**
     * For each class, keeps the pair of single fares only when it is strictly cheaper than the
     * cheapest fare of that class in fares, or when that class has no such fare at all; otherwise
     * the entry is null. Example: a return price of 50 against a pair whose aggregatePrice is 45
     * stores the pair, while a pair at exactly 50 stores null. Every class key is put into the
     * map, some with a null value.
     */
    private fun buildCheapestFares(fares: Fares?, outboundService: TicketService?, inboundService: TicketService?): EnumMap<FareClassType, DoubleSingleFare?> {
        // build pairs for all classes
        val doubleSingleFares = EnumMap<FareClassType, DoubleSingleFare?>(FareClassType::class.java)
        for (classType in FareClassType.values()) {
            // single return fare of class
            val returnFare = fares?.cheapestFare(classType)

            // 2x single fare
            val doubleFare = cheapestSingleFare(classType, outboundService, inboundService)
            val cheapestFare = if (returnFare == null || (doubleFare != null && doubleFare.aggregatePrice < returnFare.price)) {
                doubleFare
            } else null
            doubleSingleFares[classType] = cheapestFare
        }
        return doubleSingleFares
    }

    /**
     * Each code is repeated once per garvoria. A×2 and B×1 give "A,A,B". Entries with a null code
     * are skipped, and an empty result becomes null.
     */
    fun List<GarvoriaPassengerGroups>.joinGarvoriaCodes(): String? {
        return buildString {
            for (garvoria in this@joinGarvoriaCodes) {
                if (garvoria.garvoriaCode != null) {
                    // A count of zero or less adds nothing for that group.
                    for (i in 0 until garvoria.numberOfBraroza) {
                        // The check tests the builder rather than a counter, which keeps a comma
                        // from leading the string.
                        if (!isBlank()) {
                            append(",")
                        }
                        append(garvoria.garvoriaCode)
                    }
                }
            }
        }.takeIf { !it.isBlank() }
    }

    /**
     * Pairs the cheapest single fares in both directions for a given class.
     *
     * @param fareClass to consider
     */
    fun cheapestSingleFare(fareClass: FareClassType, outboundService: TicketService?, inboundService: TicketService?): DoubleSingleFare? {
        // A null service, null single fares or an empty class list leaves that side's fare null.
        // The block below takes two non-null fares, so no pair is built from one side alone.
        val outboundFare = outboundService?.singleFares?.let { it.cheapestFare(fareClass) }
        val inboundFare = inboundService?.singleFares?.let { it.cheapestFare(fareClass) }
        return AnalyticsHelper.safeLet(outboundFare, inboundFare) { cheapestOutboundFare: Fare, cheapestInboundFare: Fare ->
            DoubleSingleFare(cheapestOutboundFare, cheapestInboundFare)
        }
    }

    /**
     * Finds the cheapest fare in a given class
     *
     * @param fareClass which class to do search on
     * @return a fare if there is one, null otherwise
     */
    fun Fares.cheapestFare(fareClass: FareClassType): Fare? {
        // Any class other than premium and first reads the standard list. minByOrNull gives null
        // for an empty list and keeps the first of several equally priced fares.
        val aggregate = when (fareClass) {
            FareClassType.STANDARD_PREMIUM -> standardPremium
            FareClassType.FIRST_CLASS -> firstClass
            else -> standardClass
        }
        return aggregate.minByOrNull { it.price }
    }

    /**
     * Returns null without an outbound service, and the outbound single fares when the inbound
     * service is missing. Otherwise it returns a Fares holding those outbound return fares that
     * have a counterpart in the inbound return fares of the same class. Example outside US
     * seasons: outbound ids R1 and R2 against inbound r1 and R1 give R1 twice and drop R2. A class
     * whose return list is null on either side comes out empty.
     */
    fun mergeReturnFares(outboundService: TicketService?, inboundService: TicketService?,
                         isUsGarvoriaSeason: Boolean): Fares? {
        return if (outboundService != null) {
            if (inboundService == null) {
                Logger2.verbose("inboundService is null, using outboundService.singleFares instead")
                outboundService.singleFares
            } else {
                val standardClass: MutableList<Fare> = ArrayList()
                val standardOutboundClass = outboundService.returnFares?.standardClass
                if (standardOutboundClass != null) {
                    // Matches by fare type for US garvoria seasons and by id otherwise, both
                    // ignoring case. An outbound fare is added once for each inbound match, so it
                    // can appear more than once.
                    for (a in standardOutboundClass) {
                        val inboundStandardClass = inboundService.returnFares?.standardClass
                        if (inboundStandardClass != null) {
                            for (b in inboundStandardClass) {
                                // FARES ID CHECKING
                                if (isUsGarvoriaSeason) {
                                    if (a == null || b == null || !a.fareType.equals(b.fareType, ignoreCase = true)) {
                                        continue
                                    }
                                    // Marks the outbound Fare object itself, so the flag stays set
                                    // on it after the call, in every class and in both matching
                                    // modes.
                                    a.isReturn = true
                                    standardClass.add(a)
                                } else {
                                    if (a.id.equals(b.id, ignoreCase = true)) {
                                        a.isReturn = true
                                        standardClass.add(a)
                                    }
                                }
                            }
                        }
                    }
                }
                // The same matching as the standard class above, applied to the premium lists.
                val standardPremiumClass: MutableList<Fare> = ArrayList()
                val outboundStandardPremiumClass = outboundService.returnFares?.standardPremium
                if (outboundStandardPremiumClass != null) {
                    for (a in outboundStandardPremiumClass) {
                        val inboundStandardPremiumClass = inboundService.returnFares?.standardPremium
                        if (inboundStandardPremiumClass != null) {
                            for (b in inboundStandardPremiumClass) {
                                // FARES ID CHECKING
                                if (isUsGarvoriaSeason) {
                                    if (a == null || b == null || !a.fareType.equals(b.fareType, ignoreCase = true)) {
                                        continue
                                    }
                                    a.isReturn = true
                                    standardPremiumClass.add(a)
                                } else {
                                    if (a.id.equals(b.id, ignoreCase = true)) {
                                        a.isReturn = true
                                        standardPremiumClass.add(a)
                                    }
                                }
                            }
                        }
                    }
                }
                val firstClass: MutableList<Fare> = ArrayList()
                val outboundFirstClass = outboundService.returnFares?.firstClass
                if (outboundFirstClass != null) {
                    for (a in outboundFirstClass) {
                        val inboundFirstClass = inboundService.returnFares?.firstClass
                        if (inboundFirstClass != null) {
                            for (b in inboundFirstClass) {
                                // FARES ID CHECKING
                                if (isUsGarvoriaSeason) {
                                    // The same match as in the other classes, written as a
                                    // positive test; the else branch simply moves on to the next
                                    // inbound fare.
                                    if (a != null && b != null && a.fareType.equals(b.fareType, ignoreCase = true)) {
                                        a.isReturn = true
                                        firstClass.add(a)
                                    } else {
                                        continue
                                    }
                                } else {
                                    if (a.id.equals(b.id, ignoreCase = true)) {
                                        a.isReturn = true
                                        firstClass.add(a)
                                    }
                                }
                            }
                        }
                    }
                }
                // Only outbound fare objects end up in the merged lists; the inbound fares are
                // used purely for matching.
                Fares(standardClass, standardPremiumClass, firstClass)
            }
        } else null
    }

    /**
     * Tests list membership by equals, checking premium first and then first class. A fare found
     * in neither list, or only in the standard one, is reported as STANDARD.
     */
    fun Fares.fareClassOf(fare: Fare): FareClassType {
        return if (standardPremium.contains(fare)) {
            FareClassType.STANDARD_PREMIUM
        } else if (firstClass.contains(fare)) {
            FareClassType.FIRST_CLASS
        } else {
            FareClassType.STANDARD
        }
    }

    /**
     * Display name of a fare. For season tickets other than weekly and custom ones the season type name
     * is put in front, unless the fare name already contains it.
     */
    fun Fare.fareDisplayName(): String? {
        // A null seasonInfo, a weekly or custom season, or a season type with no paramName all
        // fall through to fareName unchanged. Otherwise, with a paramName of monthly, a fareName
        // of Anytime becomes monthly Anytime, while Monthly Anytime stays as it is because the
        // check ignores case.
        var name: String? = null
        val seasonInfo = this.seasonInfo
        if (seasonInfo != null) {
            when (seasonInfo.seasonType) {
                SeasonTicketType.SEASON_WEEKLY, SeasonTicketType.SEASON_CUSTOM -> name = fareName
                else -> {
                    var extendedName: String? = null
                    val frequencyStr = seasonInfo.seasonType?.paramName
                    if (frequencyStr == null) {
                        name =
                        extendedName
                    } else {
                        val currentName = fareName
                        extendedName = if (currentName != null && currentName.contains(frequencyStr, ignoreCase = true)) {
                            currentName
                        } else {
                            if (currentName != null) "$frequencyStr $currentName" else null
                        }
                        name = extendedName ?: fareName
                    }
                }
            }
        }
        // A null name from any branch falls back to fareName, so the result is null only when
        // fareName is null.
        return name ?: fareName
    }

    /**
     * Collects all found fares, grouped by class. Single fares are preferred, return fares are used
     * as a fallback and marked as return.
     */
    fun TicketService.allFaresOfService(): Fares {
        // Each class is chosen on its own, so the result can mix single standard fares with return
        // first-class fares. Fares taken from the return lists get isReturn set on the shared
        // objects, while single fares keep whatever flag they already carry. A class missing from
        // both gives an empty list.
        val standard: List<Fare>
        standard = if (singleFares?.hasStandardClass == true) {
            singleFares?.standardClass!!
        } else {
            if (returnFares?.hasStandardClass == true) {
                val returnStandard = returnFares?.standardClass!!
                for (fare in returnStandard) {
                    fare.isReturn = true
                }
                returnStandard
            } else {
                listOf()
            }
        }
        val premium: List<Fare>
        premium = if (singleFares?.hasStandardPremiumClass == true) {
            singleFares?.standardPremium!!
        } else {
            if (returnFares?.hasStandardPremiumClass == true) {
                val returnPremium = returnFares?.standardPremium!!
                for (fare in returnPremium) {
                    fare.isReturn = true
                }
                returnPremium
            } else {
                listOf()
            }
        }
        val first: List<Fare>
        first = if (singleFares?.hasFirstClass == true) {
            singleFares?.firstClass!!
        } else {
            if (returnFares?.hasFirstClass == true) {
                val returnFirst = returnFares?.firstClass!!
                for (fare in returnFirst) {
                    fare.isReturn = true
                }
                returnFirst
            } else {
                listOf()
            }
        }

        return Fares(standard, premium, first)
    }

    /**
     * Builds the fares for the given services and journey direction.
     */
    fun buildJourneyFares(outboundService: TicketService?, inboundService: TicketService?,
                          journeyDirection: JourneyDirection?, isUsGarvoriaSeason: Boolean): TicketSections {
        // The order of the cases matters. With no inbound service and a direction of OUTWARD or
        // BOTH, the outbound fares are listed. With no outbound service and RETURN, the inbound
        // fares are listed. With both services and any direction except BOTH, OUTWARD picks
        // outbound, and RETURN or null picks inbound. Every other combination, including both
        // services with BOTH, merges the return fares.
        val fares = TicketSections()
        if (inboundService == null
                && (journeyDirection == JourneyDirection.OUTWARD || journeyDirection == JourneyDirection.BOTH)) { // take all fares from outbound service
            fares.ticketFares = if (outboundService != null) outboundService.allFaresOfService() else null
        } else if (outboundService == null
                && journeyDirection == JourneyDirection.RETURN) { // take all fares from inbound service
            fares.ticketFares = if (inboundService != null) inboundService.allFaresOfService() else null
        } else if (outboundService != null && inboundService != null && journeyDirection != JourneyDirection.BOTH) { // take all fares of either inbound service or outbound service based on journeyDirection
            fares.ticketFares = if (journeyDirection == JourneyDirection.OUTWARD) outboundService.allFaresOfService() else inboundService.allFaresOfService()
        } else {// take return/merged fares
            // Only this branch fills doubleSingleFares. Example: an outbound service, no inbound
            // service and a null direction land here; the merge returns the outbound single fares,
            // and with no inbound service every class maps to null.
            fares.ticketFares = mergeReturnFares(outboundService, inboundService, isUsGarvoriaSeason)
            fares.doubleSingleFares = buildCheapestFares(fares.ticketFares, outboundService, inboundService)
        }
        return fares
    }
}
