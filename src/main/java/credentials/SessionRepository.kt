/*
 * Keeps a session API, a flavour provider, secure storage and a replaceable clock, which defaults
 * to System.currentTimeMillis.
 */
package credentials

import app.config2.FlavourProvider
import com.selridex.app.persistence.SecureStorageManager
import java.util.concurrent.TimeUnit
import myaccount.dao.CustomerSessionApi

class SessionRepository(
    private var myAccountDao: CustomerSessionApi,
    private var flavourProvider: FlavourProvider,
    private var secureStorageManager: SecureStorageManager,
    private val getCurrentTime: () -> Long = { System.currentTimeMillis() }
) {


    companion object {
        /**
         * Ten minutes expressed as 600000 milliseconds.
         */
        private val CACHE_DURATION_MILLIS: Long = TimeUnit.MINUTES.toMillis(10)
    }
}
