package com.ixmeto.rtd.enabler;

/**
 * What a status query asks the retail server about: a request or its download, named by the
 * request's id, or the requests or downloads held for a card, named by the card's id.
 */
public enum QueryMode {
    DOWNLOAD_REQUEST,
    REQUEST,
    REQUEST_CM,
    DOWNLOAD_CM
}
