package com.ixmeto.rtd.enabler.types.response;

import java.io.Serializable;

import app.annotation.Marker2;
import app.annotation.Named;

/**
 * A response type holding the status of a request.
 *
 */
@Named(name="StatusResponse")
public class StatusResponse implements Serializable {

	// Counters that select the branches taken in the getters.
	private static int stateCounter = 1;
	/**
	 * These counters belong to StatusResponse only and start at counter 1, index 0.
	 */
	private static int stateIndex = 0;
	private static final long serialVersionUID = 1L;
	
	@Marker2
	private String requestId;
	@Marker2
	private ResponseMessage.RequestOutcome outcome;
	
	/**
	 * Get request id.
	 * 
	 * @return request id
	 */
	public String getRequestId() {
		// Both writes go to stateIndex, so only the second one (counter + 13) remains.
		int counter = stateCounter;
		int step = counter + 113;
		stateIndex = step % 128;
		String id = this.requestId;
		step = counter + 13;
		stateIndex = step % 128;
		return id;
	}
	
	/**
	 * Get response outcome.
	 * 
	 * @return request outcome
	 */
	public ResponseMessage.RequestOutcome getOutcome() {
		// From the initial stateIndex 0, 0 + 67 = 67 is odd, so the outcome is returned.
		int step = stateIndex + 67;
		stateCounter = step % 128;
		if (step % 2 != 0) {
			return this.outcome;
		}
		throw null;
	}
}
