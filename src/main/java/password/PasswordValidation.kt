/*
 * Holds the results of six separate password checks as flags; isValid is true only when all six
 * pass.
 */
package password

data class PasswordValidation(val atLeastOneLowerCase: Boolean,
                              val atLeastOneUpperCase: Boolean,
                              val atLeastOneNumber: Boolean,
                              val validateSpecialCharacters: Boolean,
                              val notEqualToNameOrEmail: Boolean,
                              val isLengthValid: Boolean) {

    fun isValid(): Boolean {
        return atLeastOneLowerCase && atLeastOneUpperCase && atLeastOneNumber && validateSpecialCharacters && notEqualToNameOrEmail && isLengthValid
    }

    companion object {
        /**
         * Every flag is false, so Empty.isValid() returns false.
         */
        val Empty = PasswordValidation(false, false, false, false, false, false)
    }
}
