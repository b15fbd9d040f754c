/*
 * Registration request body with the user's personal details, password typed twice, card id,
 * device UUID, date of birth and custom field answers.
 */
package app.account.models

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("title")
    val title: String,
    @SerializedName("firstname")
    val firstName: String,
    @SerializedName("lastname")
    val lastName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("password-repeated")
    val passwordRepeated: String,
    @SerializedName("nectar-card-id")
    val nectarCardNumber: String,
    @SerializedName("deviceuuid")
    val deviceUuid: String,
    @SerializedName("custom-field-answers")
    val customFieldAnswers: List<CustomFieldRequest>?,
    @SerializedName("date-of-birth")
    val dateOfBirth: String
)
