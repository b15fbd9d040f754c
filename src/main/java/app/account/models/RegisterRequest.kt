package app.account.models

import hy.c_2

/**
 * Registration body; only custom field answers may be null, and every other field is required,
 * including both password copies and date of birth.
 */
data class RegisterRequest(
    @c_2("title")
    val title: String,
    @c_2("firstname")
    val firstName: String,
    @c_2("lastname")
    val lastName: String,
    @c_2("email")
    val email: String,
    @c_2("mobile")
    val mobile: String,
    @c_2("password")
    val password: String,
    @c_2("password-repeated")
    val passwordRepeated: String,
    @c_2("nectar-card-id")
    val nectarCardNumber: String,
    @c_2("deviceuuid")
    val deviceUuid: String,
    @c_2("custom-field-answers")
    val customFieldAnswers: List<CustomFieldRequest>?,
    @c_2("date-of-birth")
    val dateOfBirth: String
)
