package com.ixmeto.rtd.enabler.types.request;

/** A request to delete a product from a card. */
public class DeleteProductRequest {
}
