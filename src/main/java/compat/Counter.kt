package compat

import com.southwesttrains.journeyplanner.R

/**
 * Theme attribute of the segmented control's text colour.
 */
object Counter {
    val textColorAttr = R.attr.textColor
}
