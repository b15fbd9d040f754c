package com.ixmeto.rtd.enabler.types.response;

import app.annotation.Named;

/**
 * A response type holding the result of a Stored Travel Rights (add or deduct value) request.
 */
@Named(name="STRResponse")
public class STRResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
}
