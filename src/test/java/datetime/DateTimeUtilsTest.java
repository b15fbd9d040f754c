/*
 * Checks the DateTimeUtils helpers under Robolectric: a round trip through date keys and calendar
 * text, rounding minutes to five-minute steps, the default time picked from now, and the wording
 * of the journey-time label.
 */
package datetime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.di7.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilsTest {

    @Test
    public void dateKeyAndCalendarTextReadBackWhatWasWritten() {
        Calendar date = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 10, 35, 12);
        assertEquals("2026-12-14", DateTimeUtils.toDateKey(date));
        // fromDateKey gives back only the day, so this check is same-day rather than equal millis;
        // the full text round trip below must also keep the seconds.
        assertTrue(DateTimeUtils.isSameDay(date, DateTimeUtils.fromDateKey("2026-12-14")));
        assertEquals(date.getTimeInMillis(),
                DateTimeUtils.parseCalendar(DateTimeUtils.formatCalendar(date)).getTimeInMillis());
    }

    @Test
    public void minutesRoundToTheNearestFiveMinuteStep() {
        // Rounding goes to the nearer multiple of five: 57 is 2 past 55 and 58 is 2 short of 60,
        // while 2 drops to 0.
        assertEquals(55, DateTimeUtils.roundToFiveMinutes(57));
        assertEquals(60, DateTimeUtils.roundToFiveMinutes(58));
        assertEquals(0, DateTimeUtils.roundToFiveMinutes(2));
    }

    @Test
    public void defaultTimeIsTheNextStepFromNowNeverInThePast() {
        Calendar next = DateTimeUtils.getNowAtInterval();
        assertEquals(0, next.get(Calendar.MINUTE) % 5);
        assertEquals(0, next.get(Calendar.SECOND));
        // The step may land exactly on now, so the check fails only when the time is in the past
        // and not also the same time as now.
        assertFalse(DateTimeUtils.isInPast(next) && !DateTimeUtils.isSameTime(next, DateTimeUtils.now()));
        assertTrue(next.getTimeInMillis() - System.currentTimeMillis() <= 5 * DateTimeUtils.MINUTE);
    }

    @Test
    public void journeyTimeReadsDepartAfterOrArriveBy() {
        // The holder is given the test application before any label is built.
        AppContextHolder.appContext = RuntimeEnvironment.getApplication();
        Calendar date = new GregorianCalendar(2026, Calendar.DECEMBER, 14, 10, 35);
        // The two flags pick the wording and the length: (true, false) gives depart-after with a
        // short day and month, and (false, true) gives arrive-by with the full day, month and
        // year.
        assertEquals("Depart after 10:35, Mon 14 Dec", DateTimeUtils.buildPellaLiaString(date, true, false));
        assertEquals("Arrive by 10:35, Monday 14 December 2026", DateTimeUtils.buildPellaLiaString(date, false, true));
    }
}
