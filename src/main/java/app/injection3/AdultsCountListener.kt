/*
 * Sends each new adult count to the fragment's view model, looked up at call time, as a
 * ChangeAdultsCount intent.
 */
package app.injection3

internal class AdultsCountListener(
        private val fragment: EditJourneyFragment
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        fragment.editJourneyViewModel
                .handleIntent(EditJourneyIntent.ChangeAdultsCount(count))
    }
}
