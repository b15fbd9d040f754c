package counter.components

import z.u_2

/**
 * Ignores its argument and always reports false to onResult.
 */
internal class DismissHandler(
    private val onResult: (Boolean) -> Unit,
) : (u_2) -> Unit {
    override fun invoke(scope: u_2) {
        onResult(false)
    }
}
