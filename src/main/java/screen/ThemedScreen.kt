package screen

import androidx.compose.runtime.Composable
import ui.typography.AppTheme

/** A whole Compose screen in the app's theme. */
@Composable
fun ThemedScreen(content: @Composable () -> Unit) {
    AppTheme(content = content)
}
