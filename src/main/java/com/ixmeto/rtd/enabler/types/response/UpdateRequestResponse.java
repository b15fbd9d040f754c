/*
 * Holds the outcome, failure reason and request id read from an UpdateRequestResponse XML element
 * by Simple XML and exposes them read-only; the outcome text is mapped onto
 * ResponseMessage.UpdateOutcome.
 */
package com.ixmeto.rtd.enabler.types.response;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name="UpdateRequestResponse")
public class UpdateRequestResponse implements Serializable {

	
	private static final long serialVersionUID = 1L;

	public UpdateRequestResponse() {
		
	}
	
	@Element
	private String outcome;
	
	@Element
	private String failureReason;
	
	@Element
	private String requestId;
	
	public ResponseMessage.UpdateOutcome getOutcome() {
		try {
			// valueOf needs the exact constant name, so any other text is reported as UNKNOWN.
			return ResponseMessage.UpdateOutcome.valueOf(this.outcome);
		} catch (IllegalArgumentException e) {
			return ResponseMessage.UpdateOutcome.UNKNOWN;
		}
	}

	public String getFailureReason() {
		return this.failureReason;
	}
	
	public String getRequestId() {
		return requestId;
	}
	
}
