package marketing

import com.selridex.app.persistence.SecureStorageManager

/**
 * Registers the signed-in customer with Marketing Cloud under their customer id (the contact
 * key), so messages reach that customer; does nothing while nobody is signed in.
 */
class UpdateContactKeyAction(
    private val sdkWrapper: MarketingCloudSdkWrapper,
    private val secureStorage: SecureStorageManager
) {

    fun execute() {
        val customerId = secureStorage.customerId ?: return
        sdkWrapper.requestSdk { sdk ->
            sdk.registrationManager.edit().setContactKey(customerId).commit()
        }
    }
}
