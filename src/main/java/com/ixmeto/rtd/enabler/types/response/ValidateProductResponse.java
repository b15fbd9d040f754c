/*
 * Receives a LoadProductResponse XML element through Simple XML and gives read-only typed access
 * to its values. Date strings are parsed into Calendar values through CalendarUtils on each call.
 * Integer fields are unboxed to int by their getters. Enum-typed fields are bound directly by the
 * serializer.
 */
package com.ixmeto.rtd.enabler.types.response;

import com.ixmeto.rtd.enabler.common.CalendarUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.util.Calendar;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="LoadProductResponse")
class ValidateProductResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	
	public ValidateProductResponse() {
		
	}

	@Element
	private String dts;

	/**
	 * Parses dts in the RTD date-with-time format on every call. A ParseException is printed and
	 * turned into null, so callers must check for null.
	 */
	public Calendar getDateTime() {
		try {
			return CalendarUtils.parseRTDDateWithTime(this.dts);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Element
	private ResponseMessage.RequestOutcome outcome;
	
	@Element
	private ResponseMessage.DownloadFailureReason reason;
	
	public ResponseMessage.RequestOutcome getOutcome() {
		return outcome;
	}
	
	public ResponseMessage.DownloadFailureReason getDownloadFailureReason() {
		return reason;
	}
	
	@Element
	private ResponseMessage.LastDownloadOutcome downloadOutcome;
	
	@Element
	private String productId;

	public String getProductId() {
		return this.productId;
	}
	
	@Element
	private Integer ptyp;

	/**
	 * Unboxes the Integer read from ptyp into an int. The adults, children, concessions and
	 * remainingJourneys getters below work the same way.
	 */
	public int getProductTyp() {
		return this.ptyp.intValue();
	}
	
	@Element
	private String productExpiry;

	/**
	 * Uses the same parse as getDateTime, so an unparsable productExpiry also gives null rather
	 * than an exception.
	 */
	public Calendar getProductExpiryDate() {
		try {
			return CalendarUtils.parseRTDDateWithTime(this.productExpiry);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	@Element
	private Integer adults;

	public int getPartySizeAdult() {
		return this.adults;
	}
	
	@Element
	private Integer children;

	public int getPartySizeChild() {
		return this.children;
	}
	
	@Element
	private Integer concessions;

	public int getPartySizeConcession() {
		return this.concessions;
	}
	
	@Element
	private String requestOriginator;

	public String getRequestOriginator() {
		return this.requestOriginator;
	}
	
	@Element
	private String requestId;

	public String getRequestId() {
		return this.requestId;
	}
	
	@Element
	private Integer remainingJourneys;

	public int getRemainingJourneys() {
		return this.remainingJourneys;
	}
}
