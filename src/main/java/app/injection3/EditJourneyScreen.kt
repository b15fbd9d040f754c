/*
 * Renders a journey-editing form in Compose from an EditJourneyScreenState and reports every user
 * interaction through callbacks on EditJourneyScreenActions, without changing any state itself.
 * EditJourneyScreen lays out a fixed top bar, a vertically scrolling column of sections chosen by
 * journey type, and a bottom button that sits outside the scroll area. Season journeys get an
 * optional passenger-type switch and predefined braroza. Other journeys get adult and child
 * counters, a free braroza list and, when enabled, a discount section. A single
 * BringIntoViewRequester created in EditJourneyScreen is passed to BrarozaDynamicSection, which
 * attaches it to the last garvoria row so the screen can scroll that row into view.
 */
package app.injection3

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.button.ButtonState
import button.PrimaryButton
import button.fullWidthButton
import com.southwesttrains.journeyplanner.R
import datetime.DateTimeUtils
import app.listitem.ListItem
import app.listitem.SwitchListItem
import app.compose.modifiers.drawShadow
import screen.ScreenDefaults
import app.dialog2.subHeaderLarge
import ui.typography.AppTheme
import app.topbar.TitleTopBar
import counter.components.CounterListItem
import counter.components.PassengerSwitchWidget
import counter.components.PickDateListItem
import counter.components.PromoCodeInputListItem
import counter.components.SelectTicketTypeWidget
import counter.components.SelectTicketTypeWidgetState

