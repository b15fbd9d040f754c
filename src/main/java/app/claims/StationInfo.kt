/*
 * Identifies a station by crsCode and nlcCode, either of which may be null.
 */
package app.claims

data class StationInfo(val crsCode: String?, val nlcCode: String?)
