/*
 * Holds the single via-or-avoid station for a journey, with its type.
 */
package journey.stations

import com.selridex.app.model.business.FirstGroupLocation

data class ViaAvoidState(val station: String? = null, val type: StationType = StationType.VIA) {
  companion object {
    fun empty() = ViaAvoidState()

    fun fromLocations(
        viaLocation: FirstGroupLocation?,
        avoidLocation: FirstGroupLocation?,
    ): ViaAvoidState {
      val viaName = viaLocation?.title
      val avoidName = avoidLocation?.title

      // Via wins: if both locations have titles, the avoid one is dropped; neither gives an empty
      // VIA state with a null station.
      return when {
        viaName != null -> ViaAvoidState(station = viaName, type = StationType.VIA)
        avoidName != null -> ViaAvoidState(station = avoidName, type = StationType.AVOID)
        else -> empty()
      }
    }
  }
}
