package app.res.style;

import com.southwesttrains.journeyplanner.R;

/**
 * Drawables shown at the end of a list item.
 */
public final class WelviDexJourneyEvent {
    public static final int chevronDrawable = R.drawable.ic_chevron_right_24;
    public static final int externalLinkDrawable = R.drawable.ic_external_link;
}
