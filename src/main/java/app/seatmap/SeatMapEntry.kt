/*
 * Records a seat group's id, its final symbol reference and its raw data-seat-properties text, as
 * collected by SeatMapSvgEditor.
 */
package app.seatmap

data class SeatMapEntry(
    val id: String,
    val type: String?,
    val dataSeatProperties: String )
