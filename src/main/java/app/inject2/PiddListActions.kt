/*
 * Groups the three screen callbacks; each defaults to doing nothing.
 */
package app.inject2

data class PiddListActions(
    val onDoneClicked: () -> Unit = {},
    val onIncidentClicked: (String) -> Unit = {},
    val onRefreshPidd: () -> Unit = {}
)
