/*
 * Holds single-delivery live events that a screen observes: navigation carrying a read result,
 * loading and dialog-visibility flags, and a sealed set of outcome events.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.jaltevex.ItsoReadSmartcardResult
import app.selvodor.view.SingleLiveEvent

class ScreenViewModel : ViewModel() {
    val navigation = SingleLiveEvent<ItsoReadSmartcardResult>()
    val loading = SingleLiveEvent<Boolean>()
    sealed class ScreenEvent {
        object Confirmed : ScreenEvent()
        object Cancelled : ScreenEvent()
        // Failure is the only outcome that carries data, an optional message; the others are
        // singletons.
        class Failure(val message: String?) : ScreenEvent()
        object Dismissed : ScreenEvent()
    }

    val events = SingleLiveEvent<ScreenEvent>()
    val dialogVisible = SingleLiveEvent<Boolean>()
}
