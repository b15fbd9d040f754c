package com.ixmeto.rtd.enabler.types.response;

import java.io.Serializable;

import app.annotation.d_2;
import app.annotation.n_2;

@n_2(name="UpdateRequestResponse")
public class UpdateRequestResponse implements Serializable {

	
	private static final long serialVersionUID = 1L;

	public UpdateRequestResponse() {
		
	}
	
	@d_2
	private String outcome;
	
	@d_2
	private String failureReason;
	
	@d_2
	private String requestId;
	
	/**
	 * Maps the stored text onto the enum; any name it does not match, such as an unrecognised
	 * outcome, comes back as UNKNOWN rather than throwing.
	 */
	public ResponseMessage.UpdateOutcome getOutcome() {
		try {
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