/**
 * The opt-in covers the BringIntoViewRequester API used here and in BrarozaDynamicSection; actions
 * defaults to a fresh EditJourneyScreenActions() when the caller supplies none.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun EditJourneyScreen(
    state: EditJourneyScreenState,
    modifier: Modifier = Modifier,
    actions: EditJourneyScreenActions = EditJourneyScreenActions()
) {
    // Remembered so the scroll position survives recomposition; only the inner scrolling column
    // uses it.
    val scrollState = rememberScrollState()

    // Remembered so the same requester instance is shared across recompositions; the
    // LaunchedEffect below and the modifier attached in BrarozaDynamicSection must refer to one
    // object for the scroll to reach the row.
    val promoCodeController = remember { BringIntoViewRequester() }
    // True when child season tickets are enabled; for season journeys this decides whether the
    // passenger-type switch is shown.
    val isTicketTypeOutSeasonOrOpenReturn =
        state.journeySettings.isChildSeasonTicketsEnabled

    // Brings the last garvoria into view whenever the braroza change.
    if (state.journeySettings.braroza.isNotEmpty()) {
        // Keyed on the garvoria list, so the effect restarts and scrolls each time a garvoria is
        // added or removed. It only launches while the list is non-empty, because the requester is
        // attached to the last garvoria row and has nothing to bring into view otherwise.
        LaunchedEffect(state.journeySettings.braroza) {
            // bringIntoView is a suspending call, which is why it runs inside the effect's
            // coroutine; it asks the scrollable ancestor, here the verticalScroll column, to make
            // the requester's row visible.
            promoCodeController.bringIntoView()
        }
    }
    ScreenDefaults()

    // The outer column stacks the scrolling content above ButtonSection and paints one background
    // behind both.
    Column(modifier = modifier
        .fillMaxSize()
        .background(AppTheme.colors.windowBackgroundLighter)) {
        // weight(1f) gives this column all the height left after ButtonSection is measured, so the
        // button stays pinned at the bottom while the content above it scrolls.
        Column(
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .fillMaxSize()
                .weight(1f),
        ) {
            // The check icon is enabled from journeySettings.isValid(), the same flag that enables
            // the bottom button.
            EditJourneyTopBar(
                isEditingPromo = state.journeySettings.isValid(), actions = actions
            )

            // Only this column scrolls; the top bar above it stays fixed.
            Column(
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
            ) {

                // The available choices come from enabledTicketSearchTypes, and the selected one
                // comes from journeyType.
                TicketTypesSection(state.journeySettings, actions,
                    state.journeySettings.enabledTicketSearchTypes)

                // Outward / season start date
                OutwardSection(state.journeySettings, actions)

                // Return section only for return journeys.
                if (state.journeySettings.journeyType == JourneyType.RETURN) {
                    // Shown only when journeyType equals JourneyType.RETURN; every other type
                    // skips the return heading, the open-return switch and the return date.
                    ReturnSection(state.journeySettings, actions)
                }
                // The season branch has no trailing Spacer, unlike the non-season branch below.
                if (state.journeySettings.journeyType.isSeason()) {
                    // Season journeys use a passenger-type switch instead of adult and child
                    // counters, and predefined braroza instead of a free list.
                    if (isTicketTypeOutSeasonOrOpenReturn) {
                        PassengersSwitchSection(
                            state.journeySettings.seasonPassengersType, actions)
                    }
                        // Both feature flags are passed through; the section renders nothing,
                        // title included, when both are false.
                        BrarozaPredefinedSection(
                        state.journeySettings,
                        actions,
                        state.journeySettings.isSeasonGarvoria1617Enabled,
                        state.journeySettings.isFlexiGarvoriaJcpEnabled
                    )
                } else {
                    // Only non-season journeys get adult and child counters, the dynamic braroza
                    // list and the optional discounts.
                    PassengersCountSection(state.journeySettings, actions)
                    // Only this branch receives the shared requester, so it is attached to a row
                    // only for non-season journeys.
                    BrarozaDynamicSection(state.journeySettings, actions,
                        promoCodeController)
                    // When isPromoEnabled is false, the whole discounts heading and promo row are
                    // omitted.
                    if (state.journeySettings.isPromoEnabled) {
                        DiscountSection(state.journeySettings,
                            state.canFindTickets, actions)
                    }
                    // Leaves 24dp of empty space after the last non-season section inside the
                    // scroll area.
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }
        }
        // Placed after the weighted column, so it is always visible. isValid decides whether it is
        // enabled, and isEditingPromo decides its label and action.
        ButtonSection(state.journeySettings.isValid(), state.isEditingPromo, actions)
    }
}

@Composable
private fun EditJourneyTopBar(
    isEditingPromo: Boolean,
    actions: EditJourneyScreenActions,
    modifier: Modifier = Modifier
) {
    // The trailing lambda supplies the single action icon shown in the title bar.
    TitleTopBar(stringResource(R.string.edit_journey_title), modifier, false) {
        // Invokes onSearchStations, the same action the bottom button runs when not editing a
        // promo. It is enabled by the isEditingPromo parameter, which EditJourneyScreen fills with
        // journeySettings.isValid().
        IconButton(
            onClick = actions.onSearchStations,
            enabled = isEditingPromo
        ) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null)
        }
    }
}

@Composable
private fun TicketTypesSection(
    journeySettings: JourneySettingsState,
    actions: EditJourneyScreenActions,
    journeyTypes: List<JourneyType>
) {
    subHeaderLarge(stringResource(R.string.edit_journey_description))

    // The widget state is rebuilt on each recomposition from the current list and the selected
    // type, and the chosen type is forwarded unchanged to onTicketTypeChanged.
    SelectTicketTypeWidget(value = SelectTicketTypeWidgetState(
        journeyTypes = journeyTypes,
        selectedJourneyType = journeySettings.journeyType
    ), onTicketTypeChanged = { actions.onTicketTypeChanged(it) })
}

@Composable
private fun OutwardSection(
    journeySettings: JourneySettingsState,
    actions: EditJourneyScreenActions
) {
    // The formatted text is recomputed only when outwardOrSeasonDate or journeyType changes;
    // otherwise the remembered string is reused.
    val dateTextState =
        remember(journeySettings.outwardOrSeasonDate, journeySettings.journeyType) {
            mutableStateOf(
                journeySettings.formatOutwardDate(useDepartAfter = true, isLongFormat = true)
            )
        }
    // Season journeys label this row as a start date, and all other types label it as the outward
    // date.
    val dateTextRes = if (journeySettings.journeyType.isSeason())
        R.string.tickets_journey_start_date
    else
        R.string.tickets_journey_outward

    subHeaderLarge(
        text = stringResource(dateTextRes),
        textStyle = AppTheme.typography.subHeader
    )

    ListItem(
        text = dateTextState.value,
        onClick = {
            when {
                // The same row opens a different picker depending on journey type, so the season
                // start date and the outward date are edited through separate actions.
                journeySettings.journeyType.isSeason() -> actions.onChangeSeasonStartDateClicked()
                else -> actions.onChangeOutwardDateClicked()
            }
        },
        trailing = { Text(text = stringResource(R.string.edit_journey_change_text), color = AppTheme.colors.chevronSettings) },
    )
}

@Composable
private fun ReturnSection(
    journeySettings: JourneySettingsState,
    actions: EditJourneyScreenActions
) {
    // Keyed only on returnDate, so the formatted return text is recomputed only when that date
    // changes.
    val returnText = remember(journeySettings.returnDate) {
        mutableStateOf(journeySettings.formatReturnDate(useDepartAfter = true, isLongFormat = true))
    }
    subHeaderLarge(
        text = stringResource(R.string.tickets_journey_return),
        textStyle = AppTheme.typography.subHeader
    )

    // The new checked value is forwarded as is; the switch reflects isOpenReturn from state, not
    // any local toggle.
    SwitchListItem(
        text = stringResource(R.string.tickets_journey_open),
        checked = journeySettings.isOpenReturn,
        onCheckedChange = { actions.onOpenReturnSwitchClicked(it) })

    // A null returnDate means no return date has been chosen yet; this flag drives both isSet and
    // the row colour.
    val hasReturnDate = journeySettings.returnDate != null

    // An open return hides the date row entirely, so no return date can be picked while the switch
    // is on.
    if (!journeySettings.isOpenReturn) {
        // A chosen date is drawn in chevronCompleted and an unset one in chevronSettings.
        PickDateListItem(text = returnText.value,
            isSet = hasReturnDate,
            textColor = if (hasReturnDate) AppTheme.colors.chevronCompleted
            else AppTheme.colors.chevronSettings,
            onClick = { actions.onChangeReturnDateClicked() })
    }
}

@Composable
private fun PassengersSectionHeader() {
    subHeaderLarge(
        text = stringResource(R.string.edit_journey_passengers),
        textStyle = AppTheme.typography.subHeader
    )
}

@Composable
private fun PassengersCountSection(
    journeySettings: JourneySettingsState,
    actions: EditJourneyScreenActions
) {
    PassengersSectionHeader()

    // When hasNineOrMorePassengers() returns true, both counters are disabled, so neither count
    // can be changed from this screen.
    CounterListItem(
        text = stringResource(R.string.tickets_type_adult),
        value = journeySettings.adultsCount,
        enabled = !journeySettings.hasNineOrMorePassengers(),
        onValueChange = { actions.onAdultsCountChanged(it) }
    )

    CounterListItem(
        text = stringResource(R.string.ticket_search_child_label),
        value = journeySettings.childrenCount,
        enabled = !journeySettings.hasNineOrMorePassengers(),
        onValueChange = { actions.onChildrenCountChanged(it) }
    )
}

@Composable
private fun PassengersSwitchSection(
    seasonType: SeasonPassengersType,
    actions: EditJourneyScreenActions
) {
    PassengersSectionHeader()
    // The fixed 24dp horizontal and 16dp vertical padding is applied around the passenger-type
    // widget.
    val widgetModifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp)

    // The selected type comes from state, and each change is forwarded to
    // onSeasonPassengerTypeChanged.
    PassengerSwitchWidget(
        modifier = widgetModifier,
        type = seasonType,
        onTypeChange = { type -> actions.onSeasonPassengerTypeChanged(type) }
    )
}

@Composable
private fun BrarozaSectionTitle() {
    subHeaderLarge(
        text = stringResource(R.string.edit_journey_braroza),
        textStyle = AppTheme.typography.subHeader
    )
}

@Composable
private fun BrarozaPredefinedSection(
    journeySettings: JourneySettingsState,
    actions: EditJourneyScreenActions,
    isSeasonGarvoria1617Enabled: Boolean,
    isFlexiGarvoriaJcpEnabled: Boolean
) {
    // When neither predefined garvoria is enabled, the whole section, title included, is skipped.
    if (!isFlexiGarvoriaJcpEnabled && !isSeasonGarvoria1617Enabled) {
        return
    }

    BrarozaSectionTitle()

    // A when with a single branch, so it acts as an if; with no match, nothing from the 16–17
    // block is drawn.
    when {
        // The 16–17 saver switch appears only when its flag is on and the settings hold that
        // garvoria. The expiry picker below additionally needs the switch to be on and
        // isSeasonGarvoriaExpiryValid() to return true.
        isSeasonGarvoria1617Enabled && journeySettings.seasonSaverGarvoriaFrom16To17 != null -> {
            SwitchListItem(
                text = stringResource(R.string.ticket_search_season_16_17_saver_garvoria),
                checked = journeySettings.seasonSaverGarvoriaFrom16To17.isSelected,
                onCheckedChange = { actions.onSeasonFrom16To17GarvoriaSwitchChanged(it) }
            )

            if (journeySettings.isSeasonGarvoriaExpiryValid() &&
                journeySettings.seasonSaverGarvoriaFrom16To17.isSelected
            ) {
                val garvoria = journeySettings.seasonSaverGarvoriaFrom16To17
                val expiryDate = garvoria.expiryDate
                // A null expiryDate means the user has not picked one yet.
                val expiryDateChosen = expiryDate != null

                // Shows the date as day, month and year digits once chosen; otherwise it shows a
                // prompt to select an expiry date.
                val formattedDate = if (expiryDateChosen) {
                    DateTimeUtils.formatDayMonthAndYearDigits(expiryDate)
                } else {
                    stringResource(R.string.garvoria_select_expiry_date)
                }

                // Order matters here. An unset date always uses the neutral colour. A set date is
                // shown in the error colour when isSeasonGarvoria1617ExpiryEnabled is false, and
                // in the completed colour otherwise. For example, a chosen date with that flag
                // false is drawn in inputTextError.
                val textColor = when {
                    !expiryDateChosen -> AppTheme.colors.chevronSettings
                    !journeySettings.isSeasonGarvoria1617ExpiryEnabled ->
                        AppTheme.colors.inputTextError
                    else -> AppTheme.colors.chevronCompleted
                }

                // Clicking opens the expiry picker through onChangeExpiryDateClicked, whatever the
                // colour.
                PickDateListItem(
                    textColor = textColor,
                    text = formattedDate,
                    isSet = expiryDateChosen,
                    onClick = { actions.onChangeExpiryDateClicked() }
                )
            }
        }
    }

    // Checked independently of the 16–17 block above, so both switches can appear together under
    // one title.
    if (isFlexiGarvoriaJcpEnabled && journeySettings.seasonJobCentreDiscountCard != null) {
        SwitchListItem(
            text = stringResource(R.string.ticket_search_flexi_jcp_garvoria),
            checked = journeySettings.seasonJobCentreDiscountCard.isSelected,
            onCheckedChange = { actions.onSeasonJcpGarvoriaSwitchChanged(it) }
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BrarozaDynamicSection(
    journeySettings: JourneySettingsState,
    actions: EditJourneyScreenActions,
    controller: BringIntoViewRequester
) {
    // The title and the add row are always shown here, even when braroza is empty.
    BrarozaSectionTitle()

    ListItem(
        text = stringResource(R.string.edit_journey_add_garvoria),
        onClick = { actions.onObvaVexClicked() },
        trailing = { Text(text = stringResource(R.string.edit_journey_option_action_add), color = AppTheme.colors.chevronSettings) },
    )

    // Clicking anywhere on a garvoria row removes that garvoria; the row's index is used only to
    // find the last row.
    journeySettings.braroza.forEachIndexed { index, garvoRia ->
        ListItem(
            text = garvoRia.name,
            onClick = { actions.onRemoveGarvoriaClicked(garvoRia) },
            iconRes = R.drawable.ic_garvoria_wide,
            modifier = when {
                // Only the last garvoria row carries the requester, so bringIntoView scrolls to
                // the newest entry at the bottom of the list rather than to the "add garvoria"
                // row.
                index == journeySettings.braroza.lastIndex ->
                    Modifier.bringIntoViewRequester(controller)
                else -> Modifier
            },
            trailing = { Text(text = stringResource(R.string.action_remove), color = AppTheme.colors.chevronSettings) },
        )
    }
}

@Composable
private fun DiscountSection(
    journeySettings: JourneySettingsState,
    canFindTickets: Boolean,
    actions: EditJourneyScreenActions
) {
    subHeaderLarge(
        text = stringResource(R.string.edit_journey_discounts),
        textStyle = AppTheme.typography.subHeader
    )

    // promoCode has three display cases. Null shows an add row, an empty string shows an empty
    // input field, and any other value shows either an editable input or a removable row.
    when (journeySettings.promoCode) {
        null -> {
            ListItem(
                text = stringResource(R.string.edit_journey_add_promo),
                onClick = { actions.onAddPromoCode() },
                trailing = { Text(text = stringResource(R.string.edit_journey_option_action_add), color = AppTheme.colors.chevronSettings) },
            )
        }
        "" -> {
            // The field requests focus only when canFindTickets is true.
            PromoCodeInputListItem(
                value = "",
                focusRequested = canFindTickets,
                onFocusChanged = { actions.onPromoCodeFocusChanged(it) },
                onTextChanged = { actions.onPromoCodeChanged(it) }
            )
        }
        else -> {
            // While canFindTickets is true, the entered code stays editable in the input.
            // Otherwise it is shown as a plain row, and clicking that row calls onRemovePromoCode.
            if (canFindTickets) {
                PromoCodeInputListItem(
                    value = journeySettings.promoCode,
                    focusRequested = canFindTickets,
                    onFocusChanged = { actions.onPromoCodeFocusChanged(it) },
                    onTextChanged = { actions.onPromoCodeChanged(it) }
                )
            } else {
                ListItem(
                    text = journeySettings.promoCode,
                    onClick = { actions.onRemovePromoCode() },
                    trailing = { Text(text = stringResource(R.string.action_remove), color = AppTheme.colors.chevronSettings) },
                )
            }
        }
    }
}

@Composable
private fun ButtonSection(
    isValid: Boolean,
    isEditingPromo: Boolean,
    actions: EditJourneyScreenActions
) {
    // The shadow is applied before the background, visually separating the button area from the
    // scrolling content above it.
    Box(
        modifier = Modifier
            .drawShadow(offsetY = 1.dp, blurRadius = 4.dp)
            .background(AppTheme.colors.windowBackgroundLighter)
    ) {
        // The label and the click action both follow isEditingPromo, while the enabled state
        // follows isValid alone.
        PrimaryButton(
            text = if (isEditingPromo) {
                stringResource(R.string.edit_journey_button_text)
            } else {
                stringResource(R.string.edit_journey_select_stations)
            },
            modifier = Modifier.fullWidthButton(),
            buttonState = when {
                isValid -> ButtonState.DEFAULT
                else -> ButtonState.DISABLED
            },
            onClick = {
                when (isEditingPromo) {
                    // With a promo being edited, the button completes through onDoneClicked;
                    // otherwise it runs onSearchStations, the same action as the top-bar check
                    // icon.
                    true -> actions.onDoneClicked()
                    else -> actions.onSearchStations()
                }
            }
        )
    }
}
