/*
 * Contract for injecting dependencies into a TimePickerDialog.
 */
package app.datepicker;

import app.timepicker.TimePickerDialog;

public interface ServiceInjector {

    void inject(TimePickerDialog screen);

}
