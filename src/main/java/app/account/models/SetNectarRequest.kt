package app.account.models

import hy.c_2

data class SetNectarRequest(
    @c_2("loyalty-card-number")
    val cardNumber: String,
    @c_2("add-nectar-card-event-context")
    val context: AddNectarCardContext
) {
    /**
     * Each constant is serialized under the name in its annotation.
     */
    enum class AddNectarCardContext {
        @c_2("RegisterUser")
        REGISTER_USER,
        @c_2("ExistingUser")
        EXISTING_USER
    }

    /**
     * Declared in the body, so it is always "N" and cannot be set through the constructor.
     */
    @c_2("scheme-type")
    val schemeType: String = "N"
}
