/*
 * Throws Throwable("No data") for a null CustomerDetails and otherwise returns the value
 * unchanged.
 */
package account.repository

import app.account.models.CustomerDetails

object ResponseDataChecker : Function1<CustomerDetails?, CustomerDetails?> {

    override fun invoke(value: CustomerDetails?): CustomerDetails? {
        if (value == null) {
            throw Throwable("No data")
        }
        return value
    }
}
