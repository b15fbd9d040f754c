/*
 * Declares the rule queries a password policy answers, such as case requirements, length bounds
 * and character patterns. Through the patterns constant it also exposes one shared holder of
 * precompiled regexes for passwords, emails and names. The patterns wrapped in .* match a whole
 * string when it contains at least one character from their class.
 */
package app.util2;

import java.util.regex.Pattern;

import kotlin.text.Regex;

public interface PasswordRules {

  /**
   * Interface fields are implicitly static and final, so every implementation sees the same
   * holder.
   */
  PasswordPatterns patterns = PasswordPatterns.instance;

  boolean requiresLowercase();
  boolean requiresUppercase();
  int getMinLength();
  int getMaxLength();

  Regex getDisallowedCharPattern();

  Regex getDigitPattern();
  Regex getNonAllowedCharPattern();

  Regex getSymbolPattern();

  Regex getEmailPattern();

  Regex getRelaxedEmailPattern();

  Pattern getNamePattern();

  Regex getNonNamePattern();

  final class PasswordPatterns {

    private static final Regex symbolPattern = new Regex(".*([\"!@$%^&*(){}:;<>,.?/+\\- _=|'\\[\\]~\\\\]).*");
    private static final Regex restrictedSymbolPattern = new Regex(".*([!@$%^:;<>,.?/\\-=\\[\\]_\\\\]).*");
    private static final Regex lowercasePattern = new Regex(".*[a-z].*");
    private static final Regex uppercasePattern = new Regex(".*[A-Z].*");
    private static final Regex digitPattern = new Regex(".*[0-9].*");
    private static final Regex disallowedCharPattern = new Regex(".*([£#“”`\\s]).*");
    /**
     * Matches any string with at least one character outside letters, digits and the listed
     * symbols: "abc#1" matches because of the #, while "abc!1" does not.
     */
    private static final Regex nonAllowedCharPattern = new Regex(".*([^a-zA-Z0-9,!@$%^:;<>.?/\\-=\\[\\]_\\\\]).*");
    private static final Regex emailPattern = new Regex("[a-zA-Z0-9._%\\-\']{1,64}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Accepts '+' and up to 256 local-part characters, but no apostrophe.
     */
    private static final Regex relaxedEmailPattern = new Regex("[a-zA-Z0-9._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    private static final Regex namePattern = new Regex("^[a-zA-Z][a-zA-Z-]*");
    /**
     * Finds any single character that is not a letter or hyphen, such as the space in "a b".
     */
    private static final Pattern invalidNameCharPattern = new Regex("[^a-zA-Z-]").toPattern();

    /**
     * Created after the static patterns. The getters return those static fields, so every call
     * sees the same compiled objects.
     */
    static final PasswordPatterns instance = new PasswordPatterns();

    private PasswordPatterns() {

    }

    public final Regex getSymbolPattern() {
      return symbolPattern;
    }

    public final Regex getRestrictedSymbolPattern() {
      return restrictedSymbolPattern;
    }

    public final Regex getLowercasePattern() {
      return lowercasePattern;
    }
    public final Regex getDisallowedCharPattern() {
      return disallowedCharPattern;
    }

    public final Regex getNonAllowedCharPattern() {
      return nonAllowedCharPattern;
    }

    public final Regex getDigitPattern() {
      return digitPattern;
    }
    public final Regex getUppercasePattern() {
      return uppercasePattern;
    }

    public final Regex getRelaxedEmailPattern() {
      return relaxedEmailPattern;
    }

    public final Regex getEmailPattern() {
      return emailPattern;
    }

    public final Regex getNamePattern() {
      return namePattern;
    }

    public final Pattern getInvalidNameCharPattern() {
      return invalidNameCharPattern;
    }

  }
}
