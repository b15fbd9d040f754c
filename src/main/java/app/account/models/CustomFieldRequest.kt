/*
 * Request body sending one custom field answer by numeric field id.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class CustomFieldRequest(
    @SerializedName("field-id")
    val fieldId: Int,
    @SerializedName("field-value")
    val fieldValue: String
)
