package styling

import com.southwesttrains.journeyplanner.R

/**
 * Theme attribute of the segmented control's default background colour.
 */
object DelayRepayJourneyIntent {
    val backgroundAttr = R.attr.tagBackground
}

/**
 * Text appearance of the segmented control's buttons.
 */
object SchedulerProvider {
    val textAppearance = R.style.DefaultTextAppearance
}
