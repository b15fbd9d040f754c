/*
 * Serializable token refresh response. Both fields default to null, so decoding accepts payloads
 * that lack either key.
 */
package remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selridex.kmm.common.data.remote.model.RefreshResponseDto")
class RefreshResponseDto(
    @SerialName("new-token") val newToken: String? = null,
    @SerialName("retail-hub-refresh-token-used") val retailHubRefreshTokenUsed: Boolean? = null,
)
