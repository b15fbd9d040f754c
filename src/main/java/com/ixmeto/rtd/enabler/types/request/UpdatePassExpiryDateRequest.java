package com.ixmeto.rtd.enabler.types.request;

/** A request to update the expiry date of a pass on a card. */
public class UpdatePassExpiryDateRequest {
}
