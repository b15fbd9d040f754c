/*
 * Checks a phone number against two regexes, hands the detailed result to an optional listener
 * holder, and returns whether both checks passed.
 */
package app.myaccount.registration

import kotlin.text.Regex

class PhoneNumberValidator : JourneySearchValidator {

    private fun buildValidation(phoneNumber: String?): PhoneNumberValidation {
        return if (phoneNumber != null) {
            // Regex.matches must cover the whole string, so "01234567890" (0 plus 10 digits)
            // passes the length check, while "+" followed by 13 digits fails it.
            PhoneNumberValidation(Regex(".*^[+0].*").matches(phoneNumber), Regex("^[0+]\\d{10,12}").matches(phoneNumber))
        } else PhoneNumberValidation.empty

    }

    override fun isValidInput(holder: JourneySearchListenerHolder?, phoneNumber: String): Boolean {
        val validation = buildValidation(phoneNumber)
        if (holder != null) {
            holder.setListener(validation)
        }
        return validation.isValid
    }
}
