package app.helpers;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.selridex.app.App;
import com.selridex.main.tabs.plan.realtime.bus.net.models.ExpectedTime;
import com.southwesttrains.journeyplanner.R;

import app.log.Logger2;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Time formatting helpers
 */
public class TimeFormatter {

	/**
	 * 12-hour clock with no AM/PM marker, for example "3:05". SimpleDateFormat is not thread-safe,
	 * so this shared instance should be used from one thread.
	 */
	private static final SimpleDateFormat clockFormat = new SimpleDateFormat("h:mm", Locale.UK);

	/**
	 * Formats a delay (in seconds) into a human readable text e.g. "38 minutes late" or "2 hours and 15 minutes late"
	 * @param delaySeconds the delay in seconds
	 * @return a human readable text
	 */
	public static String formatLateTime(int delaySeconds) {
		Resources resources = App.getInstance().getResources();
		// Leftover seconds are dropped; under 60 seconds, or a negative value, returns "".
		int delayMinutes = delaySeconds / 60;

		if(delayMinutes >= 60) {
			// Delay is longer than an hour
			String hoursString, minutesString;

			// For example, 8100s is 135 minutes, which gives 2 hours and 15 minutes.
			hoursString = String.valueOf(delayMinutes / 60);

			minutesString = String.valueOf(delayMinutes % 60);

			return resources.getString(R.string.real_time_train_late_min_and_hour, Integer.valueOf(hoursString), Integer.valueOf(minutesString));
		} else if (delayMinutes > 0){
			// Delay is less than an hour
			return resources.getString(R.string.real_time_train_late_min, Integer.valueOf(delayMinutes));
		}

		return "";
	}

	/**
	 * Formats a delay of a train
	 * @param delayText the delay in a legacy format [hh:mm:ss]
	 * @return a human readable text e.g. "38 minutes late" or "2 hours and 15 minutes late"
	 */
	public static String formatDelayText(String delayText) {
		Resources resources = App.getInstance().getResources();

		String hoursString;
		String minsString;
		int hours;
		int mins;

		try {
			// Expects "hh:mm..." with the hours in chars 0-1 and the minutes in chars 3-4; seconds
			// are ignored. Shorter text returns "". A null input is not caught.
			hoursString = delayText.substring(0, 2);
			minsString = delayText.substring(3, 5);
			hours = Integer.valueOf(hoursString);
			mins = Integer.valueOf(minsString);

		} catch (NumberFormatException nfe) {
			Logger2.error(nfe, "the delay text is not formatted as [hh:mm:ss] : %s ", delayText);
			return "";

		} catch (IndexOutOfBoundsException ioobe) {
			Logger2.error(ioobe, "the delay text is not formatted as [hh:mm:ss] : %s ", delayText);
			return "";
		}

		// The minutes argument comes from the parsed string, so "01:00:00" reads as 1 hour and 0
		// minutes.
		if(hours > 0) {
			return resources.getString(R.string.real_time_train_late_min_and_hour, Integer.valueOf(hoursString), Integer.valueOf(minsString));
		} else if(mins > 0){
			return resources.getString(R.string.real_time_train_late_min, Integer.valueOf(minsString));
		}

		return "";
	}


	public static String formatTimeFromNow(int secondsFromNow) {
		Calendar departureDate = Calendar.getInstance();
		departureDate.add(Calendar.SECOND, secondsFromNow);
		return clockFormat.format(departureDate.getTime());
	}

