package journey.stations

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// Shared state factory lambda: returns mutableStateOf(false)
internal object FalseStateFactory : () -> MutableState<Boolean> {
  /**
   * Each call creates a new state starting at false, so holders never share one state object.
   */
  override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
