/*
 * Request body for updating a customer's details under lowercase or hyphenated Gson keys.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class CustomerDetailRequest (
    @SerializedName("customer-id")var customerId: String,
    @SerializedName("email")var email: String,
    @SerializedName("firstname")var firstName: String,
    @SerializedName("lastname")var lastname: String,
    @SerializedName("title")var title: String,
    @SerializedName("mobile")var mobile: String,
    @SerializedName("custom-field-answers") var customFieldAnswer: List<Any>
)
