/*
 * Reports a screen view to the AnalyticsTracker for each ScreenView state, with one fixed screen
 * name for the error state and another for the content state.
 */
package app.analytics.picker

import app.analytics6.AnalyticsTracker
import app.analytics.event.ScreenViewEvent

class AnalyticsPickerTracker(private val analytics: AnalyticsTracker) : ScreenView {

    override fun showError() {
        analytics.trackScreen(ScreenViewEvent.builder().setScreenName("coj_reason_picker").build())
    }

    override fun showContent() {
        analytics.trackScreen(ScreenViewEvent.builder().setScreenName("coj_outward_return_picker").build())
    }
}
