package com.ixmeto.rtd.enabler.types.response;

import app.annotation.Named;

/**
 * A response type holding the result of a Stored Use (add, deduct or activate) request.
 */
@Named(name="StoredUseResponse")
public class StoredUseResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
}
