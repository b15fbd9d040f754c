/*
 * Fixes how AnalyticsTracker.eventNameOf turns a free-text category into an event name. The text
 * is lower-cased, runs of spaces and punctuation become one underscore with none at either end,
 * and a leading digit gets an event_ prefix. Text with no letters or digits gives event, and the
 * result is cut to 40 characters.
 */
package app.analytics6;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Category/action/label events are logged under a Firebase-valid name made from the category. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTrackerTest {

    @Test
    public void categoryBecomesLowerCaseWordsJoinedByUnderscores() {
        assertEquals("rail_departures_board", AnalyticsTracker.eventNameOf("Rail Departures Board"));
        assertEquals("bus_tickets", AnalyticsTracker.eventNameOf("  Bus Tickets! "));
    }

    @Test
    public void nameStartsWithALetterAndKeepsToFortyCharacters() {
        assertEquals("event_2fa", AnalyticsTracker.eventNameOf("2FA"));
        assertEquals("event", AnalyticsTracker.eventNameOf("--"));
        String name = AnalyticsTracker.eventNameOf("Seat picker - change seat - save selection failed again");
        // Each " - " collapses to a single underscore. The 40-character cut falls inside "failed",
        // which leaves the trailing f.
        assertEquals("seat_picker_change_seat_save_selection_f", name);
    }
}
