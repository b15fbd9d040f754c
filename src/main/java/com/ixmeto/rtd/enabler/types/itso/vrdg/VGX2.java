package com.ixmeto.rtd.enabler.types.itso.vrdg;

import com.ixmeto.rtd.enabler.common.CalendarUtils;
import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;

import java.io.Serializable;
import java.text.NumberFormat;
import java.util.Arrays;
import java.util.Calendar;

/**
 * <B>Timed Value Group (VGX2)</B>
 * 
 * <pre>
 * Length				Data
 * (see VGX)			Value Group Record [VGX]
 * 16 bits				Capping Strategy Code
 * 11 Bytes				Zone 0 Information [VGX2Cap]
 * 11 Bytes				Zone 1 Information [VGX2Cap]
 * 11 Bytes				Zone 2 Information [VGX2Cap]
 * 11 Bytes				Zone 3 Information [VGX2Cap]
 * (see LOC1)			Location of Transaction 1
 * 3 Bytes				Validation Date Time Transaction 1
 * (see LOC1)			Location of Transaction 2
 * 3 Bytes				Validation Date Time Transaction 2
 * (see LOC1)			Location of Transaction 3
 * 3 Bytes				Validation Date Time Transaction 3
 * (see LOC1)			Location of Transaction 4
 * 3 Bytes				Validation Date Time Transaction 4
 * </pre>
 * 
 */
public class VGX2 extends VGX {
	private final int capStrategyCode;
	private final VGX2Cap[] caps = new VGX2Cap[4];
	private final LOC1[] locations = new LOC1[4];
	private final Calendar[] timeStamps = new Calendar[4];

	/**
	 * Same layout approach as VGX1. `size` ends up covering the header, the strategy code, four
	 * 11-byte caps and four location/timestamp pairs.
	 */
	public VGX2(int pos, byte[] data) {
		super(pos, data);
		int start = pos;
		// Skips the VGX header parsed by super(). This relies on `size` still holding the header
		// length at this point.
		pos += size;
		capStrategyCode = ((data[pos++] & 0xFF) << 8) | (data[pos++] & 0xFF);
		for (int i = 0; i < caps.length; i++) {
			caps[i] = new VGX2Cap(pos, data);
			// The cap size is fixed at 11 bytes. If VGX2Cap's parsing changes, this step and the
			// class layout table must change with it.
			pos += 11; // each Cap is 11 bytes
		}
		// Each pair is a variable-length LOC1 followed by a fixed 3-byte date/time. The location's
		// own length decides where the timestamp starts, so the pairs must be read strictly in
		// order.
		for (int i = 0; i < locations.length; i++) {
			locations[i] = new LOC1(pos, data);
			pos += locations[i].getFullLOC1().length;
			timeStamps[i] = CalendarUtils.byteArrayToDTS(data, pos);
			pos += 3;
		}
		// Replaces the header-only `size` with the full record length measured from `start`.
		size = pos - start;
	}

	/**
	 * @return the capStrategyCode
	 */
	public int getCapStrategyCode() {
		return capStrategyCode;
	}

	/**
	 * @return the caps
	 */
	public VGX2Cap[] getCaps() {
		return caps.clone();
	}

	/**
	 * @return the locations
	 */
	public LOC1[] getLocations() {
		// Shallow copy: the array is new, but the LOC1 objects are shared.
		return locations.clone();
	}

