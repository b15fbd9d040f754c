package app.order

/**
 * The status of a ticket refund.
 *
 * @property isActive True if the refund is not in a terminal state.
 * @property isTerminal True if the refund is complete or declined.
 */
enum class KmmRefundStatus(val value: String) {
    INITIAL("_"),
    REFUND_AUTHORISED("A"),
    REFUND_COMPLETE("C"),
    REFUND_DECLINED("D"),
    REFUND_IN_PROGRESS("I"),
    REFUND_PENDING("P"),
    REFUND_TOD_ISSUED("T"),
    REBOOK_PENDING("B"),
    /**
     * An empty string maps here directly, and any unmatched non-null string falls back to it.
     */
    UNKNOWN("");

    val isActive get() = !isTerminal
    /**
     * Only complete and declined are terminal; every other status, UNKNOWN and INITIAL included,
     * counts as active.
     */
    val isTerminal get() = this == REFUND_COMPLETE || this == REFUND_DECLINED

    companion object {
        private val map by lazy { values().associateBy { it.value } }

        /** Returns the status with the given [value], [UNKNOWN] if there is none, or null for a null [value]. */
        fun fromValue(value: String?): KmmRefundStatus? =
            if (value == null) null else map[value] ?: UNKNOWN
    }
}
