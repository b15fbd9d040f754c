package app.account.models

import hy.c_2

/**
 * Properties are var and non-null; custom field answers accept any element type.
 */
data class CustomerDetailRequest (
    @c_2("customer-id")var customerId: String,
    @c_2("email")var email: String,
    @c_2("firstname")var firstName: String,
    @c_2("lastname")var lastname: String,
    @c_2("title")var title: String,
    @c_2("mobile")var mobile: String,
    @c_2("custom-field-answers") var customFieldAnswer: List<Any>
)
