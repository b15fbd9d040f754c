/*
 * A single shared instance of a semantics block that sets no properties.
 */
package journey.stations

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty semantics block
internal object EmptySemantics : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {}
}
