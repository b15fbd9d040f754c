/*
 * Reads, writes and clears the signed-in customer's auth token, held in secure storage.
 */
package app.auth

import app.client.CustomerAuthStore
import com.selridex.app.persistence.SecureStorageManager

/**
 * The signed-in customer's auth token, kept in secure storage.
 */
class AuthTokenProvider(private val secureStorage: SecureStorageManager) : CustomerAuthStore {

    /**
     * Does the same as setToken(null).
     */
    override fun clear() {
        secureStorage.userAuthToken = null
    }

    override fun getToken(): String? = secureStorage.userAuthToken

    override fun setToken(token: String?) {
        secureStorage.userAuthToken = token
    }
}
