package app.remoteconfig

/**
 * Stand-in for Firebase Remote Config (not served here), where RemoteConfigManager goes: a key's
 * value is the `remoteConfig.<key>` system property when set (the README's settings), else the
 * default (RemoteConfigDefaults), else Firebase Remote Config's answer for unknown keys (false, 0).
 */
class DefaultsConfigLookup(private val defaults: RemoteConfigDefaults) : ConfigLookup {

    override fun getBoolean(key: String): Boolean = setting(key)?.toBoolean() ?: defaults.defaults[key] as? Boolean ?: false

    override fun getInt(key: String): Int = setting(key)?.toIntOrNull() ?: (defaults.defaults[key] as? Number)?.toInt() ?: 0

    companion object {
        /** The `remoteConfig.<key>` setting, or null when not set. */
        fun setting(key: String): String? = System.getProperty("remoteConfig.$key")
    }
}
