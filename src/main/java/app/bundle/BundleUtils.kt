package app.bundle

import android.os.Bundle

// Returns the Int or Double stored under key when it differs from check, otherwise null.
inline fun <reified T> Bundle?.getBundleValueIfChanged(key: String, check: T?): T? {
    // A null check is handled as Int, so a missing key reads as 0 and null is returned only when
    // nothing differs.
    return when (check) {
        null, is Int -> {
            val newIntValue = this?.getInt(key)
            if (check != newIntValue) newIntValue else null
        }
        is Double -> {
            // A missing key or null bundle gives 0.0 or null, which counts as changed against a
            // stored value.
            val newValue = this?.getDouble(key)
            if (check != newValue) newValue else null
        }
        else -> null
    } as T?
}
