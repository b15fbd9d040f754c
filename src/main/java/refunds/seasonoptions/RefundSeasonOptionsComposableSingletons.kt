package refunds.seasonoptions

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import gallania.dividers.DividerBottomPage

/**
 * One shared lambda instance, so the list item is not rebuilt as a new lambda on each
 * recomposition.
 */
internal object RefundSeasonOptionsComposableSingletons {
  // Item content placing the bottom page divider in the season options list
  val seasonOptionsItemLambda: @Composable LazyItemScope.() -> Unit = {
    DividerBottomPage()
  }
}
