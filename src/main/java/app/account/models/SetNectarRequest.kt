/*
 * Request body adding a loyalty card number, tagged with the context in which it is added.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class SetNectarRequest(
    @SerializedName("loyalty-card-number")
    val cardNumber: String,
    @SerializedName("add-nectar-card-event-context")
    val context: AddNectarCardContext
) {
    /**
     * Gson writes RegisterUser or ExistingUser rather than the constant names.
     */
    enum class AddNectarCardContext {
        @SerializedName("RegisterUser")
        REGISTER_USER,
        @SerializedName("ExistingUser")
        EXISTING_USER
    }

    /**
     * Always N, and since it is declared in the body it is left out of equals, hashCode and
     * toString.
     */
    @SerializedName("scheme-type")
    val schemeType: String = "N"
}
