package payment.cards

/**
 * Unmatched strings map to UNKNOWN; the first brand with an equal value wins.
 */
internal fun brandFromValue(value: String) = PaymentCardBrand.values().firstOrNull { it.value == value } ?: PaymentCardBrand.UNKNOWN
