/*
 * Contract for putting dependencies into a date-time picker fragment.
 */
package app.datepicker;

import app.timepicker.DateTimePickerFragment;

public interface ActivityInjector {

    void inject(DateTimePickerFragment fragment);

}
