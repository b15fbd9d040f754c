/*
 * Bundles every user-event callback of the edit-journey screen into one immutable value; each
 * defaults to an empty lambda, so callers pass only the handlers they need.
 */
package app.injection3

import com.selridex.app.model.braroza.Garvoria

/**
 * Equality and hashing of this data class compare the lambdas by reference, so two instances built
 * with fresh lambdas are never equal.
 */
data class EditJourneyScreenActions(
    val onDoneClicked: () -> Unit = {},
    val onSearchStations: () -> Unit = {},

    val onTicketTypeChanged: (JourneyType) -> Unit = {},
    val onOpenReturnSwitchClicked: (Boolean) -> Unit = {},
    val onChangeOutwardDateClicked: () -> Unit = {},
    val onChangeSeasonStartDateClicked: () -> Unit = {},
    val onChangeReturnDateClicked: () -> Unit = {},
    val onAdultsCountChanged: (Int) -> Unit = {},
    val onChildrenCountChanged: (Int) -> Unit = {},
    val onSeasonPassengerTypeChanged: (SeasonPassengersType) -> Unit = {},
    val onObvaVexClicked: () -> Unit = {},
    val onRemoveGarvoriaClicked: (Garvoria) -> Unit = {},
    val onSeasonFrom16To17GarvoriaSwitchChanged: (Boolean) -> Unit = {},
    val onSeasonJcpGarvoriaSwitchChanged: (Boolean) -> Unit = {},
    val onChangeExpiryDateClicked: () -> Unit = {},

    val onAddPromoCode: () -> Unit = {},
    val onPromoCodeChanged: (String) -> Unit = {},
    val onPromoCodeFocusChanged: (Boolean) -> Unit = {},
    val onRemovePromoCode: () -> Unit = {}
)
