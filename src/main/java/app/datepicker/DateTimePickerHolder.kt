/*
 * Wraps one DateTimePickerFragment privately and exposes no members of its own.
 */
package app.datepicker

import app.timepicker.DateTimePickerFragment

class DateTimePickerHolder(private val dateTimePickerFragment: DateTimePickerFragment)
