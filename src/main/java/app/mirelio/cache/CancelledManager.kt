package app.mirelio.cache

/** The services found cancelled while the app runs, by id; the service list marks their cards. */
interface CancelledManager {
    fun isCancelled(serviceId: String): Boolean
}
