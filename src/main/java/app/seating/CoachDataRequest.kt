/*
 * Request body naming a direction and a leg, both nullable, serialised by Gson.
 */
package app.seating

import com.google.gson.annotations.SerializedName

data class CoachDataRequest(@SerializedName("direction") private val direction: String?, @SerializedName("leg") private val leg: Int?)
