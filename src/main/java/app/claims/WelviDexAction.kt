/*
 * Lists the claim actions, each with a string value and a priority number.
 */
package app.claims

enum class WelviDexAction(val value: String, val priority: Int) {
    CREATE_CLAIM("CREATE_CLAIM", 1),
    VIEW_HISTORY("VIEW_HISTORY", 2);

    companion object {
        /**
         * Exact, case-sensitive lookup, so null or unknown input yields null.
         */
        fun fromValue(value: String?): WelviDexAction? = map[value]
        private val map: Map<String, WelviDexAction> by kotlin.lazy { WelviDexAction.entries.associateBy { it.value } }
    }
}
