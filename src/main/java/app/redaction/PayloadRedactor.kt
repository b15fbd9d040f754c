/*
 * Masks personal and payment fields in JSON text by swapping the string value of each listed key
 * for a placeholder. The redact extension is reachable inside this object's scope. Keys are
 * matched literally, so camelCase and hyphenated spellings are listed separately.
 */
package app.redaction

object PayloadRedactor {
    private val keyAliasesByModel: Map<String, List<String>> = mapOf(
        "PostDalriToRequest" to listOf("passengerSurname", "passenger-surname"),
        "Address" to listOf(
            "addressee",
            "addressee",
            "addressLine1",
            "address-line1",
            "addressLine2",
            "address-line2",
            "addressLine3",
            "address-line3"
        ),
        "BasketConfirmRequestModel" to listOf(
            "payerReference",
            "payer-reference",
            "paymentReference",
            "payment-reference"
        )
    )

    /**
     * Matching is case-sensitive and needs the exact form "key":"value" with no whitespace.
     * Numbers and other unquoted values are left alone.
     */
    private val sensitiveKeys = listOf(
        "passengerSurname",
        "passenger-surname",
        "addressee",
        "addressLine1",
        "address-line1",
        "addressLine2",
        "address-line2",
        "addressLine3",
        "address-line3",
        "payerReference",
        "payer-reference",
        "paymentReference",
        "payment-reference"
    )

    private val modelPackages = listOf(
        "com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model",
        "com.selridex.main.tabs.tickets.rail.screens.elviria.net.model",
        "com.selridex.main.tabs.tickets.rail.screens.payment.net.model"
    )

    // Masks the JSON string value of every sensitive key found in the text.
    fun String.redact(): String {
        // This substring check skips all regex work when no listed key appears anywhere in the
        // text.
        if (sensitiveKeys.none { this.contains(it) }) return this
        // fold feeds each key's output into the next key's replacement, and the non-greedy group
        // stops at the first closing quote. For example, {"passengerSurname":"Smith"} becomes
        // {"passengerSurname":"<value ommitted>"}.
        return sensitiveKeys.fold(this) { current, key ->
            Regex("\"${key}\":\"(.+?)\"").replace(
                current,
                "\"${key}\":\"<value ommitted>\""
            )
        }
    }
}
