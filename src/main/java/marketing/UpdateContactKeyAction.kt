package marketing

import app.injection2.Result
import app.log.Logger2
import com.selridex.app.persistence.SecureStorageManager
import javax.inject.Provider
import myaccount.dao.CustomerSessionApi

/**
 * Registers the signed-in customer with Marketing Cloud under their customer id (the contact
 * key), so messages reach that customer, and registers the key with this device's push token at
 * the account service (its enhanced registration); does nothing while nobody is signed in.
 */
class UpdateContactKeyAction(
    private val sdkWrapper: MarketingCloudSdkWrapper,
    private val secureStorage: SecureStorageManager,
    private val sessionApi: Provider<CustomerSessionApi>
) {

    fun execute() {
        val customerId = secureStorage.customerId ?: return
        sdkWrapper.requestSdk { sdk ->
            sdk.registrationManager.edit().setContactKey(customerId).commit()
            sessionApi.get().fetchTicketStatus(customerId, sdk.pushMessageManager.pushToken) { result ->
                if (result is Result.Failure) {
                    Logger2.verbose("Enhanced registration failed: ${result.error}")
                }
            }
        }
    }
}
