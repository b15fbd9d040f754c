package com.ixmeto.rtd.enabler.types.response;

import app.annotation.Named;

/**
 * A response type holding the result of a Delete Product request.
 */
@Named(name="DeleteProductResponse")
public class DeleteProductResponse extends BaseResponse {

	private static final long serialVersionUID = 1L;
}
