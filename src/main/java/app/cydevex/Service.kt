package app.cydevex

/**
 * A selectable service shown by its label and arrival location.
 */
data class Service(
    val label: String,
    val arrivalLocation: String,
    val isSelected: Boolean = false
)
