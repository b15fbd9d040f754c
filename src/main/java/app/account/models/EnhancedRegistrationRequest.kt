package app.account.models

import hy.c_2

/**
 * Subscriber key may be null, but a device token is always required.
 */
data class EnhancedRegistrationRequest(
    @c_2("subscriber-key") val subscriberKey: String?,
    @c_2("device-token") val deviceToken: String
)
