/*
 * Marks whether a selection covers all, some or none.
 */
package app.refunds.basket;

public enum SelectionScope {
    ALL,
    SOME,
    NONE
}
