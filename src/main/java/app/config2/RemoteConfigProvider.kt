package app.config2

import com.selridex.app.provider.model.KeyCopy

/**
 * Remotely switched features (RemoteConfigManager reads them from the remote config).
 */
interface RemoteConfigProvider {
    /** Whether a live board filtered by a destination asks for journeys with changes. */
    fun isLivetimesMultilegEnabled(): Boolean

    /** The texts shown for each refund status, by status code. */
    fun getRefundStatusCopies(): List<KeyCopy>

    /** The on-board entertainment (TV tab) site; empty when none is set. */
    fun getGoMediaUrl(): String

    /** Whether in-app web pages are loaded without the web view's cache. */
    fun isWebviewCacheDisabled(): Boolean

    /** Whether in-app web views keep a page that failed to load instead of the error view. */
    fun isIgnoreErrorsInWebview(): Boolean

    /** Whether timetables not yet confirmed are announced (the ticket search loads their dates). */
    fun hasUnconfirmedTimetables(): Boolean

    /** How many weeks ahead the timetables are confirmed. */
    fun getUnconfirmedTimetableSearchWindow(): Int

    /** Days whose timetables are not confirmed, each with the message to show for it. */
    fun getUnconfirmedTimetableSearchFixedDates(): com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates

    /** Whether registration asks for a Nectar card number in place of marketing preferences (off unless set). */
    fun isNectarRegistrationEnabled(): Boolean = false

    /** Whether the account menu offers the customer's travel pass (off unless set). */
    fun isPassEnabled(): Boolean = false

    /** Whether a refund may be asked for a ticket that expired more than 28 days ago (off unless set). */
    fun allowsLateRefunds(): Boolean = false

    /** Whether the seat picker warns about travelling safely when seats are picked for more than one passenger (off unless set). */
    fun isCalreNiaCovid19MessagingEnabled(): Boolean = false

    /** The ticket selection's std premium banner (remote key ticket_search_display_standard_premium_banner). */
    fun isSelvoDorStandardPremiumBannerEnabled(): Boolean = false

    /** The "std premium available from" copy (remote key display_standard_premium_date_availability_copy). */
    fun isSelvoDorStandardPremiumAvailabilityMessageEnabled(): Boolean = false

    /** The fare class tab the ticket selection opens on; null when the config names none. */
    fun getDefaultFareClassType(): com.selridex.app.provider.model.FareClassType? = null

    /** Refunds of the new (white-label) kind are offered (wl_refunds_enabled). */
    fun isWlRefundsEnabled(): Boolean = false

    /** Change of journey of the new (white-label) kind is offered (wl_coj_enabled). */
    fun isWlCojEnabled(): Boolean = false

    /** A seat reservation may be optional on a leg (seat_reservations_optional_case). */
    fun isSeatReservationsOptionalCase(): Boolean = false

    /** Book with confidence: the admin fee of a change can be avoided (book_with_confidence_feature_enabled). */
    fun isBookWithConfidenceFeatureEnabled(): Boolean = false

    /** The certificate pins for the backend (cert_data), comma-separated; empty when none. */
    fun getCertData(): String = ""
}
