/*
 * Looks up the JourneyType whose journeyType text equals the receiver, ignoring case. The first
 * match in declaration order wins, and it returns null when nothing matches.
 */
package app.basket

fun String.findJourneyType(): JourneyType? {
    for (enum in JourneyType.values()) {
        if (equals(enum.journeyType, ignoreCase = true)) {
            return enum
        }
    }
    return null
}
