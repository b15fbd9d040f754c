/*
 * Maps a string to the FareClassType whose value matches ignoring case, or to null.
 */
package com.selridex.app.provider.model

fun String.toFareClassType(): FareClassType? {
    FareClassType.values().forEach {
        if (this.equals(it.value, true)) {
            return it
        }
    }

    return null
}
