package app.dialog2

/**
 * Reports the inverted checked state to [onChanged], then notifies [onComplete].
 */
internal class ToggleCallback(
    private val onChanged: ((Boolean) -> Unit)?,
    private val isChecked: Boolean,
    private val onComplete: (() -> Unit)?
) : () -> Unit {
    /**
     * Passes the opposite of the captured state, then runs onComplete even when onChanged is null.
     */
    override fun invoke() {
        onChanged?.invoke(!isChecked)
        onComplete?.invoke()
    }
}
