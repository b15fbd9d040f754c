/*
 * Outcome of a smartcard read: a success flag and card details, which are null by default.
 */
package app.jaltevex

data class ItsoReadSmartcardResult(
    val isSuccess: Boolean,
    val cardInformation: ItsoSmartcardInformation? = null
) {
    override fun toString(): String {
        return "ITSOReadSmartcardResult(isSuccess=$isSuccess, cardInformation=$cardInformation)"
    }
}
