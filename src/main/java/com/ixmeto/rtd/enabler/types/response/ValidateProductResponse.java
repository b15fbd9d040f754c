package com.ixmeto.rtd.enabler.types.response;

import com.ixmeto.rtd.enabler.common.CalendarUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;

import app.annotation.d_2;
import app.annotation.n_2;

@n_2(name="LoadProductResponse")
class ValidateProductResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public ValidateProductResponse() {
		
	}

	@d_2
	private String dts;

	/**
	 * Returns null when the timestamp cannot be parsed, so callers must check for null before
	 * using it.
	 */
	public Calendar getDateTime() {
		try {
			return CalendarUtils.parseRTDDateWithTime(this.dts);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@d_2
	private ResponseMessage.RequestOutcome outcome;
	
	@d_2
	private ResponseMessage.DownloadFailureReason reason;
	
	public ResponseMessage.RequestOutcome getOutcome() {
		return outcome;
	}
	
	public ResponseMessage.DownloadFailureReason getDownloadFailureReason() {
		return reason;
	}
	
	@d_2
	private ResponseMessage.LastDownloadOutcome downloadOutcome;
	
	@d_2
	private String productId;

	public String getProductId() {
		return this.productId;
	}
	
	@d_2
	private Integer ptyp;

	/**
	 * Unboxes ptyp, so this throws NullPointerException if the response carried no product type.
	 */
	public int getProductTyp() {
		return this.ptyp.intValue();
	}
	
	@d_2
	private String productExpiry;

	/**
	 * As with getDateTime, an unparseable expiry yields null, not an exception.
	 */
	public Calendar getProductExpiryDate() {
		try {
			return CalendarUtils.parseRTDDateWithTime(this.productExpiry);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@d_2
	private Integer adults;

	/**
	 * The party size and journey getters unbox their Integer fields and throw NullPointerException
	 * when the value is absent.
	 */
	public int getPartySizeAdult() {
		return this.adults;
	}
	
	@d_2
	private Integer children;

	public int getPartySizeChild() {
		return this.children;
	}
	
	@d_2
	private Integer concessions;

	public int getPartySizeConcession() {
		return this.concessions;
	}
	
	@d_2
	private String requestOriginator;

	public String getRequestOriginator() {
		return this.requestOriginator;
	}
	
	@d_2
	private String requestId;

	public String getRequestId() {
		return this.requestId;
	}
	
	@d_2
	private Integer remainingJourneys;

	public int getRemainingJourneys() {
		return this.remainingJourneys;
	}
}
