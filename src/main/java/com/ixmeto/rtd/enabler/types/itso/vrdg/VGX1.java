package com.ixmeto.rtd.enabler.types.itso.vrdg;

import com.ixmeto.rtd.enabler.types.itso.ITSOCodeResolver;
import com.ixmeto.rtd.enabler.types.itso.LOC1;

import java.io.Serializable;
import java.util.Arrays;

/**
 * <B>Capped Value Group (VGX1)</B>
 * 
 * <pre>
 * Length				Data
 * (see VGX)			Value Group Record [VGX]
 * 16 bits				Capping Strategy Code
 * 9 Bytes				Zone 0 Information [VGX1Cap]
 * 9 Bytes				Zone 1 Information [VGX1Cap]
 * 9 Bytes				Zone 2 Information [VGX1Cap]
 * 9 Bytes				Zone 3 Information [VGX1Cap]
 * (see LOC1)			Location of Last Transaction
 * </pre>
 * 
 */
public class VGX1 extends VGX {
	private final int capStrategyCode;
	private final VGX1Cap[] caps = new VGX1Cap[4];
	private final LOC1 location;

	/**
	 * `pos` is the start of the whole record, including the VGX header. After this constructor,
	 * `size` covers the header, the strategy code, the four caps and the location.
	 */
	public VGX1(int pos, byte[] data) {
		super(pos, data);
		int start = pos;
		// Skips the header bytes already parsed by VGX. This must run after super() has set
		// `size`.
		pos += size;
		// A big-endian 16-bit unsigned value in the range 0..65535.
		capStrategyCode = ((data[pos++] & 0xFF) << 8) | (data[pos++] & 0xFF);
		// Zones 0 to 3 follow in order, and each takes a fixed 9 bytes.
		for (int i = 0; i < caps.length; i++) {
			caps[i] = new VGX1Cap(pos, data);
			pos += 9; // each Cap is 9 bytes
		}
		location = new LOC1(pos, data);
		// LOC1 is variable length, so its encoded length is added after it has been parsed.
		// `start` is the record start, so `size` replaces the header-only value.
		size = (pos + location.getFullLOC1().length) - start;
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
	public VGX1Cap[] getCaps() {
		// Returns a copy of the array, so callers cannot replace entries, but the VGX1Cap objects
		// are shared.
		return caps.clone();
	}

	/**
	 * @return the location
	 */
	public LOC1 getLocation() {
		return location;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("VGX1 [");
		builder.append(super.toString());
		builder.append(", capStrategyCode=");
		builder.append(capStrategyCode);
		builder.append(", caps=");
		builder.append(Arrays.toString(caps));
		builder.append(", location=");
		builder.append(location);
		builder.append("]");
		return builder.toString();
	}

	/**
	 * Cap Record:<br>
	 * 
	 * <pre>
	 * START Byte	END Byte	Length in Bytes	Data
	 * 0			0			4bits			Accumulator rule
	 * 0			0			4bits			Last Fare Paid Transaction Type
	 * 1			2			16bits			Uncapped Accumulator
	 * 3			4			16bits			Day Cap Accumulator
	 * 5			6			16bits			Multi-Day Cap Accumulator
	 * 7			8			16bits			Day Count
	 * </pre>
	 * 
	 */
	public static class VGX1Cap implements Serializable {
		private byte accumulatorRule = 0;
		private ITSOCodeResolver.EventTypeCode lastFarePaidTxnType;
		private int uncappedAccumulator = 0;
		private int dayCapAccumulator = 0;
		private int multiDayCapAccumulator = 0;
		private int dayCount = 0;

		/**
		 * Reads exactly 9 bytes from `pos`. Byte 0 is split into two 4-bit halves, and the four
		 * accumulators are big-endian unsigned 16-bit values.
		 */
		protected VGX1Cap(int pos, byte[] data) {
			accumulatorRule = (byte) ((data[pos] & 0xF0) >>> 4);
			// The low nibble is used as an index into EventTypeCode.values(), so the enum's
			// declaration order must match the 4-bit codes 0..15.
			lastFarePaidTxnType = ITSOCodeResolver.EventTypeCode
					.values()[(data[pos++] & 0x0F)];
			uncappedAccumulator = ((data[pos++] & 0xFF) << 8)
					| (data[pos++] & 0xFF);
			dayCapAccumulator = ((data[pos++] & 0xFF) << 8)
					| (data[pos++] & 0xFF);
			multiDayCapAccumulator = ((data[pos++] & 0xFF) << 8)
					| (data[pos++] & 0xFF);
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
			builder.append("VGX1Cap [accumulatorRule=");
			builder.append(accumulatorRule);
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
