/*
 * Returns the PaymentCardLogo whose value matches exactly, or UNKNOWN.
 */
package payment.cards

internal fun fromValue(value: String) = PaymentCardLogo.values().firstOrNull { it.value == value } ?: PaymentCardLogo.UNKNOWN
