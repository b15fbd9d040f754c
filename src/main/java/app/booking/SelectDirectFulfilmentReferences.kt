/*
 * Wraps one optional smartcard fulfilment reference, printed under its snake_case label as a
 * block.
 */
package app.booking

data class SelectDirectFulfilmentReferences(
    val smartcardFulfilmentReference: String?,
) {
    override fun toString(): String = """
    |SelectDirectFulfilmentReferences [
    |  smartcard_fulfilment_reference: $smartcardFulfilmentReference
    |]
    """.trimMargin()
}
