/*
 * Immutable screen state: journey settings, a find-tickets flag and a promo-editing flag.
 */
package app.injection3

import app.styleable.ViewState

data class EditJourneyScreenState(
    val journeySettings: JourneySettingsState = JourneySettingsState(),
    val canFindTickets: Boolean = false,
    val isEditingPromo: Boolean = false
) : ViewState
