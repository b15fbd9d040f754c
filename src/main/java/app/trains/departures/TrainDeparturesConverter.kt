/*
 * Turns a multi-leg real-time result into TrainDepartures. A direct result goes to the
 * single-route mapper and is then given the result's disruptions. A result with routes becomes one
 * departure per available route. Anything else yields an empty departure list that still carries
 * the disruptions. For each route, the first service supplies times, the platform fallback and the
 * delay, while all services together decide cancellation, the train id and the station name map.
 */
package app.trains.departures

import app.functions.Converter
import com.selridex.app.model.train.TrainDeparture
import com.selridex.app.model.train.TrainDepartures
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainMultiLegData
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainMultiLegResult
import com.selridex.main.tabs.plan.realtime.rail.net.models.RealTimeTrainResult

class TrainDeparturesConverter(
    private val trainConverter: TrainDeparturesMapper
) : Converter<RealTimeTrainMultiLegResult, TrainDepartures> {

    override fun apply(realTimeTrainResult: RealTimeTrainMultiLegResult): TrainDepartures {
        val data = realTimeTrainResult.data
        return when {
            // Needs both the direct flag and a non-null direct route. A direct result without its
            // route falls through to the routes check.
            data.isDirect && data.directRoute != null -> {
                trainConverter.apply(RealTimeTrainResult(data.directRoute!!)).apply {
                    disruptions = data.disruptions ?: emptyList()
                }
            }

            data.hasRoutes && data.availableRoutes.isNotEmpty() -> {
                buildDepartures(data)
            }

            else -> {
                // Gives an empty station name, no departures and null thresholds; only the
                // disruptions are kept.
                TrainDepartures(
                    "",
                    emptyList(),
                    data.disruptions ?: emptyList(),
                    null,
                    null
                )
            }
        }
    }

    private fun buildDepartures(data: RealTimeTrainMultiLegData): TrainDepartures {
        val departures = mutableListOf<TrainDeparture>()
        for (route in data.availableRoutes) {
            // Every route must have at least one service, because first() throws on an empty list.
            val firstService = route.services.first()

            // Legs with a null status are ignored. For example, statuses [CANCELLED, null,
            // ON_TIME] give any-cancelled true and all-cancelled false, so the route counts as
            // part cancelled. If every status is null, nothing counts as cancelled.
            val activeServices = route.services.filter { it.status != null }
            val allLegsCancelled = activeServices.isNotEmpty() && activeServices.all { it.status == "CANCELLED" }
            val anyLegCancelled = activeServices.any { it.status == "CANCELLED" }
            val partCancelledFlag = anyLegCancelled && !allLegsCancelled

            // A route with changes gets every leg's serviceKey joined by commas. A route without
            // changes gets its first service's serviceId.
            val trainId = if (route.changes > 0) {
                route.services.joinToString(",") { it.serviceKey }
            } else {
                route.services.first().serviceId
            }

            val routeFromCrsCode = route.services.first().fromCrs
            val routeToCrsCode = route.services.first().toCrs

            val departure = TrainDeparture(
                "",
                route.fromCrsCode,
                when {
                    // The route's own platform wins over the first leg's. Null and empty values
                    // both fall through, ending at an empty string.
                    !route.platform.isNullOrEmpty() -> route.platform
                    !firstService.platform.isNullOrEmpty() -> firstService.platform
                    else -> ""
                },
                firstService.displayScheduledTime,
                firstService.displayExpectedTime,
                when {
                    // The first leg's own cancellation comes first, then full cancellation, then
                    // part cancellation, then a delay on the first leg. Otherwise the status is
                    // empty.
                    firstService.status == "CANCELLED" -> "CANCELLED"
                    allLegsCancelled -> "CANCELLED"
                    partCancelledFlag -> "PART_CANCELLED"
                    firstService.isDelayed -> "LATE"
                    else -> ""
                },
                route.fromStation,
                route.toStation,
                "",
                trainId,
                firstService.minsTillArrival,
                firstService.minsTillDeparture,
                "",
                routeFromCrsCode,
                routeToCrsCode
            ).apply {
                changes = route.changes
                departureTime = route.departureTime
                arrivalTime = route.arrivalTime
                fromCrsCode = route.fromCrsCode
                toCrsCode = route.toCrsCode
                hasFirstLegDelay = firstService.isDelayed
                // True when any leg after the first is delayed, and false for a single-leg route.
                isHasOnWardLegsDelay = route.services.drop(1).any { it.isDelayed }
                delayTime = firstService.delayTime
                // Later legs overwrite names of stations already mapped by earlier legs
                stationNameMapping = LinkedHashMap<String, String>().apply {
                    route.services.forEach {
                        put(it.fromCrs, it.fromStationName)
                        put(it.toCrs, it.toStationName)
                    }
                }
                services = route.services
            }
            departures.add(departure)
        }
        // Station name and thresholds come from the first route. A threshold is null if every
        // route has a null value.
        return TrainDepartures(
            data.availableRoutes.first().fromStation,
            departures,
            data.disruptions ?: emptyList(),
            data.availableRoutes.firstNotNullOfOrNull { it.maxCountDownDisplayMins },
            data.availableRoutes.firstNotNullOfOrNull { it.nowArrivingThresholdMins }
        )
    }
}
