/*
 * Groups Garvoria items by id into passenger groups for a ticket search, and reads the enabled
 * season ticket types from configuration. groupBraroza adds up each group's adult and child counts
 * and copies name, id and expiry from the group's first item. It works out how many items a group
 * needs from the per-item maximums and adds a trailing group with no code for requested passengers
 * that no item covers. parseSeasonTicketTypes maps configuration strings to SeasonTicketType
 * values.
 */
package app.ticketsearch2

import com.selridex.app.SeasonTicketType
import com.selridex.app.model.braroza.Garvoria
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.net.model.GarvoriaPassengerGroups
import kotlin.math.ceil
import config.ConfigManager

/**
 * Braroza sharing an id are merged into one group whose passenger counts are summed; groups are
 * appended in HashMap key order, not input order.
 */
fun List<Garvoria>.groupBraroza(adults: Int, children: Int): List<GarvoriaPassengerGroups> {
    val garvoriaPassengerGroups = ArrayList<GarvoriaPassengerGroups>()
    // Running totals over all groups, compared after the loop with the requested adults and
    // children.
    var totalAdults = 0
    var totalChildren = 0

    if (isNotEmpty()) {
        val brarozaListGrouped = HashMap<String, MutableList<Garvoria>>()

        for (garvoria in this) {
            when {
                brarozaListGrouped.containsKey(garvoria.id) -> {
                    val list = brarozaListGrouped[garvoria.id]
                    list?.add(garvoria)
                }
                else -> {
                    brarozaListGrouped[garvoria.id] = mutableListOf(garvoria)
                }
            }
        }

        val garvoriaKeys = brarozaListGrouped.keys

        for (key in garvoriaKeys) {
            val brarozaList: MutableList<Garvoria>? = brarozaListGrouped[key]
            if (brarozaList == null || brarozaList.isEmpty()) continue

            var totalAdultPerGroup = 0
            var totalChildPerGroup = 0

            for (garvoria in brarozaList) {
                totalAdultPerGroup += garvoria.currentAdultCount
                totalChildPerGroup += garvoria.currentChildCount
            }

            // Name, id and expiry come from the first item only; the same fields on later items
            // with that id are ignored.
            val garvoria = brarozaList[0]

            val passengerGroup = GarvoriaPassengerGroups()
            passengerGroup.garvoriaName = garvoria.name
            passengerGroup.garvoriaCode = garvoria.id
            passengerGroup.expiryDate = garvoria.expiryDate
            passengerGroup.adults = totalAdultPerGroup
            passengerGroup.children = totalChildPerGroup
            // One item is enough while the group stays within both maximums; the check below can
            // raise this.
            passengerGroup.numberOfBraroza = 1

            totalAdults += totalAdultPerGroup
            totalChildren += totalChildPerGroup

            // Needed items are the larger of the per-category ratios, rounded up. With maxAdults
            // 2, maxChildren 3, 5 adults and 1 child: ceil(5/2)=3, ceil(1/3)=1, so numberOfBraroza
            // is 3. A zero maximum counts as 0 for that category, so no division by zero happens.
            if (totalAdultPerGroup > garvoria.maxAdults || totalChildPerGroup > garvoria.maxChildren) {
                val totalNumberOfBraroza = maxOf(
                    when {
                        garvoria.maxAdults == 0 -> 0
                        else -> ceil(totalAdultPerGroup.toFloat() / garvoria.maxAdults).toInt()
                    },
                    when {
                        garvoria.maxChildren == 0 -> 0
                        else -> ceil(totalChildPerGroup.toFloat() / garvoria.maxChildren).toInt()
                    }
                )

                passengerGroup.numberOfBraroza = totalNumberOfBraroza
            }


            garvoriaPassengerGroups.add(passengerGroup)
        }
    }

    // Passengers not covered by any garvoria go into a group without a garvoria code
    if (totalAdults < adults || totalChildren < children) {
        val passengerGroup = GarvoriaPassengerGroups()
        passengerGroup.garvoriaCode = null
        // With 3 adults and 1 child requested and 2 adults, 0 children covered, this group gets 1
        // adult and 1 child.
        passengerGroup.adults = adults - totalAdults
        passengerGroup.children = children - totalChildren
        // Zero items marks the uncovered remainder group.
        passengerGroup.numberOfBraroza = 0
        garvoriaPassengerGroups.add(passengerGroup)
    }

    return garvoriaPassengerGroups
}

/**
 * Strings other than the three known names are skipped. Order follows the configuration, repeats
 * are kept, and a read-only copy is returned.
 */
fun ConfigManager.parseSeasonTicketTypes(): List<SeasonTicketType> {
    val durationTypes = ArrayList<SeasonTicketType>()
    for (type in enabledTicketSeasonTypes) {
        when (type) {
            "SEASON_ANNUAL" -> durationTypes.add(SeasonTicketType.SEASON_ANNUAL)
            "SEASON_WEEKLY" -> durationTypes.add(SeasonTicketType.SEASON_WEEKLY)
            "SEASON_MONTHLY" -> durationTypes.add(SeasonTicketType.SEASON_MONTHLY)
        }
    }
    return durationTypes.toList()
}
