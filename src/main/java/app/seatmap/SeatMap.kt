/*
 * Bundles a coach, the chosen seats and the entries that SeatMapSvgEditor.buildSvg clears and
 * refills.
 */
package app.seatmap

import app.seating.Coach

data class SeatMap (
    var coach: Coach? = null,
    val selections: List<Selection> = emptyList(),
    val seatMapEntries: MutableList<SeatMapEntry> = mutableListOf()
)
