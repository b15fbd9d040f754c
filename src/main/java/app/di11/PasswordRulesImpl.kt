package app.di11

import app.util2.PasswordRules
import java.util.regex.Pattern

/**
 * The account rules of this app's operator: passwords of 8 to 50 characters with a lower-case and
 * an upper-case letter, names of letters and hyphens, and the shared patterns of PasswordRules.
 */
class PasswordRulesImpl : PasswordRules {

    override fun requiresLowercase() = true

    override fun requiresUppercase() = true

    override fun getMinLength() = 8

    override fun getMaxLength() = 50

    override fun getDisallowedCharPattern(): Regex = PasswordRules.patterns.disallowedCharPattern

    override fun getDigitPattern(): Regex = PasswordRules.patterns.digitPattern

    override fun getNonAllowedCharPattern(): Regex = PasswordRules.patterns.nonAllowedCharPattern

    override fun getSymbolPattern(): Regex = PasswordRules.patterns.symbolPattern

    override fun getEmailPattern(): Regex = PasswordRules.patterns.emailPattern

    override fun getRelaxedEmailPattern(): Regex = PasswordRules.patterns.relaxedEmailPattern

    override fun getNamePattern(): Pattern = PasswordRules.patterns.namePattern.toPattern()

    override fun getNonNamePattern(): Regex = PasswordRules.patterns.invalidNameCharPattern.toRegex()
}
