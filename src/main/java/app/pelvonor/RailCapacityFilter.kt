/*
 * Extension that returns a new list of the vehicles whose type is not LOCOMOTIVE, in their
 * original order, and leaves the receiver unchanged.
 */
package app.pelvonor

import com.selridex.main.tabs.plan.dalrenia.rail.net.models.RailCapacityVehicle
import com.selridex.main.tabs.plan.dalrenia.rail.net.models.VehicleType

fun List<RailCapacityVehicle>.withoutLocomotives(): ArrayList<RailCapacityVehicle>{
    val locomotiveVehicles = ArrayList<RailCapacityVehicle>()

    forEach { vehicle ->
        if (vehicle.vehicleType == VehicleType.LOCOMOTIVE){
            locomotiveVehicles.add(vehicle)
        }
    }

    val coachesWithoutLocomotive = ArrayList<RailCapacityVehicle>().apply {
        addAll(this@withoutLocomotives)
    }

    // Each remove call drops the first equal element, so every collected locomotive removes
    // exactly one occurrence.
    locomotiveVehicles.forEach { locomotive ->
        coachesWithoutLocomotive.remove(locomotive)
    }

    return coachesWithoutLocomotive
}
