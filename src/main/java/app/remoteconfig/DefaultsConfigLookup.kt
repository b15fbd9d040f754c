package app.remoteconfig

/**
 * The remote config values before any fetch: the defaults (RemoteConfigDefaults), with Firebase
 * Remote Config's answers for unknown keys (false, 0). Stands where RemoteConfigManager goes
 * until Firebase Remote Config (not served here) has a stand-in.
 */
class DefaultsConfigLookup(private val defaults: RemoteConfigDefaults) : ConfigLookup {

    override fun getBoolean(key: String): Boolean = defaults.defaults[key] as? Boolean ?: false

    override fun getInt(key: String): Int = (defaults.defaults[key] as? Number)?.toInt() ?: 0
}
