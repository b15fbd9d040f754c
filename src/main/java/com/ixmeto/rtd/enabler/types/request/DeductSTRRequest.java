package com.ixmeto.rtd.enabler.types.request;

/** A request to deduct stored travel rights value from a card. */
public class DeductSTRRequest {
}
