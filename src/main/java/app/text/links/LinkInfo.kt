/*
 * Holds one found link's target URL and its character range in the scanned text.
 */
package app.text.links

internal data class LinkInfo(
    val url: String,
    val start: Int,
    val end: Int
)
