/*
 * Serves feature flags, URLs, JSON copy and numbers from Firebase Remote Config. Construction sets
 * the fetch interval, merges XML defaults with remoteConfigDefaults, and starts one fetch. That
 * fetch finishes asynchronously in onFetchComplete, which notifies the registered callback only on
 * success. Typed getters read through readBoolean, readInt and readString keyed by
 * RemoteConfigKey, while getBoolean and getInt take raw key strings. A callback has to be set with
 * setCallback before the fetch completes for it to be notified.
 */
package app.config2

import android.content.Context
import app.reporting.CrashReporter
import app.log.Logger2
import app.remoteconfig.ConfigLookup
import app.remoteconfig.RemoteConfigDefaults
import app.util2.JsonUtil
import com.selridex.app.provider.model.FareClassType
import com.selridex.app.provider.model.KeyCopy
import com.selridex.app.provider.model.UnconfirmedTimeTableSearchFixedDates
import com.selridex.app.provider.model.toFareClassType
import com.google.android.gms.tasks.Task
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.google.firebase.remoteconfig.internal.DefaultsXmlParser
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.Date
import com.southwesttrains.journeyplanner.R

class RemoteConfigManager(
    private val context: Context,
    private val buildConfigProvider: BuildConfigProvider,
    private val crashReporter: CrashReporter,
    private val remoteConfigDefaults: RemoteConfigDefaults
) : RemoteConfigProvider, ConfigLookup {

    /**
     * Null until setCallback runs, and it is notified at most once per fetch.
     */
    private var callback: ClaimException? = null

    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    companion object

    /**
     * Each entry carries the Remote Config parameter name in value. That string, not the enum
     * name, is what must match the keys in the defaults and on the server.
     */
    private enum class RemoteConfigKey(val value: String) {
        KEY_TICKET_SELECTION_DISPLAY_STANDARD_PREMIUM_BANNER("ticket_search_display_standard_premium_banner"),
        KEY_TICKET_SELECTION_DISPLAY_STANDARD_PREMIUM_AVAILABILITY_MESSAGE("display_standard_premium_date_availability_copy"),
        KEY_TICKET_SELECTION_DEFAULT_FILTER_TAB("ticket_search_default_filter_tab"),
        KEY_BOOK_WITH_CONFIDENCE_FEATURE_ENABLED("book_with_confidence_feature_enabled"),
        KEY_GO_MEDIA_URL("go_media_url"),
        KEY_SEAT_RESERVATIONS_OPTIONAL_CASE("seat_reservations_optional_case"),
        KEY_CONSENTRIC_MARKETTING_PREFERENCES_ENABLED("consentric_marketing_preferences_enabled"),
        KEY_SEAT_PICKER_COVID19_MESSAGING_ENABLED("seat_picker_covid19_messaging_enabled"),
        KEY_WEBVIEW_CACHE_DISABLED("key_webview_cache_disabled"),
        KEY_LIVETIMES_MULTILEG_ENABLED("livetimes_multileg_enabled"),
        KEY_TICKET_ALERT_URL("ticket_alert_url"),
        KEY_UNCONFIRMED_TIMETABLE_SEARCH_WINDOW("unconfirmed_timetable_search_window"),
        KEY_UNCONFIRMED_TIMETABLE_SEARCH_FIXED("unconfirmed_timetable_search_fixed"),
        KEY_UNCONFIRMED_TIMETABLE_ENABLED("unconfirmed_timetable_enabled"),
        KEY_REFUND_STATUS_COPY_MAP("refund_status_copy_map"),
        KEY_WL_REFUNDS_ENABLED("wl_refunds_enabled"),
        KEY_WL_COJ_ENABLED("wl_coj_enabled"),
        KEY_IGNORE_ERRORS_IN_WEBVIEW("ignore_errors_in_webview"),
        KEY_CERT_DATA("cert_data")
    }

    init {
        // Debug builds may refetch after 300 seconds and other builds after 21,600 seconds. Within
        // that window fetches are answered from cached values.
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            minimumFetchIntervalInSeconds = when {
                buildConfigProvider.isDebug -> 5 * 60L // 5 minutes
                else -> 6 * 60 * 60L // 6 hours
            }
        })
        // Reads the default key/value pairs bundled in the XML resource.
        val map = DefaultsXmlParser
            .getDefaultsFromXml(context, R.xml.firebase_default_values)
        val default = remoteConfigDefaults.defaults
        // With map + default, entries from remoteConfigDefaults replace XML entries with the same
        // key. For example, go_media_url in both comes from remoteConfigDefaults.
        remoteConfig.setDefaultsAsync(map + default)
            .addOnCompleteListener{ task: Task<Void> -> onDefaultsComplete(task) }
        // The fetch is not chained after setDefaultsAsync, so the two complete listeners may run
        // in either order.
        remoteConfig.fetch().addOnCompleteListener { task: Task<Void> -> onFetchComplete(task) }
    }

    /**
     * On success it logs in debug builds and then notifies the callback. On failure it only logs,
     * and it reports the failure to the crash reporter only when the failure is throttling.
     */
    private fun onFetchComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            if (buildConfigProvider.isDebug) {
                // Translates the numeric status into a label, and an unexpected code is logged
                // with its raw number.
                Logger2.verbose("Firebase: Fetch Status: " + when (remoteConfig.info.lastFetchStatus) {
                    FirebaseRemoteConfig.LAST_FETCH_STATUS_FAILURE -> "Failure"
                    FirebaseRemoteConfig.LAST_FETCH_STATUS_SUCCESS -> "Success"
                    FirebaseRemoteConfig.LAST_FETCH_STATUS_THROTTLED -> "Throttled"
                    FirebaseRemoteConfig.LAST_FETCH_STATUS_NO_FETCH_YET -> "No fetch yet"
                    else -> "Unknown - " + remoteConfig.info.lastFetchStatus
                })
                // Formats the fetch time in the device's default time zone.
                Logger2.verbose("Firebase: LastFetch: " + SimpleDateFormat("yyyy.MM.dd HH:mm").format(Date(remoteConfig.info.fetchTimeMillis)))
                Logger2.verbose("Firebase remote config values updated")
                for ((key, value) in remoteConfig.all) {
                    Logger2.verbose("Firebase: $key: ${value.asString()}")
                }
            }
            callback?.onSuccess()
        } else {
            // Throttling means the server refused further fetches until throttleEndTimeMillis.
            // This is the only failure path sent to crashReporter.
            if (task.exception is FirebaseRemoteConfigFetchThrottledException) {
                val exception: FirebaseRemoteConfigFetchThrottledException = task.exception as FirebaseRemoteConfigFetchThrottledException
                Logger2.error(exception, "Firebase remote config fetch throttled until %s", exception.throttleEndTimeMillis)
                crashReporter.recordException(exception)
            } else {
                Logger2.info("Firebase remote config fetch failed")
            }
        }
    }

    /**
     * Only used for debug logging of the merged defaults, and a failed defaults task logs nothing.
     */
    private fun onDefaultsComplete(task: Task<Void>) {
        if (task.isSuccessful && buildConfigProvider.isDebug) {
            Logger2.verbose("Firebase Default config values updated")
            for ((key, value) in remoteConfig.all) {
                Logger2.verbose("Firebase: $key: ${value.asString()}")
            }
        }
    }

    /**
     * Parses the JSON array stored under refund_status_copy_map into KeyCopy items. The TypeToken
     * supplies the List element type, which generics would otherwise lose at runtime.
     */
    override fun getRefundStatusCopies(): List<KeyCopy> {
        val keyCopyMap: String = readString(RemoteConfigKey.KEY_REFUND_STATUS_COPY_MAP)
        val refundCopiesType: Type = object : TypeToken<List<KeyCopy>>() {}.type
        return JsonUtil.fromJson(keyCopyMap, refundCopiesType) as List<KeyCopy>
    }

    /**
     * Builds a plain Gson instance on every call and parses the JSON object stored under
     * unconfirmed_timetable_search_fixed.
     */
    override fun getUnconfirmedTimetableSearchFixedDates(): UnconfirmedTimeTableSearchFixedDates {
        val gson = GsonBuilder().create()
        val keyCopyMap = readString(RemoteConfigKey.KEY_UNCONFIRMED_TIMETABLE_SEARCH_FIXED)
        val type: Type = object : TypeToken<UnconfirmedTimeTableSearchFixedDates?>() {}.type
        return gson.fromJson(keyCopyMap, type)
    }

    /**
     * Firebase yields false when a key has neither a fetched nor a default value.
     */
    private fun readBoolean(key: RemoteConfigKey): Boolean {
        return remoteConfig.getBoolean(key.value)
    }

    /**
     * The long is cut to its low 32 bits, so 4294967297 becomes 1.
     */
    private fun readInt(key: RemoteConfigKey): Int =
        remoteConfig.getLong(key.value).toInt()


    /**
     * Yields an empty string when the key has no value.
     */
    private fun readString(key: RemoteConfigKey): String =
        remoteConfig.getString(key.value)

    /**
     * Reads the raw key delay_repay_enabled instead of a RemoteConfigKey entry, so it bypasses the
     * enum.
     */
    override fun isWelviDexEnabled(): Boolean {
        return getBoolean("delay_repay_enabled")
    }

    override fun isCalreNiaCovid19MessagingEnabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_SEAT_PICKER_COVID19_MESSAGING_ENABLED)
    }

    override fun getTicketAlertUrl(): String {
        return readString(RemoteConfigKey.KEY_TICKET_ALERT_URL)
    }

    /**
     * Same lookup as readBoolean, but the caller supplies any key string.
     */
    override fun getBoolean(key: String): Boolean {
        return remoteConfig.getBoolean(key)
    }

    override fun isSelvoDorStandardPremiumBannerEnabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_TICKET_SELECTION_DISPLAY_STANDARD_PREMIUM_BANNER)
    }

    /**
     * Replaces any earlier callback, since only one is held.
     */
    override fun setCallback(callback: ClaimException) {
        this.callback = callback
    }

    override fun isWlRefundsEnabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_WL_REFUNDS_ENABLED)
    }

    override fun isWlCojEnabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_WL_COJ_ENABLED)
    }

    /**
     * Truncates like readInt, so values beyond the Int range wrap.
     */
    override fun getInt(key: String): Int {
       return remoteConfig.getLong(key).toInt()
    }

    override fun isLivetimesMultilegEnabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_LIVETIMES_MULTILEG_ENABLED)
    }

    override fun getGoMediaUrl(): String {
        return readString(RemoteConfigKey.KEY_GO_MEDIA_URL)
    }

    override fun isConsentricQuaneTixEnabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_CONSENTRIC_MARKETTING_PREFERENCES_ENABLED)
    }

    override fun getUnconfirmedTimetableSearchWindow(): Int {
        return readInt(RemoteConfigKey.KEY_UNCONFIRMED_TIMETABLE_SEARCH_WINDOW)
    }

    override fun isSeatReservationsOptionalCase(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_SEAT_RESERVATIONS_OPTIONAL_CASE)
    }

    /**
     * Returns the stored string unchanged, or an empty string when unset.
     */
    override fun getCertData(): String {
        return readString(RemoteConfigKey.KEY_CERT_DATA)
    }

    override fun isBookWithConfidenceFeatureEnabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_BOOK_WITH_CONFIDENCE_FEATURE_ENABLED)
    }

    override fun isWebviewCacheDisabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_WEBVIEW_CACHE_DISABLED)
    }

    override fun isSelvoDorStandardPremiumAvailabilityMessageEnabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_TICKET_SELECTION_DISPLAY_STANDARD_PREMIUM_AVAILABILITY_MESSAGE)
    }

    override fun isUnconfirmedTimetableEnabled(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_UNCONFIRMED_TIMETABLE_ENABLED)
    }

    override fun isIgnoreErrorsInWebview(): Boolean {
        return readBoolean(RemoteConfigKey.KEY_IGNORE_ERRORS_IN_WEBVIEW)
    }

    /**
     * Converts the tab name through toFareClassType, and the result may be null.
     */
    override fun getDefaultFareClassType(): FareClassType? {
        return readString(RemoteConfigKey.KEY_TICKET_SELECTION_DEFAULT_FILTER_TAB).toFareClassType()
    }

}
