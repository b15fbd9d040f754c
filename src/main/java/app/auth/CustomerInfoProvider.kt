package app.auth

import app.client.CustomerDetails
import com.selridex.app.persistence.SecureStorageManager

/**
 * The signed-in customer's details as secure storage holds them since sign-in. No title is
 * stored, so it reads as null.
 */
class CustomerInfoProvider(private val secureStorage: SecureStorageManager) : CustomerDetails {

    override fun getCustomerEmail(): String? = secureStorage.loginEmail

    override fun getCustomerTitle(): String? = null

    override fun getCustomerFirstName(): String? = secureStorage.customerFirstName

    override fun getCustomerId(): String? = secureStorage.customerId

    override fun getCustomerLastName(): String? = secureStorage.customerLastName
}
