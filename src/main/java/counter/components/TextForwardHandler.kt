/*
 * Function object that passes each received string unchanged to onValueChange.
 */
package counter.components

internal class TextForwardHandler(
    private val onValueChange: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        onValueChange(value)
    }
}
