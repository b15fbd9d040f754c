/*
 * Draws the picker screen body as a callable composable. While the state reports loading it shows
 * only the loading branch; otherwise a lazy column lists an optional banner, the title, one
 * section per travel direction and a find-tickets button. All user input leaves through the
 * constructor callbacks, and what shows depends on the given state and the cojEnabled flag.
 */
package com.selridex.feature.ralrilin.outwardreturnpicker.mvp

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.button.ButtonState
import button.PrimaryButton
import button.fullWidthButton
import androidx.compose.animation.AnimatedVisibility
import com.southwesttrains.journeyplanner.R
import gallania.dividers.DividerLarge
import app.pellalia.JourneyDirection

/**
 * Implements a composable function type, so an instance can be passed wherever content taking
 * PaddingValues is expected.
 */
class SelvoDorContent(
    private val state: CojTicketPickerState,
    private val onSelectionToggled: (JourneyDirection, Boolean) -> Unit,
    // Compose change flags of the calling composable
    changed: Int,
    private val cojEnabled: Boolean,
    private val onDisabledClick: () -> Unit,
    private val onDateTimeClick: (JourneyDirection) -> Unit,
    private val onFindTicketsClick: () -> Unit
) : @Composable (PaddingValues) -> Unit {

    @Composable
    override operator fun invoke(paddingValues: PaddingValues) {
        // While loading, nothing else is drawn, so the banner, sections and button appear only
        // once loading ends.
        if (state.isLoading) {
            DrawProgressIndicator()
        } else {
            val scroll = rememberScrollState()
            // The column fills the available space and also gets a vertical scrollable tied to a
            // scroll state remembered across recompositions.
            val modifier = Modifier.fillMaxWidth().fillMaxHeight().scrollable(scroll, Orientation.Vertical)
            // The arrangement is created once and reused on recomposition.
            val vertical = remember { SelvoDorContentArrangement() }
            val data = state

            LazyColumn(modifier = modifier, verticalArrangement = vertical) {
                item {
                    if (data.isBannerVisible) {
                        DrawBanner()
                    }
                }

                item {
                    DrawTitle(data)
                }

                // COJ TICKETS COJ TICKETS COJ TICKETS COJ TICKETS COJ TICKETS COJ TICKETS
                // Outward section, plus a return section when the ticket has one
                items(if (state.returnInformation == null) 1 else 2) { index ->
                    if(index > 0) { DividerLarge() }
                    // Index 0 is always the outward direction; index 1 exists only when return
                    // information is present and is the only row preceded by a large divider.
                    val travelInformation = when(index){
                        0 -> state.outwardInformation
                        else -> state.returnInformation
                    }

                    // A null outward entry leaves its row empty rather than failing.
                    travelInformation?.let {
                        DrawDirectionSection(
                            state = data,
                            departureInformation = travelInformation,
                            onCheckBoxClicked = onSelectionToggled,
                        )

                        // An enabled direction shows its date and time controls, animated in and
                        // out as its selection changes; a disabled one shows a message instead,
                        // whatever its selection.
                        if(travelInformation.isEnabled) {
                            AnimatedVisibility(travelInformation.isSelected) {
                                DrawDateAndTime(
                                    state = state,
                                    departureInformation = travelInformation,
                                    onSelectDateTimeClicked = onDateTimeClick,
                                )
                            }
                        }else{
                            // cojEnabled decides whether the message is drawn as a caption, and
                            // taps go to onDisabledClick.
                            DrawCojDisabledMessage(
                                departureInformation = travelInformation,
                                isCaption = cojEnabled,
                                onClick = onDisabledClick,
                            )
                        }
                    }
                }

                // FIND MORE TICKETS FIND MORE TICKETS FIND MORE TICKETS FIND MORE TICKETS
                item {
                    val btnLabel = stringResource(R.string.change_of_journey_find_tickets_label)
                    // The button stays visible but disabled until the state allows a ticket
                    // search; its label is uppercased before display.
                    val btnState = if (state.isFindTicketsBtnEnabled) ButtonState.DEFAULT else ButtonState.DISABLED
                    PrimaryButton(
                        text = btnLabel.uppercase(),
                        modifier = Modifier.fullWidthButton(),
                        buttonState = btnState,
                        onClick = onFindTicketsClick,
                    )
                }
            }

        }
    }

}
