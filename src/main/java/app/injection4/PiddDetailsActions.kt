package app.injection4

/**
 * This is a helper class designed to contain event handlers for Composables in the PiddDetails screen.
 */
data class PiddDetailsActions(
    val onBackPressed: () -> Unit = {},
    val onDonePressed: () -> Unit = {}
)
