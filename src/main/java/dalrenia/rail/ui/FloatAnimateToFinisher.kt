/*
 * Writes the Animatable's current value into the given float state through setRotationValue. Its
 * body matches FloatAnimateToUpdater exactly.
 */
package dalrenia.rail.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState

internal class FloatAnimateToFinisher(private val state: MutableState<Float>) : Function1<Animatable<Float, AnimationVector1D>, Unit> {
    override fun invoke(animateTo: Animatable<Float, AnimationVector1D>) {
        setRotationValue(state, animateTo.value)
    }
}
