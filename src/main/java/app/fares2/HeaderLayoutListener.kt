/*
 * Runs once, after the station header first lays out with a non-zero size. If the default
 * destination layout fills the header's inner width, it hides the arrow and destination text and
 * shows the fallback destination layout instead.
 */
package app.fares2

import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isVisible

internal class HeaderLayoutListener(
    private val headerLayout: View,
    private val fragment: FareSelectionFragment
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        if (headerLayout.measuredWidth > 0 && headerLayout.measuredHeight > 0) {

            headerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            val totalWidth = (headerLayout as LinearLayout).width
            val padding = headerLayout.paddingLeft
            val startStationWidth = fragment.binding.serviceHeaderStations.defaultDestinationLayout.width

            // Assumes equal left and right padding. For example, a width of 400 with padding 16
            // switches layouts when the destination layout is exactly 368 wide.
            if (startStationWidth == totalWidth - (padding * 2)) {
                fragment.binding.serviceHeaderStations.buyArrow.isVisible = false
                fragment.binding.serviceHeaderStations.destinationText.isVisible = false
                fragment.binding.serviceHeaderStations.hiddenDestinationLayout.isVisible = true
                fragment.binding.rootContainer.invalidate()
            }
        }
    }
}
