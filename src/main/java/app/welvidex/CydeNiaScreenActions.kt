/*
 * Bundles the screen's callbacks; each defaults to a no-op, so callers supply only the handlers
 * they need.
 */
package app.welvidex

data class CydeNiaScreenActions(
    val onClaimClicked: (Claim) -> Unit = {},
    val onMakeAnotherClaimClicked: () -> Unit = {},
    val onBackClicked: () -> Unit = {},
    val onCloseErrorDialog: () -> Unit = {},
    val onLinkRequestFailed: () -> Unit = {}
)
