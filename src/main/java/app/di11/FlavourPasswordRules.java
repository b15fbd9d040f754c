/*
 * PasswordRules implementation that chooses between two rule sets by calling
 * OperatorChecks.isOperator on every getter call. Nothing is cached, so each answer follows the
 * operator check at that moment. For the matching operator the getters return the Companion's
 * flavour pattern or value; otherwise they return a default pattern or a fallback value. The
 * disallowed, non-allowed and non-name patterns are the same in both cases.
 */
package app.di11;

import app.helpers.OperatorChecks;
import java.util.regex.Pattern;
import regex.PatternString;
import app.util2.PasswordRules;

public final class FlavourPasswordRules implements PasswordRules {

    @Override
    public PatternString getSymbolPattern() {
        return OperatorChecks.isOperator("avantiwestcoast") ? PasswordRules.Companion.flavourSymbolPattern() : PasswordRules.Companion.defaultSymbolPattern();
    }

    @Override
    public PatternString getDigitPattern() {
        return OperatorChecks.isOperator("avantiwestcoast") ? PasswordRules.Companion.flavourDigitPattern() : new PatternString("");
    }
    @Override
    public PatternString getRelaxedEmailPattern() {
        return OperatorChecks.isOperator("avantiwestcoast") ? PasswordRules.Companion.flavourRelaxedEmailPattern() : PasswordRules.Companion.defaultRelaxedEmailPattern();
    }

    @Override
    public PatternString getEmailPattern() {
        return OperatorChecks.isOperator("avantiwestcoast") ? PasswordRules.Companion.flavourEmailPattern() : PasswordRules.Companion.defaultEmailPattern();
    }

    @Override
    public Pattern getNamePattern() {
        return OperatorChecks.isOperator("avantiwestcoast") ? PasswordRules.Companion.flavourNamePattern() : new PatternString("").toPattern();
    }

    @Override
    public int getMinLength() {
        // With the operator, lengths 10 through 25 are allowed, a span of 16. Otherwise the
        // minimum is -1 and the maximum is 8.
        return OperatorChecks.isOperator("avantiwestcoast") ? 10 : -1;
    }

    @Override
    public int getMaxLength() {
        // Yields 25 for the matching operator and 8 otherwise.
        return OperatorChecks.isOperator("avantiwestcoast") ? 25 : 8;
    }

    @Override
    public PatternString getDisallowedCharPattern() {
        return PasswordRules.Companion.disallowedCharPattern();
    }

    @Override
    public PatternString getNonAllowedCharPattern() {
        return PasswordRules.Companion.nonAllowedCharPattern();
    }

    @Override
    public PatternString getNonNamePattern() {
        return PasswordRules.Companion.nonNamePattern();
    }

    /**
     * Uppercase and lowercase requirements follow the same operator check, so they are always on
     * or off together.
     */
    @Override
    public boolean requiresUppercase() {
        return OperatorChecks.isOperator("avantiwestcoast");
    }

    @Override
    public boolean requiresLowercase() {
        return OperatorChecks.isOperator("avantiwestcoast");
    }
}
