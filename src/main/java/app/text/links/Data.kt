/*
 * Records a span object together with the start and end offsets it was set at.
 */
package app.text.links

internal data class Data(
    val what: Any?,
    val start: Int,
    val end: Int
)
