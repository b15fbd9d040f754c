/*
 * Part of the stand-in for the ITSO enabler SDK (its core is not in the tree; the tree's SDK files
 * name this type but do not hold it): the kinds of card the SDK's requests are made for.
 */
package com.ixmeto.rtd.enabler;

/** The kinds of card the SDK's requests are made for. */
public enum CardType {
    ITSO,
    CMD
}
