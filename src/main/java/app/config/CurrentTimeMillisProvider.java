/*
 * Computes today's date in the system default time zone and returns the epoch milliseconds of that
 * date's midnight, so every call within one local day returns the same value.
 */
package app.config;

import kotlinx.datetime.Clock;
import kotlinx.datetime.ClockKt;
import kotlinx.datetime.LocalDate;
import kotlinx.datetime.TimeZone;
import kotlinx.datetime.TimeZoneKt;

public final class CurrentTimeMillisProvider {
    public final long getCurrentEpochMillis() {
        TimeZone zone = TimeZone.Companion.currentSystemDefault();
        LocalDate ticketDate = ClockKt.todayIn(Clock.System.INSTANCE, zone);
        return TimeZoneKt.atStartOfDayIn(ticketDate, zone).toEpochMilliseconds();
    }
}
