/*
 * Resource ids for the segmented control's selected fill and ripple colours, and one dimension.
 */
package basetheme

import com.southwesttrains.journeyplanner.R

object BaseColors {
    val selectedFill = R.color.segmented_control_selected_fill
    val rippleColor = R.color.segmented_control_ripple
}

object BaseDimens {
    val spacingLarge = R.dimen.segmented_control_text_size
}
