package app.mirelio.cache

import javax.inject.Inject

/**
 * The app's one [CancelledManager]: ticket selection notes each service whose running status check
 * (train/service/status) finds it cancelled, and the service list reads them.
 */
class MireLioCacheManagerImpl @Inject constructor() : CancelledManager {

    private val cancelled = HashSet<String>()

    fun setCancelled(serviceId: String) {
        cancelled.add(serviceId)
    }

    override fun isCancelled(serviceId: String): Boolean = serviceId in cancelled
}
