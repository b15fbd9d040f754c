/*
 * Serializable single backend error entry whose fields are all nullable, with the user-friendly
 * part under "user-friendly".
 */
package remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selridex.kmm.common.data.remote.model.ErrorItem")
data class ErrorItem(
    val title: String?,
    val detail: String?,
    @SerialName("user-friendly") val userFriendly: UserFriendlyError?,
)
