/*
 * Card details from a read: the formatted ISRN, a nullable child flag and an optional error.
 */
package app.jaltevex

data class ItsoSmartcardInformation(
    val formattedIsrn: String,
    val isChild: Boolean?,
    val error: SmartcardError?
) {
    override fun toString(): String {
        return "ITSOSmartcardInformation(formattedISRN=$formattedIsrn, isChild=$isChild, error=$error)"
    }
}