	/**
	 * @return the timeStamps
	 */
	public Calendar[] getTimeStamps() {
		// Shallow copy: the Calendar objects are shared with this record, so changes made by
		// callers are visible here.
		return timeStamps.clone();
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("VGX2 [");
		builder.append(super.toString());
		builder.append(", capStrategyCode=");
		builder.append(capStrategyCode);
		builder.append(", caps=");
		builder.append(Arrays.toString(caps));
		builder.append(", locations=");
		builder.append(Arrays.toString(locations));
		builder.append(", timeStamps=[");
		// Writes every timestamp but the last with a trailing separator. The last is appended
		// afterwards so the list has no trailing comma, which assumes the array is non-empty.
		for (int i = 0; i < timeStamps.length - 1; i++) {
			builder.append(CalendarUtils.getRTDSFormattedDateWithTime(timeStamps[i]));
			builder.append(", ");
		}
		builder.append(CalendarUtils.getRTDSFormattedDateWithTime(timeStamps[timeStamps.length - 1]));
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Cap Record:<br>
	 * 
	 * <pre>
	 * START Byte	END Byte	Length in Bytes	Data
	 * 0			0			4bits			Accumulator rule
	 * 0			2			16bits			Last Fare Paid
	 * 2			2			4bits			Last Fare Paid Transaction Type
	 * 3			4			16bits			Uncapped Accumulator
	 * 5			6			16bits			Day Cap Accumulator
	 * 7			8			16bits			Multi-Day Cap Accumulator
	 * 9			10			16bits			Day Count
	 * </pre>
	 * 
	 */
	public static class VGX2Cap implements Serializable {
		private byte accumulatorRule = 0;
		private int lastFarePaid = 0;
		private ITSOCodeResolver.EventTypeCode lastFarePaidTxnType;
		private int uncappedAccumulator = 0;
		private int dayCapAccumulator = 0;
		private int multiDayCapAccumulator = 0;
		private int dayCount = 0;

		/**
		 * Reads exactly 11 bytes. The first 3 bytes hold a 4-bit rule, a 16-bit fare and a 4-bit
		 * type, so the fare straddles three bytes on nibble boundaries.
		 */
		protected VGX2Cap(int pos, byte[] data) {
			accumulatorRule = (byte) ((data[pos] & 0xF0) >>> 4);
			// The fare is the low nibble of byte 0, then byte 1, then the high nibble of byte 2.
			// `pos` is left on byte 2 because its low nibble is read next. For example, 0x31 0x23
			// 0x45 gives 0x1234.
			lastFarePaid = ((data[pos++] & 0x0F) << 12) |
					((data[pos++] & 0xFF) << 4) |
					((data[pos] & 0xF0) >>> 4);
			// The nibble is used as an enum ordinal, as in VGX1Cap. Advancing here moves past the
			// shared byte 2.
			lastFarePaidTxnType = ITSOCodeResolver.EventTypeCode.values()[(data[pos++] & 0x0F)];
			uncappedAccumulator = ((data[pos++] & 0xFF) << 8) | (data[pos++] & 0xFF);
			dayCapAccumulator = ((data[pos++] & 0xFF) << 8) | (data[pos++] & 0xFF);
			multiDayCapAccumulator = ((data[pos++] & 0xFF) << 8) | (data[pos++] & 0xFF);
			dayCount = ((data[pos++] & 0xFF) << 8) | (data[pos++] & 0xFF);
		}

		/**
		 * @return the accumulatorRule
		 */
		public byte getAccumulatorRule() {
			return accumulatorRule;
		}

		/**
		 * @return the dayCapAccumulator
		 */
		public int getDayCapAccumulator() {
			return dayCapAccumulator;
		}

		/**
		 * @return the dayCount
		 */
		public int getDayCount() {
			return dayCount;
		}

		/**
		 * @return the lastFarePaid
		 */
		public int getLastFarePaid() {
			return lastFarePaid;
		}

		/**
		 * @return the lastFarePaidTxnType
		 */
		public ITSOCodeResolver.EventTypeCode getLastFarePaidTxnType() {
			return lastFarePaidTxnType;
		}

		/**
		 * @return the multiDayCapAccumulator
		 */
		public int getMultiDayCapAccumulator() {
			return multiDayCapAccumulator;
		}

		/**
		 * @return the uncappedAccumulator
		 */
		public int getUncappedAccumulator() {
			return uncappedAccumulator;
		}

		@Override
		public String toString() {
			StringBuilder builder = new StringBuilder();
			builder.append("VGX2Cap [accumulatorRule=");
			builder.append(accumulatorRule);
			builder.append(", lastFarePaid=");
			// Treats the value as hundredths of a currency unit in the default locale. For
			// example, 250 is formatted as 2.50.
			builder.append(NumberFormat.getCurrencyInstance().format((lastFarePaid / 100.00)));
			builder.append(", lastFarePaidTxnType=");
			builder.append(lastFarePaidTxnType);
			builder.append(", uncappedAccumulator=");
			builder.append(uncappedAccumulator);
			builder.append(", dayCapAccumulator=");
			builder.append(dayCapAccumulator);
			builder.append(", multiDayCapAccumulator=");
			builder.append(multiDayCapAccumulator);
			builder.append(", dayCount=");
			builder.append(dayCount);
			builder.append("]");
			return builder.toString();
		}
	}
}
