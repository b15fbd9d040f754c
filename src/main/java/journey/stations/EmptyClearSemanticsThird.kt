/*
 * Empty semantics block; with clearAndSetSemantics the node keeps no semantics from its children.
 */
package journey.stations

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

// Empty clearAndSetSemantics block
internal object EmptyClearSemanticsThird : (SemanticsPropertyReceiver) -> Unit {
  override fun invoke(semantics: SemanticsPropertyReceiver) {}
}
