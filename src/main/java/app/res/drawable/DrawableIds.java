/*
 * Holds one drawable resource id, set once when the class loads.
 */
package app.res.drawable;

public final class DrawableIds {
    public static final int drawableIcon;

    static {
        drawableIcon = 2130969762;
    }
}
