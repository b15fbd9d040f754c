package com.ixmeto.rtd.enabler.types.request;

/** A request to deduct stored uses from a card. */
public class DeductStoredUseRequest {
}
