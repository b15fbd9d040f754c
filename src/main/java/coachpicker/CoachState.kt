package coachpicker

import com.selridex.app.provider.model.FareClassType

/**
 * One row of the coach picker as CalreNiaPresenter builds it: the coach, the image for its state
 * (available, selected, unavailable), its label's colour and the class/quiet overlays at top and
 * bottom (drawable and colour resource ids; null for none).
 */
data class CoachState(
    val coachCode: String?,
    val coachImage: Int?,
    val shortDescription: String?,
    val overlayTextColour: Int?,
    val overlayImageTop: Int?,
    val overlayImageBottom: Int?,
    val fareClass: FareClassType?
)
