/*
 * Returns the SeasonTicketType whose paramName equals the string ignoring case, or SEASON_CUSTOM
 * when none matches.
 */
package app.di5

import com.selridex.app.SeasonTicketType

fun String.findSeasonTicketType(): SeasonTicketType {
    for (type in SeasonTicketType.values()) {
        if (this.equals(type.paramName, ignoreCase = true)) {
            return type
        }
    }
    return SeasonTicketType.SEASON_CUSTOM
}
