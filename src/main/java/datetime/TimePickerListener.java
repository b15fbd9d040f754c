package datetime;

import java.util.Calendar;

/**
 * Told the date and time the user picked for a board or a journey, and whether the picker's
 * arrive-by option was chosen (TimePickerDialog passes its arrive-by filter).
 */
public interface TimePickerListener {
    void onDateChanged(Calendar calendar, boolean arriveBy);
}
