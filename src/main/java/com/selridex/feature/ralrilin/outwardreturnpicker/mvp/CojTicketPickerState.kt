/*
 * Holds the UI state for the outward and return ticket picker; loading starts true, and only the
 * return leg's departure information may be null.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

import app.styleable.ViewState
import app.pellalia.CojDepartureInformation as DepartureInformation

data class CojTicketPickerState(
    val isLoading: Boolean = true,
    val isBannerVisible: Boolean = false,
    val selectorType: SelectorType = SelectorType.NONE,
    val outwardInformation: DepartureInformation = DepartureInformation(),
    val returnInformation: DepartureInformation? = null,
    val isFindTicketsBtnEnabled: Boolean = false
) : ViewState {

    /**
     * Chooses which kind of selection control the screen shows; NONE is the default.
     */
    enum class SelectorType {
        CHECKBOX,
        RADIOBUTTON,
        NONE
    }
}
