/*
 * Asks the fragment to show its departure date picker each time it is invoked.
 */
package app.injection3

internal class OutwardTimePickerAction(
        private val fragment: EditJourneyFragment
) : () -> Unit {
    override fun invoke() {
        fragment.showDepartureDatePicker()
    }
}
