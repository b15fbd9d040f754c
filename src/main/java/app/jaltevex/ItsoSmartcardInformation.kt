package app.jaltevex

/**
 * The error field can be set even when a formatted ISRN is present.
 */
data class ItsoSmartcardInformation(
    val formattedISRN: String,
    val isChild: Boolean?,
    val error: SmartcardError?
) {
    override fun toString(): String {
        return "ITSOSmartcardInformation(formattedISRN=$formattedISRN, isChild=$isChild, error=$error)"
    }
}
