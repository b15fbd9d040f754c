/*
 * Asks the fragment to show its return date picker each time it is invoked.
 */
package app.injection3

internal class ReturnTimePickerAction(
        private val fragment: EditJourneyFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showReturnDatePicker()
    }
}
