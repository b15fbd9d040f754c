/*
 * Holds the selection screen's callbacks, each defaulting to a no-op so callers only override what
 * they need.
 */
package app.cydevex

data class WelviDexJourneySelectionScreenActions(
    val onSelectedOutward: () -> Unit = {},
    val onSelectedReturn: () -> Unit = {},
    val onBackClicked: () -> Unit = {},
    val onContinueClicked: (isReturn: Boolean) -> Unit = { _ -> },
    val onCloseErrorDialog: () -> Unit = {},
    val onLinkRequestFailed: () -> Unit = {}
)
