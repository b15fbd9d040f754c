/*
 * Title and subtitle string resource ids, assigned once when the class loads.
 */
package app.res.layout;

public final class StringIds {
    public static final int stringSubtitle;

    public static final int stringTitle;

    static {
        stringSubtitle = 2131165399;
        stringTitle = 2131165398;
    }
}
