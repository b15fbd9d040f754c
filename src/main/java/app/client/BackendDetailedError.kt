package app.client

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A refused call's error body: its errors, each with text meant for the customer. */
@Serializable
data class BackendDetailedError(val errors: List<Entry> = emptyList()) {

    @Serializable
    data class Entry(
        @SerialName("error-code") val code: String? = null,
        val description: String? = null,
        @SerialName("user-friendly") val userFriendly: UserFriendly? = null,
    )

    @Serializable
    data class UserFriendly(val title: String? = null, val detail: String? = null)
}
