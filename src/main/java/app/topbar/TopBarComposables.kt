package app.topbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty content slots used by the top bar.
object TopBarComposables {

    // The body emits no content.
    @JvmField
    val lambda1: @Composable RowScope.() -> Unit = {}

    @JvmField
    val lambda2: @Composable RowScope.() -> Unit = {}
}
