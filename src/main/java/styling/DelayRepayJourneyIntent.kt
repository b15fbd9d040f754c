package styling

import com.southwesttrains.journeyplanner.R

/**
 * Theme attribute of the segmented control's default background colour.
 */
object DelayRepayJourneyIntent {
    val backgroundAttr = R.attr.tagBackground
    val textColorAttr = R.attr.textColor
    val iconTintAttr = R.attr.contentActionPrimary
}

/**
 * Text appearance of the segmented control's buttons.
 */
object SchedulerProvider {
    val textAppearance = R.style.DefaultTextAppearance
    val defaultStyle = R.style.DefaultViewStyle
}

/** The service card's default chip icon. */
object DelayRepayJourneyEvent {
    val defaultChipIcon = R.drawable.ic_info_dark
}
