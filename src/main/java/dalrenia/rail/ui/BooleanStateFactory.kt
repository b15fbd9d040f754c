/*
 * Function object that returns a new Compose MutableState<Boolean> set to false on every call.
 */
package dalrenia.rail.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object BooleanStateFactory : Function0<MutableState<Boolean>> {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
