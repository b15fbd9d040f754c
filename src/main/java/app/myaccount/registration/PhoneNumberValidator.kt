package app.myaccount.registration

import z20.j_2

class PhoneNumberValidator : JourneySearchValidator {

    private fun buildValidation(phoneNumber: String?): PhoneNumberValidation {
        return if (phoneNumber != null) {
            // Both patterns run on the same string; the second needs a leading 0 or + followed by
            // 10 to 12 digits.
            PhoneNumberValidation(j_2(".*^[+|0].*").f(phoneNumber), j_2("^[0+]\\d{10,12}").f(phoneNumber))
        } else PhoneNumberValidation.empty

    }

    override fun isValidInput(holder: JourneySearchListenerHolder?, phoneNumber: String): Boolean {
        val validation = buildValidation(phoneNumber)
        if (holder != null) {
            // The holder receives the full validation, so it can report each failed check
            // separately.
            holder.setListener(validation)
        }
        return validation.isValid
    }
}
