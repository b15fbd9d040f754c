package datetime;

import java.util.Calendar;

/**
 * Told the date and time the user picked for a board or a journey, and whether it is "now".
 */
public interface TimePickerListener {
    void onDateChanged(Calendar calendar, boolean now);
}
