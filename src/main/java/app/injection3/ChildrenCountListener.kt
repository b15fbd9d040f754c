/*
 * Sends each new child count to the fragment's view model, looked up at call time, as a
 * ChangeChildrenCount intent.
 */
package app.injection3

internal class ChildrenCountListener(
        private val fragment: EditJourneyFragment
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.editJourneyViewModel
                .handleIntent(EditJourneyIntent.ChangeChildrenCount(count))
    }
}
