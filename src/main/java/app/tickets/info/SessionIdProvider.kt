package app.tickets.info

import java.util.UUID

/**
 * Lazily creates a random UUID and returns the same one on every later call.
 */
class SessionIdProvider : UuidSource {

    private var currentUuid: String? = null

    /**
     * The id is made on first call and kept for the life of this instance; a new provider gives a
     * new id.
     */
    override fun getCurrentUuid(): String {
        var uuid = currentUuid
        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            currentUuid = uuid
        }
        return uuid
    }
}
