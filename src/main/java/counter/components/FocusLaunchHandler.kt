package counter.components

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import u0.x_2
import w.e_2

/**
 * Runs controller.a() in the scope only when state.a() is true; otherwise does nothing.
 */
internal class FocusLaunchHandler(
    private val scope: CoroutineScope,
    private val controller: e_2,
) : (x_2) -> Unit {
    override fun invoke(state: x_2) {
        if (state.a()) {
            scope.launch {
                controller.a()
            }
        }
    }
}
