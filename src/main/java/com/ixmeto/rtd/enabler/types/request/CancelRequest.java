/*
 * Cancels requests by their ids. The constructor wraps the given ids in a list, and validate
 * rejects a null list or any null id, returning null otherwise.
 */
package com.ixmeto.rtd.enabler.types.request;

import com.ixmeto.rtd.enabler.types.Outcome;

import java.util.Arrays;
import java.util.List;

import app.annotation.Element;
import app.annotation.Named;

@Named(name = "Cancel")
public class CancelRequest implements Request {

	private static final long serialVersionUID = 1L;

	@Element(inline = true)
	List<String> requestIds;

	// Parity counters: stepCounter stays even, so the checks below take the normal path.
	private static int stepCounter;

	public CancelRequest(String... requestIds) {
		this.requestIds = null;
		// Arrays.asList gives a fixed-size list backed by the varargs array. A call with no ids
		// yields an empty list, which validate accepts.
		this.requestIds = Arrays.asList(requestIds);
	}

	private static int relayCounter = 1;

	@Override
	public Outcome validate() {
		relayCounter = (stepCounter + 95) % 128;
		if (relayCounter % 2 == 0) {
			int failure = 1 / 0;
		}

		// A null list is reported the same way as a list that holds a null id. stepCounter is
		// never written here and stays 0, so relayCounter becomes 47, which is odd, before
		// contains runs.
		boolean foundCondition = requestIds == null;
		if (!foundCondition) {
			relayCounter = (stepCounter + 47) % 128;
			if (relayCounter % 2 == 0) {
				requestIds.contains(null);
				throw null;
			}
			foundCondition = requestIds.contains(null);
		}

		if (foundCondition) {
			return new Outcome(
			    Outcome.State.START,
			    Outcome.Code.DENIED_PARAMETER_VALIDATION, "Request ID null");
		}

		return null;
	}
}
