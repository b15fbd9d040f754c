package legacy

import android.content.Context
import com.securepreferences.SecurePreferences

/**
 * The secure preferences file of earlier app versions (keys and values encrypted by the
 * secure-preferences library with a password and salt), read once to migrate it.
 */
class LegacyPrefs(
    context: Context,
    password: String,
    salt: String,
    fileName: String,
    iterationCount: Int
) : SecurePreferences(context, password, salt, fileName, iterationCount) {

    /** Removes every entry from the file. */
    fun clear() {
        edit().clear().commit()
    }
}
