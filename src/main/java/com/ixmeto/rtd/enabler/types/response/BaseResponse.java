package com.ixmeto.rtd.enabler.types.response;

import com.ixmeto.rtd.enabler.common.CalendarUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;

import app.annotation.Marker2;

/**
 * Base class for response types.
 * 
 * Extended by concrete response types.
 *
 */
public abstract class BaseResponse implements Serializable {
	
	// Counters that select the branches taken in the getters.
	private static int stateCounter = 1;
	/**
	 * Both counters are shared by every instance and every thread. Each getter adds an odd
	 * constant and stores the result mod 128, so the values stay in 0..127.
	 */
	private static int stateIndex = 0;
	private static final long serialVersionUID = 1L;
	
	/**
	 * Unique request id.
	 * 
	 */
	@Marker2
	private String requestId;
	/**
	 * Response outcome.
	 * 
	 */
	@Marker2
	private ResponseMessage.RequestOutcome outcome;
	/**
	 * Request processing date time.
	 * 
	 */
	@Marker2
	private String dts;
	/**
	 * Request originator.
	 * 
	 */
	@Marker2
	private String requestOriginator;
	/**
	 * Product identifier.
	 */
	@Marker2
	private String productId;
	/**
	 * Latest download outcome.
	 */
	@Marker2
	private String downloadOutcome;
	/**
	 * Creating ISAM identifier.
	 */
	@Marker2
	private String creatingIsamId;
	/**
	 * Creating ISAM sequence number.
	 */
	@Marker2
	private String creatingIsamSeqNum;
	/**
	 * Failure reason.
	 */
	@Marker2
	private String reason;
	
	/**
	 * Get request id.
	 * 
	 * @return the request id
	 */
	public String getRequestId() {
		// The parity of the sum picks the path. From the initial counter 1, 1 + 119 = 120, so
		// stateIndex becomes 120.
		int step = stateCounter + 119;
		stateIndex = step % 128;
		String id = this.requestId;
		step = stateIndex + 53;
		stateCounter = step % 128;
		if (step % 2 != 0) {
			return id;
		}
		throw null;
	}
	/**
	 * Get response outcome.
	 * 
	 * @return the outcome
	 */
	public ResponseMessage.RequestOutcome getOutcome() {
		// The counters are read and written without synchronization, so concurrent callers may see
		// interleaved values.
		int index = stateIndex;
		int step = index + 3;
		stateCounter = step % 128;
		ResponseMessage.RequestOutcome requestOutcome = this.outcome;
		if (step % 2 == 0) {
			int trap = 5 / 0;
		}
		stateCounter = (index + 81) % 128;
		return requestOutcome;
	}
	/**
	 * Get request processing date time.
	 * 
	 * @return the dateTime
	 */
	public Calendar getDateTime() {
		// Parse failures are caught below. The caller receives null instead of a ParseException.
		int step = stateIndex + 47;
		stateCounter = step % 128;
		boolean odd = step % 2 != 0;
		try {
			if (odd) {
				return CalendarUtils.parseRTDDateWithTime(this.dts);
			}
			CalendarUtils.parseRTDDateWithTime(this.dts);
		}
		catch (ParseException parseException) {
			// The stack trace is printed and then discarded. Callers must treat a null return as
			// "unparseable date".
			parseException.printStackTrace();
			return null;
		}
		throw null;
	}
	/**
	 * Get request originator.
	 * 
	 * @return the requestOriginator
	 */
	public String getRequestOriginator() {
		int counter = stateCounter;
		int step = counter + 87;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			String originator = this.requestOriginator;
			counter += 57;
			stateIndex = counter % 128;
			return originator;
		}
		throw null;
	}
	/**
	 * Get product identifier.
	 * 
	 * @return the product identifier
	 */
	public String getProductId() {
		int step = stateCounter + 1;
		stateIndex = step % 128;
		if (step % 2 == 0) {
			return this.productId;
		}
		throw null;
	}
	/**
	 * Get latest download outcome.
	 * 
	 * @return the download outcome
	 */
	public ResponseMessage.LastDownloadOutcome getLastDownloadOutcome() {
		// An unrecognised or null downloadOutcome string makes valueOf throw. The catch then maps
		// it to UNKNOWN.
		ResponseMessage.LastDownloadOutcome lastDownloadOutcome;
		int step = stateCounter + 19;
		stateIndex = step % 128;
		boolean odd = step % 2 != 0;
		try {
			if (odd) {
				ResponseMessage.LastDownloadOutcome.valueOf(this.downloadOutcome);
				throw null;
			}
			lastDownloadOutcome = ResponseMessage.LastDownloadOutcome.valueOf(this.downloadOutcome);
		}
		catch (Exception exception) {
			return ResponseMessage.LastDownloadOutcome.UNKNOWN;
		}
		step = stateIndex + 75;
		stateCounter = step % 128;
		if (step % 2 != 0) {
			return lastDownloadOutcome;
		}
		throw null;
	}
	/**
	 * Get creating ISAM identifier.
	 * 
	 * @return the creatingIsamId
	 */
	public String getCreatingIsamId() {
		// This getter always returns the field, whatever the counter values are.
		int step = stateIndex + 55;
		stateCounter = step % 128;
		String isamId = this.creatingIsamId;
		step = stateCounter + 63;
		stateIndex = step % 128;
		return isamId;
	}
	/**
	 * Get creating ISAM sequence number.
	 * 
	 * @return the creatingSeqNum
	 */
	public String getCreatingIsamSeqNum() {
		int step = stateIndex + 89;
		stateCounter = step % 128;
		String seqNum = this.creatingIsamSeqNum;
		if (step % 2 == 0) {
			int trap = 60 / 0;
		}
		return seqNum;
	}
	/**
	 * Get the latest download failure reason.
	 * 
	 * @return the download failure reason
	 */
	public ResponseMessage.DownloadFailureReason getLastDownloadFailureReason() {
		// As with the download outcome, a null or unknown reason string maps to
		// DownloadFailureReason.UNKNOWN.
		ResponseMessage.DownloadFailureReason downloadFailureReason;
		int step = stateCounter + 57;
		stateIndex = step % 128;
		boolean odd = step % 2 != 0;
		try {
			if (!odd) {
				return ResponseMessage.DownloadFailureReason.valueOf(this.reason);
			}
			downloadFailureReason = ResponseMessage.DownloadFailureReason.valueOf(this.reason);
			int trap = 98 / 0;
			return downloadFailureReason;
		}
		catch (Exception exception) {
			return ResponseMessage.DownloadFailureReason.UNKNOWN;
		}
	}
}
