package app.config2

import com.selridex.app.provider.model.KeyCopy

/**
 * Remotely switched features (RemoteConfigManager reads them from the remote config).
 */
interface RemoteConfigProvider {
    /** Whether a live board filtered by a destination asks for journeys with changes. */
    fun isLivetimesMultilegEnabled(): Boolean

    /** The texts shown for each refund status, by status code. */
    fun getRefundStatusCopies(): List<KeyCopy>
}
