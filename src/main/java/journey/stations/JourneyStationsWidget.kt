/*
 * Renders the journey station entry block: departure and arrival fields with a swap button, then
 * either a via/avoid field or a link to add one. It keeps no station text of its own. Each field
 * shows what JourneyStationsWidgetState holds and passes edits, taps and focus gains to
 * JourneyStationsWidgetActions, so the caller must feed new state back before typed text appears.
 * Focus runs both ways: a field that gains focus reports its JourneyPointType, and a change to
 * state.focus moves focus to the matching field or clears it. Three private wrappers build a
 * JourneyStationInputState for each role and pass it to the shared JourneyStationInput.
 */
package journey.stations

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.southwesttrains.journeyplanner.R

import app.compose.modifiers.clickableRipple
import ui.typography.AppTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JourneyStationsWidget(
    state: JourneyStationsWidgetState,
    modifier: Modifier = Modifier,
    actions: JourneyStationsWidgetActions = JourneyStationsWidgetActions()
) {
    // When the mode is via/avoid entry, the from/to fields and the swap button are left out, and
    // only the via/avoid row can show.
    val showFromToStations = !state.mode.isEnterViaAvoid()
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Each FocusRequester is remembered so the same instance stays attached to its text field
    // across recompositions, which lets the effect below move focus to it.
    val fromStationInputFocus = remember { FocusRequester() }
    val toStationInputFocus = remember { FocusRequester() }
    val viaAvoidStationInputFocus = remember { FocusRequester() }

    // This is saved across recreation and drives only the icon's rotation; it does not record
    // which station is in which field.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // The swap icon turns half a circle each time the stations are swapped
    val angle: Float by animateFloatAsState(
        targetValue = if (isExpanded) 180F else 0F,
        animationSpec = tween(durationMillis = 400)
    )

    // The effect is keyed on state.focus, so it runs again only when the target changes. For
    // example, Next on the departure field reports TO, the caller sets focus to TO, and this
    // effect then requests focus on the arrival field.
    LaunchedEffect(state.focus) {
        when(state.focus) {
            JourneyPointType.FROM -> {
                fromStationInputFocus.requestFocus()
            }

            JourneyPointType.TO -> {
                toStationInputFocus.requestFocus()
            }

            // NONE both clears focus and hides the soft keyboard; if no keyboard controller is
            // available, only focus is cleared.
            JourneyPointType.NONE -> {
                focusManager.clearFocus()
                keyboardController?.hide()
            }

            JourneyPointType.VIA_AVOID -> {
                viaAvoidStationInputFocus.requestFocus()
            }

            // A null focus leaves focus wherever it already is.
            null -> {}
        }
    }

    Column(modifier = modifier) {
        if (showFromToStations) {
            // The swap button is overlaid in a Box at the right edge, centred between the two
            // stacked fields, instead of taking a row of its own.
            Box {
                Column {
                    FromStationInput(state, actions, fromStationInputFocus)
                    ToStationInput(state, actions, toStationInputFocus)
                }
                // Toggling isExpanded only flips the icon's 0/180 degree rotation target. The
                // actual swap happens in onSwapStations.
                IconButton(
                    onClick = {
                        isExpanded = !isExpanded
                        actions.onSwapStations()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                ) {
                    // Rotation is applied before the circular background, so the whole icon and
                    // its background turn together.
                    Icon(
                        painter = painterResource(R.drawable.ic_new_switch),
                        contentDescription = stringResource(R.string.swap_stations_button_content_description),
                        modifier = Modifier
                            .rotate(angle)
                            .background(AppTheme.colors.swapIconBackground, CircleShape),
                        tint = AppTheme.colors.swapIconTint
                    )
                }
            }
        }
        // With a via/avoid station set, the field is shown. Without one, the link appears only in
        // ENTER_FROM_TO mode, and in any other mode nothing is drawn here.
        if (state.isViaAvoidEnabled) {
            if (state.viaAvoid.station != null) {
                ViaAvoidStationInput(state, actions, viaAvoidStationInputFocus)
            } else if (state.mode == StationEntryMode.ENTER_FROM_TO) {
                Text(
                    text = stringResource(R.string.via_avoid_button),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clickable {
                            // This link and a tap on the read-only via/avoid field both call
                            // onViaAvoidButtonClicked.
                            actions.onViaAvoidButtonClicked()
                        },
                    color = AppTheme.colors.linkText,
                    style = AppTheme.typography.link
                )
            }
        }
    }
}

/**
 * A null departure shows as empty text. The placeholder is blanked while focus targets this field,
 * and typing is allowed only in ENTER_FROM_TO mode; in other modes a tap calls
 * onDepartureStationClicked instead.
 */
@Composable
private fun FromStationInput(
    state: JourneyStationsWidgetState,
    actions: JourneyStationsWidgetActions,
    focusRequester: FocusRequester
) {
    val journeyStationInputState = JourneyStationInputState(
        label = stringResource(R.string.journey_station_departure_title),
        station = state.from ?: "",
        placeHolderValue = if (state.focus == JourneyPointType.FROM) "" else stringResource(R.string.journey_station_departure_placeholder),
        isEditStationEnabled = state.mode == StationEntryMode.ENTER_FROM_TO
    )

    // Next does not move focus directly: it reports TO, and focus reaches the arrival field only
    // after the caller updates state.focus.
    JourneyStationInput(
        state = journeyStationInputState,
        focusRequester = focusRequester,
        imeAction = ImeAction.Next,
        keyboardActions = KeyboardActions(
            onNext = {
                actions.onFocusChanged(JourneyPointType.TO)
            }
        ),
        onValueChanged = { value ->
            actions.onDepartureStationChanged(value)
        },
        onClicked = {
            actions.onDepartureStationClicked()
        },
        onFocusChanged = {
            actions.onFocusChanged(JourneyPointType.FROM)
        }
    )
}

/**
 * Mirrors FromStationInput for the arrival station, except that Done reports NONE, which clears
 * focus and hides the keyboard once state.focus is updated.
 */
@Composable
private fun ToStationInput(
    state: JourneyStationsWidgetState,
    actions: JourneyStationsWidgetActions,
    focusRequester: FocusRequester
) {
    // Top padding separates this field from the departure field above it.
    val modifier = Modifier.padding(top = 8.dp)

    val journeyStationInputState = JourneyStationInputState(
        label = stringResource(R.string.journey_station_arrival_title),
        station = state.to ?: "",
        placeHolderValue = if (state.focus == JourneyPointType.TO) "" else stringResource(R.string.journey_station_arrival_placeholder),
        isEditStationEnabled = state.mode == StationEntryMode.ENTER_FROM_TO
    )

    JourneyStationInput(
        state = journeyStationInputState,
        focusRequester = focusRequester,
        modifier = modifier,
        keyboardActions = KeyboardActions(
            onDone = {
                actions.onFocusChanged(JourneyPointType.NONE)
            }
        ),
        onValueChanged = { value ->
            actions.onArrivalStationChanged(value)
        },
        imeAction = ImeAction.Done,
        onClicked = {
            actions.onArrivalStationClicked()
        },
        onFocusChanged = {
            actions.onFocusChanged(JourneyPointType.TO)
        }
    )
}

/**
 * Outside via/avoid entry mode, the field is read-only and shows the via/avoid type's label, and a
 * tap calls onViaAvoidButtonClicked. In entry mode, it is editable, has a placeholder and has no
 * label.
 */
@Composable
private fun ViaAvoidStationInput(
    state: JourneyStationsWidgetState,
    actions: JourneyStationsWidgetActions,
    focusRequester: FocusRequester
) {
    val modifier = Modifier.padding(top = 8.dp)

    val journeyStationInputState = JourneyStationInputState(
        label = if (state.mode != StationEntryMode.ENTER_VIA_AVOID) {
            // The via/avoid type supplies a string resource id, which is resolved here.
            stringResource(state.viaAvoid.type.label)
        }
        else null,
        station = state.viaAvoid.station ?: "",
        placeHolderValue = if (state.mode.isEnterViaAvoid()) {
            // This placeholder is used only in entry mode; in other modes the placeholder is
            // empty.
            stringResource(R.string.journey_search_enter_station_placeholder)
        }
        else "",
        isEditStationEnabled = state.mode.isEnterViaAvoid(),
        showClearIcon = !state.viaAvoid.station.isNullOrEmpty()
    )

    // This is the only caller that supplies onClear, and clearing sends an empty string through
    // the change callback, so the caller sees it as an edit to "".
    JourneyStationInput(
        state = journeyStationInputState,
        focusRequester = focusRequester,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(
            onDone = {
                actions.onFocusChanged(JourneyPointType.NONE)
            }
        ),
        onValueChanged = { value ->
            actions.onViaAvoidStationChanged(value)
        },
        onClear = {
            actions.onViaAvoidStationChanged("")
        },
        onFocusChanged = {
            actions.onFocusChanged(JourneyPointType.VIA_AVOID)
        },
        onClicked = {
            actions.onViaAvoidButtonClicked()
        },
        modifier = modifier
    )
}

/**
 * A controlled field: the text always comes from state.station, and changes go out through
 * onValueChanged. When editing is disabled, the surface becomes clickable and routes taps to
 * onClicked.
 */
@Composable
private fun JourneyStationInput(
    state: JourneyStationInputState,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = FocusRequester(),
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onClear: () -> Unit = {},
    onValueChanged: (String) -> Unit = {},
    onClicked: () -> Unit = {},
    onFocusChanged: () -> Unit = {}
) {
    // Tracks the text field's real Compose focus, which sets the text colour and whether the
    // placeholder shows.
    var isFocused by remember { mutableStateOf(false) }
    val backgroundColor = AppTheme.colors.inputBackground
    // The background is drawn with its own rounded shape, then the clip keeps the ripple from
    // clickableRipple inside the same 4dp corners.
    Surface(
        modifier = modifier
            .background(
                color = backgroundColor,
                shape = RoundedCornerShape(4.dp)
            )
            .defaultMinSize(minHeight = 48.dp)
            .clip(RoundedCornerShape(4.dp))
            // Taps open the station picker only while the field itself can't be edited
            .clickableRipple(
                onClick = onClicked,
                enabled = !state.isEditStationEnabled
            )
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null label leaves out the title, so the text field starts at the row's start
            // padding.
            state.label?.let { title ->
                Text(
                    text = title,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.inputTitle.copy(color = AppTheme.colors.inputTitle)
                )
            }
            // Only a focused field gets a theme text colour; an unfocused field gets
            // Color.Unspecified here.
            val textColor = if (isFocused) AppTheme.colors.inputTextFocused else Color.Unspecified
            BasicTextField(
                value = state.station,
                onValueChange = {
                    if (it != state.station) {
                        // Only text that differs from the current state.station is forwarded, so
                        // an unchanged value never reaches the caller.
                        onValueChanged(it)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // isFocused follows both gaining and losing focus, but the callback fires
                        // only on gaining it. The parent learns that focus left only through a
                        // Done action or another field gaining focus.
                        isFocused = it.isFocused
                        if (it.isFocused) {
                            onFocusChanged()
                        }
                    },
                enabled = state.isEditStationEnabled,
                textStyle = AppTheme.typography.inputText.copy(color = textColor),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Words,
                    keyboardType = KeyboardType.Text,
                    imeAction = imeAction
                ),
                keyboardActions = keyboardActions,
                singleLine = true,
                decorationBox = { innerTextField ->
                    Box {
                        // The placeholder sits beneath the inner text field in the same Box and
                        // shows only when the text is empty and the field is unfocused.
                        if (state.station.isEmpty() && !isFocused) {
                            Text(
                                text = state.placeHolderValue,
                                style = AppTheme.typography.inputText
                            )
                        }
                        // The inner text field must be called here, or no text or cursor is drawn.
                        innerTextField()
                    }
                }
            )
            // The clear button needs both the flag and non-empty text. The via/avoid wrapper
            // derives the flag from a non-empty station, so the two checks agree there.
            if (state.showClearIcon && state.station.isNotEmpty()) {
                IconButton(
                    onClick = onClear,
                    modifier = Modifier.size(16.dp)
                ) {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = null
                    )
                }
                // The trailing spacer keeps the close icon off the field's right edge; without the
                // icon, the text field runs to the edge.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
