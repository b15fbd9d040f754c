package com.ixmeto.rtd.enabler;

/** The kinds of card the SDK's requests are made for. */
public enum CardType {
    ITSO,
    CMD
}
