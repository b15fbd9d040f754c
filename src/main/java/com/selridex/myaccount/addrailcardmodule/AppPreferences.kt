/*
 * Stores session and account settings for the add-railcard module in one private SharedPreferences
 * file, with each value under its own fixed key. Objects such as the Braroza session and the
 * GarvoRiaRequest list are saved as Gson JSON strings and parsed back on every read, while other
 * values are plain strings or a boolean. Callers are expected to go through getOrCreate, which
 * shares a single instance. Setters use apply, so the disk write happens in the background, but
 * later reads through the same SharedPreferences already see the new value.
 */
package com.selridex.myaccount.addrailcardmodule

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.garvoria.GarvoRiaRequest
import app.prilalor.Braroza

class AppPreferences (context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("my_shared_pref", Context.MODE_PRIVATE)



    /**
     * Parsed again on each access, so every read returns a new Braroza instance. It is null when
     * setSessionData has never stored one, because the let is skipped for a missing key.
     */
    val sessionData: Braroza?
        get() = prefs.getString("OBJ", null)?.let { gson.fromJson(it, Braroza::class.java) }

    /**
     * Null before setGarvoriaList has stored a list (Gson gives null for a missing key).
     */
    val garvoriaList: ArrayList<GarvoRiaRequest>?
        get() {
            val json = prefs.getString("railcardlist", null)
            // The TypeToken keeps the generic element type so Gson builds GarvoRiaRequest items
            // rather than maps.
            val type = GarvoriaListType().type
            // Uses a fresh default Gson rather than the shared companion one. setGarvoriaList also
            // writes with a default Gson, so the JSON format on both sides matches.
            return Gson().fromJson<ArrayList<GarvoRiaRequest>>(json,  type)

        }

    fun setSessionData(value: Braroza) =
            prefs.edit().putString("OBJ", gson.toJson(value)).apply()

    /**
     * Replaces the whole stored list and has no append, so callers must pass the complete list
     * each time.
     */
    fun setGarvoriaList(list:  ArrayList<GarvoRiaRequest>) {
        val sharedPrefs = prefs
        val editor = sharedPrefs.edit()
        val gson: Gson = Gson()
        val json = gson.toJson(list)
        editor.putString("railcardlist", json)
        editor.apply()
    }

  fun setAddCardFlag(value: Boolean) =
            prefs.edit().putBoolean("addcardbool", value).apply()

    /**
     * Despite the nullable return type, this never returns null: getBoolean gives false when no
     * flag has been stored.
     */
    fun getAddCardFlag(): Boolean? {
            return prefs.getBoolean("addcardbool", false)
    }

    fun setType(value: String) =
            prefs.edit().putString("TYPE", value).apply()

    fun setSecondaryType(value: String) =
        prefs.edit().putString("TYPE1",value).apply()

    /**
     * type2 reads the key written by setType, and secondaryType reads the key written by
     * setSecondaryType.
     */
    val type2: String?
        get() = prefs.getString("TYPE", null)

    val secondaryType: String?
        get() = prefs.getString("TYPE1", null)


    fun setLogin(value: String) =
            prefs.edit().putString("login", value).apply()
    fun getLogin(): String? {
        return prefs.getString("login", null)
    }

    fun setName(value: String) =
            prefs.edit().putString("NAME", value).apply()

    fun setToc(value: String) =
            prefs.edit().putString("toc", value).apply()
    val name: String?
        get() = prefs.getString("NAME", null)

    /**
     * Written by setAccessToken, which RefreshTokenHandler calls after each successful token
     * refresh.
     */
    val accessToken: String?
        get() = prefs.getString("access_token", null)

    val access: String?
        get() = prefs.getString("access", null)

    val value: String?
        get() = prefs.getString("VALUE", null)
    fun setXAppKey(xappkey: String) =
            prefs.edit().putString("XAPPKEY",xappkey).apply()


  fun setCallIds(callId: String) =
            prefs.edit().putString("callids", callId).apply()
    /**
     * RefreshTokenHandler passes this value through toString(), so a missing value reaches
     * linkAccount and updateSavedCard as the text "null".
     */
    fun getCallIds(): String? {
        return prefs.getString("callids", null)
    }


    fun setClientId(clientID: String) =
            prefs.edit().putString("clientId", clientID).apply()
    fun getClientId(): String? {
        return prefs.getString("clientId", null)
    }

    fun setClientSecret(clientSecret: String) =
            prefs.edit().putString("csecret", clientSecret).apply()
    fun getClientSecret(): String? {
        return prefs.getString("csecret", null)
    }
    fun setColor(value: String) =
            prefs.edit().putString("COLOR", value).apply()
     fun getColor(): String? {
        return prefs.getString("COLOR", null)
     }

    fun setAccessToken(value: String) =
            prefs.edit().putString("access_token", value).apply()

    fun setAccess(value: String) =
            prefs.edit().putString("access", value).apply()

    fun setValue(value: String) =
            prefs.edit().putString("VALUE", value).apply()
    companion object {

        // Volatile, so a thread that skips the lock in getOrCreate still sees a fully published
        // instance.
        @Volatile
        private var instance: AppPreferences? = null
        // Used only by sessionData and setSessionData.
        private val gson = Gson()

        // Only the context from the first call is used to open the preferences; later calls ignore
        // their context argument.
        fun getOrCreate(context: Context): AppPreferences {
            var instances = instance
            if (instances == null) {
                synchronized(this) {
                    // Read again inside the lock so that two threads that both passed the first
                    // null check create only one instance.
                    instances = instance
                    if (instances == null) {
                        instances = AppPreferences(context)
                        instance = instances
                    }
                }
            }
            return instances!!
        }
    }
    class GarvoriaListType :  TypeToken<ArrayList<GarvoRiaRequest>>()
}
