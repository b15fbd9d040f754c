package app.order

enum class DeliveryType(val value: String) {
    E_TICKET("E-Ticket"), TOD("TOD"), DIRECT_FULFILMENT("DirectFulfilment"), ACTION_LIST("Action-List"), ADDON("_addon");

    companion object {
        /**
         * Unlike WelviDexAction.fromValue, this throws on a null or unknown value. Matching is
         * exact and case-sensitive, so "e-ticket" fails.
         */
        fun fromValue(value: String?): DeliveryType {
            return map[value] ?: throw IllegalArgumentException("Unknown delivery type: $value")
        }
        /**
         * Built lazily on first lookup and then reused for every call.
         */
        private val map: Map<String, DeliveryType> by kotlin.lazy {
            DeliveryType.entries.associateBy { it.value }
        }
    }
}
