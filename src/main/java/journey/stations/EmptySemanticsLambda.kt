/*
 * A single shared, stateless semantics block that leaves the receiver unchanged wherever it is
 * passed.
 */
package journey.stations

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

internal object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    // Sets no semantics properties.
    override fun invoke(receiver: SemanticsPropertyReceiver) {
    }
}
