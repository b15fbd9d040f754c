package journey.stations

import g0.t0_2
import u0.x_2

/**
 * Keeps the shared expanded flag in step with focus and fires onFocused only on gaining focus.
 */
internal class StationFocusListener(
    private val onFocused: () -> Unit,
    private val expanded: t0_2<Boolean>,
) : Function1<x_2, Unit> {
    override fun invoke(state: x_2) {
        // Expanded is written on every focus event, so losing focus collapses the field.
        setExpanded(expanded, state.a())
        if (state.a()) {
            onFocused()
        }
    }
}
