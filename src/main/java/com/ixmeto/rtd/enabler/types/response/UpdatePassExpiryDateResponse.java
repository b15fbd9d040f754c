package com.ixmeto.rtd.enabler.types.response;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.annotation.Marker2;
import app.annotation.Named;

/**
 * A response holding the result of an UpdatePassExpiryDate request.
 *
 */
@Named(name="UpdatePassExpiryDateResponse")
public class UpdatePassExpiryDateResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
	
	// Counters that select the branches taken in the getters.
	private static int stateCounter = 0;
	/**
	 * Unlike the other classes, this one starts with counter 0 and index 1.
	 */
	private static int stateIndex = 1;
	
	@Marker2
	private String expiryDateCurrent;
	@Marker2
	private String identifier;
	
	/**
	 * Get current expiry date.
	 *
	 * @return the expiryDateCurrent
	 * @throws ParseException if failed to parse calendar
	 */
	public Calendar getExpiryDateCurrent() throws ParseException {
		// The date must be in yyyy-MM-dd form, for example 2020-03-31. A null value or other text
		// makes parse throw, and the exception propagates to the caller.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		// Clearing the calendar zeroes all fields before setTime, so no part of the current time
		// remains.
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.setTime(df.parse(this.expiryDateCurrent));
		int step = stateIndex + 81;
		stateCounter = step % 128;
		return calendar;
	}

	/**
	 * Get identifier.
	 * 
	 * @return the identifier
	 */
	public String getIdentifier() {
		// From the initial index 1, 1 + 25 = 26 is even, so the identifier branch is entered.
		int index = stateIndex;
		int step = index + 25;
		stateCounter = step % 128;
		if (step % 2 == 0) {
			String str = this.identifier;
			index += 19;
			stateCounter = index % 128;
			if (index % 2 != 0) {
				int trap = 69 / 0;
			}
			return str;
		}
		throw null;
	}
}
