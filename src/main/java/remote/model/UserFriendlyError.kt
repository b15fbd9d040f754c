package remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name is the KMM model's full name, the type name used in polymorphic
 * encoding.
 */
@Serializable
@SerialName("com.selridex.kmm.common.data.remote.model.UserFriendlyError")
data class UserFriendlyError(
    val code: String?,
    val title: String?,
    val detail: String?
) {
    override fun toString(): String = "UserFriendlyError(code=$code, title=$title, detail=$detail)"
}
