package journey.stations

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.southwesttrains.journeyplanner.R
import ui.typography.AppTheme

/**
 * The service-status widget's loading spinner, as the lambdas in [PiddWidgetKt] show it while
 * the status loads.
 */
@Composable
fun ProgressIndicator() {
    CircularProgressIndicator(color = AppTheme.colors.progress)
}

/**
 * The service-status widget's retry button: a text button that calls [onRetry] when tapped.
 */
@Composable
fun RetryButton(onRetry: () -> Unit) {
    TextButton(onClick = onRetry) {
        Text(text = stringResource(id = R.string.pidd_retry_button), color = AppTheme.colors.link)
    }
}
