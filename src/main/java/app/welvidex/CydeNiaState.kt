/*
 * Immutable view state: a loading flag, claims, two further flags and an optional error-dialog
 * destination, all defaulting to off or empty.
 */
package app.welvidex

import app.navigation.Destination
import app.styleable.ViewState

data class CydeNiaState(
    val isLoading: Boolean = false,
    val claims: List<Claim> = emptyList(),
    val isReturnOrDoubleSingle: Boolean = false,
    val isMakeAnotherClaimVisible: Boolean = false,
    val errorDialogState: Destination? = null,
) : ViewState
