/*
 * Serializable backend error payload made of a list of error items.
 */
package remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.selridex.kmm.common.data.remote.model.BackendDetailedError")
data class BackendDetailedError(
    val errors: List<ErrorItem>,
)
