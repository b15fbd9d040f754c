/*
 * Keeps expanded equal to current focus, so losing focus clears it; onFocused fires only on
 * gaining focus, never on loss.
 */
package journey.stations

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class StationFocusListener(
    private val onFocused: () -> Unit,
    private val expanded: MutableState<Boolean>,
) : Function1<FocusState, Unit> {
    override fun invoke(state: FocusState) {
        expanded.value = state.isFocused
        if (state.isFocused) {
            onFocused()
        }
    }
}
