/*
 * Holds the results of two phone-number checks; isValid is true only when both pass, and empty
 * fails both.
 */
package app.myaccount.registration

data class PhoneNumberValidation(val startWithPlusOrZero: Boolean, val phoneNumberLength: Boolean) {

    val isValid: Boolean
        get() = startWithPlusOrZero && phoneNumberLength
    companion object {
        val empty = PhoneNumberValidation(false, false)
    }
}
