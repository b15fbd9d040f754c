/*
 * Keeps a user's session tokens, customer details, wallet data and saved places in an
 * EncryptedSharedPreferences file, exposed through the SecureStorageManager getters, setters and
 * removers. Construction checks which preference files exist on disk and then migrates values out
 * of the older file, creates the new file, or just opens it. Every branch loads prefs before any
 * accessor can run. All public methods go through small private get, put and remove helpers over
 * that one prefs instance. Saved places live as a single JSON string that each change reads,
 * alters and writes back whole.
 */
package com.selridex.app.persistence

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme
import androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme
import androidx.security.crypto.MasterKeys
import com.selridex.app.persistence.analytics.PersistenceAnalytics
import json.JsonUtils
import legacy.LegacyPrefs
import app.log.Logger2 as Logger
import java.io.File
import java.io.IOException
import java.util.Locale

/**
 * The Context locates the data directory and opens preferences, and analytics records which
 * start-up path was taken.
 */
class SecureStorageManagerImpl(private val context: Context, private val analytics: PersistenceAnalytics) :
    SecureStorageManager {

    /**
     * Paths are built by hand under shared_prefs, where SharedPreferences keeps its XML files, so
     * each file's existence can be checked without opening it.
     */
    private val dataDir = context.applicationInfo.dataDir
    /**
     * With the companion constants this name is secure_keys_prod, so the path checked is the data
     * directory plus shared_prefs/secure_keys_prod.xml.
     */
    private val prefsFileOld = "secure_keys_$BUILD_TYPE"
    private val prefsFileNew = "secure_prefs_$APP_FLAVOR"
    private val prefsPathOld = File("$dataDir/shared_prefs/$prefsFileOld.xml")
    private val prefsPathNew = File("$dataDir/shared_prefs/$prefsFileNew.xml")
    /**
     * Assigned only by loadPrefsNew; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs: SharedPreferences

    init {
        // Branch order matters: the first catches an old file with no new one. When both files
        // exist the else branch just opens the new file and leaves the old one in place.
        when {
            prefsPathOld.exists() && !prefsPathNew.exists() -> {
                Logger.verbose("Existing non-migrated user: Initiating preference migration.")
                performMigration()
            }
            // Reached only when neither file exists, because the first branch has already taken
            // the old-file-only case.
            !prefsPathNew.exists() -> {
                analytics.trackPreferencesMigrationNewUser()
                Logger.verbose("New user: Creating secure preferences file.")
                loadPrefsNew()
            }
            else -> {
                analytics.trackPreferencesMigrationExitingUser()
                Logger.verbose("Existing or previously migrated user: Loading secure preferences.")
                loadPrefsNew()
            }
        }
    }

    /**
     * Clears the legacy store and then removes its XML file. SecurityException and IOException are
     * logged and not rethrown, so a failed cleanup does not stop construction; the values have
     * already been copied by then.
     */
    private fun delete(legacy: LegacyPrefs) {
        try {
            legacy.clear()
            prefsPathOld.delete()
            Logger.verbose("Old prefs file '$prefsFileOld.xml' has been deleted")
        } catch (e: SecurityException) {
            Logger.warn(e, "Failed to delete old prefs file '$prefsFileOld.xml'")
        } catch (e: IOException) {
            Logger.warn(e, "Failed to delete old prefs file '$prefsFileOld.xml'")
        }
    }

    /**
     * Falls back to a new SavedPlaces when fromJson yields null, so callers always get an object
     * to change.
     */
    private fun getSavedPlaces(): SavedPlaces {
        return SavedPlaces.fromJson(getString("SAVED_PLACES"))
            ?: SavedPlaces()
    }

    /**
     * The master key is fetched or created in the Android Keystore. Key names use deterministic
     * AES256-SIV, so a given name always maps to the same stored entry, and values use AES256-GCM.
     */
    private fun loadPrefsNew() {
        prefs = EncryptedSharedPreferences.create(
            prefsFileNew,
            MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
            context,
            PrefKeyEncryptionScheme.AES256_SIV,
            PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * Returns null when the old file is absent, which makes performMigration skip both copying and
     * deletion.
     */
    private fun loadPrefsOld(): LegacyPrefs? {
        return if (prefsPathOld.exists()) {
            val secret = (-722989293).toString()
            val salt = (914621961).toString()

            LegacyPrefs(
                context,
                secret,
                salt,
                prefsFileOld,
                PREFS_OLD_ITERATION_COUNT
            )
        } else null
    }

    private fun logKeyMigration(key: String, exists: Boolean) {
        if (exists) Logger.verbose("'$key' migrated successfully")
        else Logger.verbose("'$key' does not exist in '$prefsFileOld.xml'")
    }

    /**
     * Each key is copied only when present: let returns Unit, which is non-null, so the elvis
     * branch runs only when getString gives null. Success is tracked even when no key existed.
     */
    private fun migrateKeys(legacy: LegacyPrefs) {
        // All String Keys
        legacy.getString("user_auth_token", null)?.let {
            setUserAuthToken(it)
            logKeyMigration("user_auth_token", true)
        } ?: logKeyMigration("user_auth_token", false)

        legacy.getString("user_auth_refresh_token", null)?.let {
            setRefreshToken(it)
            logKeyMigration("user_auth_refresh_token", true)
        } ?: logKeyMigration("user_auth_refresh_token", false)

        legacy.getString("user_auth_email", null)?.let {
            setLoginEmail(it)
            logKeyMigration("user_auth_email", true)
        } ?: logKeyMigration("user_auth_email", false)

        legacy.getString("user_customer_id", null)?.let {
            setCustomerId(it)
            logKeyMigration("user_customer_id", true)
        } ?: logKeyMigration("user_customer_id", false)

        legacy.getString("user_signed_string", null)?.let {
            setSignedString(it)
            logKeyMigration("user_signed_string", true)
        } ?: logKeyMigration("user_signed_string", false)

        // setWallet stamps wallet_updated_time with the current time, and the legacy timestamp
        // copied next overwrites that stamp. For example, a legacy time of 1500 ends as 1500,
        // while a missing legacy time keeps the current-time stamp.
        legacy.getString("wallet", null)?.let {
            setWallet(it)
            logKeyMigration("wallet", true)
        } ?: logKeyMigration("wallet", false)

        // Long
        val time = legacy.getLong("wallet_updated_time", -1)
        // -1 marks an absent key, matching getLong's default, so a stored value of -1 is treated
        // as missing.
        if (time != -1L) {
            setWalletUpdateTime(time)
            logKeyMigration("wallet_updated_time", true)
        } else logKeyMigration("wallet_updated_time", false)

        legacy.getString("loaded_tickets_to_smartcard", null)?.let {
            setLoadedTickets(it)
            logKeyMigration("loaded_tickets_to_smartcard", true)
        } ?: logKeyMigration("loaded_tickets_to_smartcard", false)

        analytics.trackPreferencesMigrationSuccess()
        Logger.verbose("Migration complete! All keys been moved to '$prefsFileNew.xml'")
    }

    /**
     * The new store is opened first because migrateKeys writes through the public setters, which
     * need prefs. The old store is deleted only after its keys have been copied.
     */
    private fun performMigration() {
        loadPrefsNew()

        val legacy = loadPrefsOld()
        if (legacy != null) {
            migrateKeys(legacy)
            delete(legacy)
        } else {
            Logger.verbose("'${prefsFileOld}.xml' does not exist! Aborting migration.")
        }
    }

    /**
     * Replaces an entry that containsSavedPlace reports as present and adds it otherwise, then
     * rewrites the whole collection.
     */
    override fun addSavedPlace(savedPlace: SavedPlace) {
        val savedPlaces = getSavedPlaces()

        if (savedPlaces.containsSavedPlace(savedPlace)) {
            savedPlaces.replaceSavedPlace(savedPlace)
        } else {
            savedPlaces.addSavedPlace(savedPlace)
        }

        putString("SAVED_PLACES", JsonUtils.toJson(savedPlaces))
    }

    override fun removeSavedPlace(savedPlace: SavedPlace) {
        val savedPlaces = getSavedPlaces()
        savedPlaces.removeSavedPlace(savedPlace)
        putString("SAVED_PLACES", JsonUtils.toJson(savedPlaces))
    }

    /**
     * The timestamp is removed as well, so getWalletUpdateTime returns -1 afterwards.
     */
    override fun removeWallet() {
        remove("wallet")
        remove("wallet_updated_time")
    }

    /**
     * Positions go straight to SavedPlaces.reorder with no bounds check here.
     */
    override fun reorderSavedPlaces(fromPosition: Int, toPosition: Int) {
        val savedPlaces = getSavedPlaces()
        savedPlaces.reorder(fromPosition, toPosition)
        putString("SAVED_PLACES", JsonUtils.toJson(savedPlaces))
    }

    /**
     * Each call refreshes wallet_updated_time to the current epoch milliseconds before storing the
     * wallet.
     */
    override fun setWallet(wallet: String) {
        setWalletUpdateTime(System.currentTimeMillis())
        putString("wallet", wallet)
    }

    private fun contains(key: String): Boolean = prefs.contains(key)

    private fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)

    /**
     * The -1 default is what both timestamp getters return for an absent key.
     */
    private fun getLong(key: String, default: Long = -1): Long = prefs.getLong(key, default)

    private fun getString(key: String, default: String? = null): String? = prefs.getString(key, default)

    /**
     * apply() updates the in-memory map at once and writes to disk asynchronously, so a read
     * straight after a put sees the new value.
     */
    private fun putBoolean(key: String, value: Boolean) = prefs.edit()
        .putBoolean(key, value)
        .apply()

    private fun putLong(key: String, value: Long) = prefs.edit()
        .putLong(key, value)
        .apply()

    private fun putString(key: String, value: String?) = prefs.edit()
        .putString(key, value)
        .apply()

    private fun remove(key: String) = prefs.edit()
        .remove(key)
        .apply()

    private fun setWalletUpdateTime(value: Long) = putLong("wallet_updated_time", value)

    companion object {
        const val BUILD_TYPE = "prod"
        const val APP_FLAVOR = "acmetrainsProd"
        // Passed to LegacyPrefs when the old file is opened.
        const val PREFS_OLD_ITERATION_COUNT = 10_000
    }

    override fun getCustomerFirstName(): String? {
        return getString("user_customer_lastname")
    }

    override fun getCustomerId(): String? {
        return getString("user_customer_id")
    }

    override fun getCustomerKey(): String? {
        return getString("user_customer_key")
    }

    override fun getCustomerLastName(): String? {
        return getString("user_customer_firstname")
    }

    override fun getLastLoginEmail(): String? {
        return getString("user_last_auth_email")
    }

    override fun getLoadedTickets(): String? {
        return getString("loaded_tickets_to_smartcard")
    }

    /**
     * setLoginEmail stores the value as given, and this getter lower-cases it with Locale.UK on
     * read, so mixed-case input comes back in lower case.
     */
    override fun getLoginEmail(): String? {
        return getString("user_auth_email")?.lowercase(Locale.UK)
    }

    override fun getRefreshToken(): String? {
        return getString("user_auth_refresh_token")
    }

    /**
     * Returns -1 until setRefreshTokenTime has been called.
     */
    override fun getRefreshTokenUpdateTime(): Long {
        return getLong("refresh_token_updated_time")
    }

    override fun getSavedPlaceList(): List<SavedPlace> {
        val savedPlaces = getSavedPlaces()
        return savedPlaces.getSavedPlaces()
    }

    override fun getSignedString(): String? {
        return getString("user_signed_string")
    }

    override fun getUserAuthToken(): String? {
        return getString("user_auth_token")
    }

    override fun getWallet(): String? {
        return getString("wallet")
    }

    override fun getWalletUpdateTime(): Long {
        return getLong("wallet_updated_time")
    }

    override fun isEnhancedTokenMigrated(): Boolean {
        // Returns false when the flag has never been set.
        return getBoolean("is_enhanced_token_migrated_v2", false)
    }

    /**
     * Both the refresh token and the auth token must be non-null and non-empty; if either is
     * missing or an empty string, the result is false.
     */
    override fun isUserLoggedIn(): Boolean {
        if (getRefreshToken().isNullOrEmpty() || getUserAuthToken().isNullOrEmpty()) {
            return false
        }
        return true
    }

    override fun removeCustomerFirstName() {
        remove("user_customer_lastname")
    }

    override fun removeCustomerId() {
        remove("user_customer_id")
    }

    override fun removeCustomerKey() {
        remove("user_customer_key")
    }

    override fun removeCustomerLastName() {
        remove("user_customer_firstname")
    }

    override fun removeLastLoginEmail() {
        remove("user_last_auth_email")
    }

    override fun removeLoginEmail() {
        remove("user_auth_email")
    }

    override fun removeRefreshToken() {
        remove("user_auth_refresh_token")
    }

    override fun removeSignedString() {
        remove("user_signed_string")
    }

    override fun removeUserAuthToken() {
        remove("user_auth_token")
    }

    override fun setCustomerFirstName(customerId: String) {
        putString("user_customer_lastname", customerId)
    }

    override fun setCustomerId(customerId: String) {
        putString("user_customer_id", customerId)
    }

    override fun setCustomerKey(customerKey: String) {
        putString("user_customer_key", customerKey)
    }

    override fun setCustomerLastName(customerId: String) {
        putString("user_customer_firstname", customerId)
    }

    override fun setEnhancedTokenMigrated(value: Boolean) {
        putBoolean("is_enhanced_token_migrated_v2", value)
    }

    override fun setLastLoginEmail(email: String) {
        // The email is lower-cased on write here, whereas setLoginEmail stores its input
        // unchanged.
        putString("user_last_auth_email", email.lowercase(Locale.UK))
    }

    override fun setLoadedTickets(tickets: String) {
        putString("loaded_tickets_to_smartcard", tickets)
    }

    override fun setLoginEmail(email: String) {
        putString("user_auth_email", email)
    }

    override fun setRefreshToken(token: String) {
        putString("user_auth_refresh_token", token)
    }

    override fun setRefreshTokenTime(value: Long) {
        putLong("refresh_token_updated_time", value)
    }

    override fun setSignedString(signedString: String) {
        putString("user_signed_string", signedString)
    }

    override fun setUserAuthToken(token: String) {
        putString("user_auth_token", token)
    }

    /**
     * A null password is passed through to putString, and SharedPreferences treats a null string
     * put as removing the key.
     */
    override fun setUserPassword(password: String?) {
        putString("user_pass", password)
    }
}
