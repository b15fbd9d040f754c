package app.account.models

import hy.c_2

/**
 * Widget defaults to null, so a body that leaves the key out still deserializes.
 */
data class CommunicationPreferencesResponse(@c_2("widget") var widget: String? = null)
