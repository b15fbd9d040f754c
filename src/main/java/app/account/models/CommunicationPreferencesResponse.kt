/*
 * Response body with one widget string that stays null when absent.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class CommunicationPreferencesResponse(@SerializedName("widget") var widget: String? = null)
