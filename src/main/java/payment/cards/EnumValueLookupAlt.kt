/*
 * Returns the CardLogo whose value matches exactly, or UNKNOWN.
 */
package payment.cards

internal fun logoFromValue(value: String) = CardLogo.values().firstOrNull { it.value == value } ?: CardLogo.UNKNOWN
