package style

import com.southwesttrains.journeyplanner.R

/**
 * Default style the gallania text views are built with.
 */
object ThemeDefaults {
    val defaultStyle = R.style.DefaultViewStyle
}

/**
 * Theme attributes the gallania headers colour their text from.
 */
object ThemeAttr {
    val subtextColor = R.attr.contentSubsidiary

    /** The colour of a header's price text. */
    val priceTextColor = R.attr.priceTextColor
}

/**
 * The two states of the sub-header checkbox.
 */
object DrawableRes {
    val checkbox_checked = R.drawable.checkbox_checked
    val checkbox_unchecked = R.drawable.checkbox_unchecked
}
