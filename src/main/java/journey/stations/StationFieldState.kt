/*
 * Singleton factory; every call creates a fresh Compose MutableState<Boolean> starting at false.
 */
package journey.stations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object StationFieldState : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
