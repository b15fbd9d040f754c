/*
 * Answers the app's configuration questions from local sources only. Each getter reads its key
 * through string, which prefers a system property named remoteConfig. plus the key, then the entry
 * parsed from the bundled defaults XML, then an empty string. Flags parse that text as a boolean,
 * and numbers fall back to 0. JSON values go through Gson and give an empty result when nothing is
 * set. The generic getBoolean and getInt put RemoteConfigDefaults' values between the property and
 * the XML entries.
 */
package app.remoteconfig

import android.content.Context
import android.content.res.XmlResourceParser
import app.config2.RemoteConfigProvider
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selridex.app.provider.model.KeyCopy
import com.selridex.app.provider.model.toFareClassType
import com.southwesttrains.journeyplanner.R
import environment.AppModule
import java.net.URI

/**
 * Stand-in for Firebase Remote Config (not served here), where RemoteConfigManager goes: a key's
 * value is the `remoteConfig.<key>` system property when set (the README's settings), else as
 * RemoteConfigManager starts before any fetch: the entries of res/xml/firebase_default_values.xml,
 * with Firebase Remote Config's answers for unset keys (false, "").
 */
class DefaultsRemoteConfigProvider(context: Context) : RemoteConfigProvider, ConfigLookup {

    /**
     * Parsed once at construction, whereas the system properties are read again on every call.
     */
    private val values: Map<String, String> = readDefaults(context)

    private fun string(key: String): String = DefaultsConfigLookup.setting(key) ?: values[key] ?: ""

    /**
     * Only the text true, in any letter case, gives true, so a missing key, an empty value or text
     * such as yes or 1 gives false.
     */
    private fun boolean(key: String): Boolean = string(key).toBoolean()

    override fun isLivetimesMultilegEnabled(): Boolean = boolean("livetimes_multileg_enabled")

    override fun isWlRefundsEnabled(): Boolean = boolean("wl_refunds_enabled")

    override fun isWlCojEnabled(): Boolean = boolean("wl_coj_enabled")

    override fun isSeatReservationsOptionalCase(): Boolean = boolean("seat_reservations_optional_case")

    override fun isBookWithConfidenceFeatureEnabled(): Boolean = boolean("book_with_confidence_feature_enabled")

    /**
     * Gson yields null for the empty string of an unset key, which the elvis turns into an empty
     * list.
     */
    override fun getRefundStatusCopies(): List<KeyCopy> =
        Gson().fromJson<List<KeyCopy>>(string("refund_status_copy_map"),
            object : TypeToken<List<KeyCopy>>() {}.type) ?: emptyList()

    /** A relative value is a page of the backend (the backend.baseUrl setting). */
    override fun getGoMediaUrl(): String = URI(AppModule.getBaseUrl()).resolve(string("go_media_url")).toString()

    override fun isWebviewCacheDisabled(): Boolean = boolean("key_webview_cache_disabled")

    override fun isIgnoreErrorsInWebview(): Boolean = boolean("ignore_errors_in_webview")

    override fun hasUnconfirmedTimetables(): Boolean = boolean("unconfirmed_timetable_enabled")

    /**
     * Text that is not a whole number, such as an empty value or 7.5, gives 0; the text 14 gives
     * 14.
     */
    override fun getUnconfirmedTimetableSearchWindow(): Int = string("unconfirmed_timetable_search_window").toIntOrNull() ?: 0

    override fun getUnconfirmedTimetableSearchFixedDates(): com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates =
        Gson().fromJson(string("unconfirmed_timetable_search_fixed"),
            com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates::class.java)
            ?: com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates()

    override fun isNectarRegistrationEnabled(): Boolean = boolean("nectar_registration_enabled")

    override fun isSelvoDorStandardPremiumBannerEnabled(): Boolean = boolean("ticket_search_display_standard_premium_banner")

    override fun isSelvoDorStandardPremiumAvailabilityMessageEnabled(): Boolean =
        boolean("display_standard_premium_date_availability_copy")

    override fun getDefaultFareClassType(): com.selridex.app.provider.model.FareClassType? =
        string("ticket_search_default_filter_tab").toFareClassType()

    override fun getCertData(): String = string("cert_data")

    /** As RemoteConfigManager merges them: RemoteConfigDefaults' values over the file's entries (a setting over both). */
    private val kmmDefaults: Map<String, Any> = RemoteConfigDefaults().defaults

    /**
     * A set property wins even when it is not true: yes gives false without consulting the
     * defaults. Otherwise a Boolean default wins, and only then the XML entry.
     */
    override fun getBoolean(key: String): Boolean =
        DefaultsConfigLookup.setting(key)?.toBoolean() ?: kmmDefaults[key] as? Boolean ?: boolean(key)

    /**
     * Unlike getBoolean, an unparsable property such as abc is skipped. The lookup then falls
     * through to the defaults map, then the XML entry, then 0.
     */
    override fun getInt(key: String): Int =
        DefaultsConfigLookup.setting(key)?.toIntOrNull() ?: (kmmDefaults[key] as? Number)?.toInt() ?: string(key).toIntOrNull() ?: 0

    private companion object {
        /** The defaults file's <entry><key>..</key><value>..</value></entry> pairs. */
        fun readDefaults(context: Context): Map<String, String> {
            val values = HashMap<String, String>()
            val parser = context.resources.getXml(R.xml.firebase_default_values)
            var tag: String? = null
            var key: String? = null
            var value = ""
            while (parser.next() != XmlResourceParser.END_DOCUMENT) {
                when (parser.eventType) {
                    XmlResourceParser.START_TAG -> tag = parser.name
                    // Text is kept only inside a key or value element, and it is trimmed so the
                    // file's surrounding whitespace never reaches the map.
                    XmlResourceParser.TEXT -> if (tag == "key") key = parser.text.trim()
                        else if (tag == "value") value = parser.text.trim()
                    XmlResourceParser.END_TAG -> {
                        // An entry is stored only if it had a key. One with a key but no value
                        // stores an empty string, and a repeated key keeps the later entry. The
                        // reset below stops one entry's value leaking into a following entry that
                        // has none.
                        if (parser.name == "entry" && key != null) values[key] = value
                        if (parser.name == "entry") { key = null; value = "" }
                        // Clearing the tag on every closing element stops the whitespace after a
                        // closing key element from replacing the key with an empty string.
                        tag = null
                    }
                }
            }
            parser.close()
            return values
        }
    }
}
