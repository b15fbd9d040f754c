package app.plan

import kotlinx.coroutines.CoroutineScope

class DelayedEventCoroutine(private val planFragment: PlanFragment) : suspend (CoroutineScope) -> Unit {

    /**
     * Sends ShowDatePicker through the fragment's delayedSend rather than directly.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        planFragment.delayedSend {
            planFragment.planViewModel.sendEvent(PlanEvent.ShowDatePicker)
        }
    }
}
