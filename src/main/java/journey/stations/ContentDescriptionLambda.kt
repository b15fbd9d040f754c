/*
 * Wraps a fixed message in a semantics block that sets the receiver's content description to that
 * message when invoked.
 */
package journey.stations

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

internal class ContentDescriptionLambda(val msg: String) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        receiver.contentDescription = msg
    }
}
