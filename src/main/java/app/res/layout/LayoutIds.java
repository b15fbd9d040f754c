/*
 * Layout resource ids for footer, header and row, assigned in the static block when the class
 * loads.
 */
package app.res.layout;

public final class LayoutIds {
    public static final int layoutFooter;

    public static final int layoutHeader;

    public static final int layoutRow;

    static {
        layoutFooter = 2130969366;
        layoutHeader = 2130968635;
        layoutRow = 2130969665;
    }
}
