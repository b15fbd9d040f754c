/*
 * Pairs an origin and a destination location as a mutable record that Gson writes under the fixed
 * JSON keys origin and destination.
 */
package com.selridex.app.model.search

import com.selridex.app.model.business.FirstGroupLocation
import com.google.gson.annotations.SerializedName

class LastTicketSearch(
        origin: FirstGroupLocation,
        destination: FirstGroupLocation
) {

    @SerializedName("origin") var origin = origin
    @SerializedName("destination") var destination = destination
}
