/*
 * Links object whose self link stays null when the JSON omits it.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class LinksData(@SerializedName("self") var self: String? = null)
