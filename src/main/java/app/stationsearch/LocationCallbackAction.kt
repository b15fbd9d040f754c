package app.stationsearch

import com.selridex.app.model.business.FirstGroupLocation

// Invokes the callback with the given location
internal class LocationCallbackAction(
    private val callback: (FirstGroupLocation) -> Unit,
    private val location: FirstGroupLocation
) : () -> Unit {
    /**
     * Exists so the callback can be passed as a plain no-argument lambda bound to one location.
     */
    override fun invoke() {
        callback(location)
    }
}
