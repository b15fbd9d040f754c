package com.ixmeto.rtd.enabler.types.response;

import app.annotation.Named;

/**
 * A response type holding the result of Load Product request.
 *
 */
@Named(name="LoadProductResponse")
public class LoadProductResponse extends BaseResponse{

	/**
	 * This class adds no fields. It inherits all response data and accessors from BaseResponse.
	 */
	private static final long serialVersionUID = 1L;
}
