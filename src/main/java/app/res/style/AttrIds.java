package app.res.style;

import com.southwesttrains.journeyplanner.R;

/**
 * Theme attributes (holding colour resources) that tint the list item views.
 */
public final class AttrIds {
    public static final int iconTintAttr = R.attr.contentSubsidiary;
    public static final int radioTintAttr = R.attr.colorAccent;
    public static final int labelColorAttr = R.attr.textColor;
    public static final int actionLabelColorAttr = R.attr.contentActionPrimary;
}
