package res

import com.southwesttrains.journeyplanner.R

/** The default style of the logo-with-text view. */
object StyleResources {
    val logoWithTextViewStyle = R.style.DefaultViewStyle
}
