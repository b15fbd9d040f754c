package app.inject2

/**
 * Every callback defaults to a no-op, so previews and tests can build the screen without wiring.
 */
class PiddListActions(
    val onDoneClicked: () -> Unit = {},
    val onIncidentClicked: (incidentId: String) -> Unit = {},
    val onRefreshPidd: () -> Unit = {}
)
