/*
 * Keeps reusable composable lambdas for a widget. Three show a progress indicator, one draws the
 * refresh-button label and one shows a retry button.
 */
package journey.stations

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

object PiddWidgetKt {
  val piddLambda1: @Composable () -> Unit = {
    ProgressIndicator()
  }

  val piddLambda2: @Composable () -> Unit = {
    ProgressIndicator()
  }

  /**
   * Declared on RowScope so it can serve as a button's content. The explicit 14sp fontSize takes
   * precedence over the size in labelLarge, while the rest of that style still applies.
   */
  val refreshButtonLambda: @Composable RowScope.() -> Unit = {
    Text(
      text = stringResource(id = R.string.pidd_refresh_button),
      color = AppTheme.colors.primaryText,
      fontSize = 14.sp,
      style = AppTheme.typography.labelLarge,
    )
  }

  val piddLambda4: @Composable () -> Unit = {
    ProgressIndicator()
  }

  val piddLambda5: @Composable () -> Unit = {
    RetryButton(onRetry = {})
  }
}
