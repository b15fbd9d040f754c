package app.plan

import kotlinx.coroutines.CoroutineScope

class DelayedEventCoroutine(private val planFragment: PlanFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Sends ShowDatePicker through the fragment's infiniteActionWithDelay rather than directly.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        planFragment.infiniteActionWithDelay {
            planFragment.planViewModel.handleIntent(PlanEvent.ShowDatePicker)
        }
    }
}
