package app.cydevex

import app.navigation.Destination
import app.styleable.UiState

/**
 * UiState for Delay Repay Journey Selection presentation.
 */
data class WelviDexJourneySelectionState(
    val outwardJourney: Service? = null,
    val returnJourney: Service? = null,
    val isContinueEnabled: Boolean = false,
    val isLoading: Boolean = false,
    val errorDialogState: Destination? = null,
    val passengersCount: Int = 0
): UiState
