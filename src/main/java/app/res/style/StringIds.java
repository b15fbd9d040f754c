package app.res.style;

import com.southwesttrains.journeyplanner.R;

/**
 * Strings the list item views fall back to.
 */
public final class StringIds {
    public static final int styleDialog = R.string.list_item_default_label;
}
