/*
 * Style resource ids for button, dialog, label and title. They are set in a static block, so they
 * are not compile-time constants.
 */
package app.res.style;

public final class StyleIds {
    public static final int styleButton;

    public static final int styleDialog;

    public static final int styleLabel;

    public static final int styleTitle;

    static {
        styleButton = 2131886746;
        styleDialog = 2131886545;
        styleLabel = 2131888204;
        styleTitle = 2131887709;
    }
}
