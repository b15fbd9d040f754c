package app.helpers

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import ui.typography.AppTheme

/**
 * The view of a fragment whose screen is a composable: the composable in the app's theme, disposed
 * with the fragment's view.
 */
fun Fragment.createComposeView(composable: @Composable () -> Unit): View =
    ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { AppTheme { composable() } }
    }
