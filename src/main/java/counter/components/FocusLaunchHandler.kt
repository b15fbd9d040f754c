package counter.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs controller.bringIntoView() in the scope only when state.isFocused is true; otherwise does nothing.
 */
internal class FocusLaunchHandler(
    private val scope: CoroutineScope,
    private val controller: BringIntoViewRequester,
) : (FocusState) -> Unit {
    override fun invoke(state: FocusState) {
        if (state.isFocused) {
            scope.launch {
                controller.bringIntoView()
            }
        }
    }
}