	/**
	 * Prints the first min(desiredSize, size) departures as brief durations separated by commas;
	 * live ones are coloured.
	 */
	public static SpannableStringBuilder buildDepartureList(List<ExpectedTime> departures, int desiredSize) {
		// take as many elements as requested (or whatever is available)..
		int sliceSize = desiredSize > departures.size() ? departures.size() : desiredSize;

		Resources resources = App.getInstance().getResources();
		int liveUpdatesColor = ContextCompat.getColor(App.getInstance().getApplicationContext(), R.color.real_time_countdown);

		// build the next departures text, e.g. "Next departures and 3,7,11,18"
		SpannableStringBuilder departuresString = new SpannableStringBuilder();

		departuresString.append(resources.getString(R.string.real_time_bus_next_departures_and));

		departuresString.append(" ");

		for (int i=0; i<sliceSize; i++)
		{
			ExpectedTime departure = departures.get(i);
			SpannableString element = new SpannableString((formatDuration(departure.getExpectedTime(), true)));
			if (departure.isLive()) {
				// Each live element gets its own span: one span set again in the builder would move.
				element.setSpan(new ForegroundColorSpan(liveUpdatesColor), 0, element.length(), 0);
			}

			if (i != 0) {
				departuresString.append(",");
			}
			departuresString.append(element);
		}

		return departuresString;
	}

	public static String formatDuration(int durationSecs, boolean brief) {

		Resources resources = App.getInstance().getResources();

		// Minutes within the current hour; 3725s gives 2.
		final int mins = (durationSecs % 3600) / 60;

		// Check if travel time is under a minute, in that case show "live updates due"
		if (durationSecs < 60 * 60 && mins < 1) {

			// Only under one hour with under one minute, so 0 to 59s shows the "due" text.
			return resources.getString(brief ? R.string.route_duration_live_updates_due_lower : R.string.route_duration_live_updates_due);

		} else if (brief) {

			// Brief shows total minutes, even over an hour: 3725s gives "62".
			return String.valueOf(durationSecs/60);

		} else if (durationSecs >= 60 * 60) {

			return resources.getString(R.string.route_duration_long,
					durationSecs / 3600, mins);
		}


		return resources.getString(R.string.route_duration_short, durationSecs / 60);
	}

	/**
	 * Formats a journey duration time as a human readable string, as for example : "46 minutes" or "1 hour 19 minutes"
	 * @param durationSeconds the duration time in seconds
	 * @return a human readable string describing the duration
	 */
	public static String formatLongDuration(int durationSeconds) {
		Resources resources = App.getInstance().getResources();

		if (durationSeconds >= 60*60){
			int hours = durationSeconds / 3600;
			int minutes = (durationSeconds % 3600) / 60;
			// Plurals choose singular or plural per unit; 4740s gives 1 hour and 19 minutes, and
			// an exact hour still adds "0 minutes".
			return resources.getQuantityString(R.plurals.route_duration_long_content_for_hour, hours, hours)
					+" "+resources.getQuantityString(R.plurals.route_duration_long_content_for_min, minutes, minutes);
		} else {
			int minutes = durationSeconds / 60;
			return resources.getQuantityString(R.plurals.route_duration_long_content_for_min, minutes, minutes);
		}
	}

	/**
	 * For example, 3725s gives 1 hour and 2 minutes; under an hour it uses whole minutes, rounded
	 * down.
	 */
	public static String formatDurationText(final int durationSecs) {
		Resources resources = App.getInstance().getResources();

		if (durationSecs >= 60 * 60) {
			int durationAsHours = durationSecs / 3600;
			int durationAsMins = (durationSecs % 3600)/60;
			return resources.getString(R.string.route_duration_long, durationAsHours, durationAsMins);
		}

		return resources.getString(R.string.route_duration_short, durationSecs / 60);
	}

	public static String formatDurationFromString(String durationSec) {
		try {
			// Text that is not a number, or null, returns "".
			return formatDurationText(Integer.parseInt(durationSec));
		} catch (Exception e) {
			return "";
		}
	}

	/**
	 * Formats a duration given in seconds as whole minutes; null below one minute
	 */
	public static String minutesFromString(String durationSec){
		// round down to minutes
		try {
			// A non-numeric string returns "", while a parsed value under 60 returns null, so
			// callers must handle both.
			int durationS = Integer.parseInt(durationSec);
			if(durationS >= 60 && durationS <= 60){
				return "1";
			}else if (durationS >= 60) {
				// Rounds down: 150 gives "2".
				return String.valueOf(durationS/60);
			}
			return null;
		} catch (Exception e){
			return "";
		}
	}
}
