package remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name differs from the class name, so the serialized type name used in polymorphic
 * encoding stays the UserFriendlyError one.
 */
@Serializable
@SerialName("com.selridex.kmm.common.data.remote.model.UserFriendlyError")
data class UserFriendlyError2(
    val code: String?,
    val title: String?,
    val detail: String?
) {
    override fun toString(): String = "UserFriendlyError(code=$code, title=$title, detail=$detail)"
}
