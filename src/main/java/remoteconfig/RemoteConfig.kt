package remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import firebase.Firebase
import settings.RemoteConfigSettings

/**
 * Builds remote config settings by applying [init] to a new builder.
 */
inline fun remoteConfig(init: RemoteConfigSettings.Builder.() -> Unit): RemoteConfigSettings {
    // The builder is new on each call, so settings do not leak between calls.
    val builder = RemoteConfigSettings.Builder()
    builder.init()
    return builder.build()
}

/**
 * Extension property to access Firebase Remote config singleton instance with idiomatic Kotlin
 */
val Firebase.remoteConfigInstance: FirebaseRemoteConfig
    /**
     * Inline, so each read calls getInstance rather than caching a value here.
     */
    inline get() = FirebaseRemoteConfig.getInstance()
