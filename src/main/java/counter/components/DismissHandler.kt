/*
 * Keyboard action callback that ignores its scope and always reports false to onResult.
 */
package counter.components

import androidx.compose.foundation.text.KeyboardActionScope

internal class DismissHandler(
    private val onResult: (Boolean) -> Unit,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        onResult(false)
    }
}
