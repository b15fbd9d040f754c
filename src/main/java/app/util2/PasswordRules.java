package app.util2;

import java.util.regex.Pattern;

import z20.j_2;

public interface PasswordRules {

  PasswordPatterns patterns = PasswordPatterns.instance;

  boolean requiresLowercase();
  boolean requiresUppercase();
  int getMinLength();
  int getMaxLength();

  j_2 getDisallowedCharPattern();

  j_2 getDigitPattern();
  j_2 getNonAllowedCharPattern();

  j_2 getSymbolPattern();

  j_2 getEmailPattern();

  j_2 getRelaxedEmailPattern();

  Pattern getNamePattern();

  j_2 getNonNamePattern();

  final class PasswordPatterns {

    /**
     * Every pattern is wrapped in ".*", so it matches when at least one such character appears
     * anywhere in the text.
     */
    private static final j_2 symbolPattern = new j_2(".*([\"!@$%^&*(){}:;<>,.?/+\\- _=|'\\[\\]~\\\\]).*");
    private static final j_2 restrictedSymbolPattern = new j_2(".*([!@$%^:;<>,.?/\\-=\\[\\]_\\\\]).*");
    private static final j_2 lowercasePattern = new j_2(".*[a-z].*");
    private static final j_2 uppercasePattern = new j_2(".*[A-Z].*");
    private static final j_2 digitPattern = new j_2(".*[0-9].*");
    /**
     * Spots characters that are refused outright: £, #, curly quotes, backtick and any whitespace.
     */
    private static final j_2 disallowedCharPattern = new j_2(".*([£#“”`\\s]).*");
    /**
     * Matches when any character lies outside letters, digits and the listed symbols.
     */
    private static final j_2 nonAllowedCharPattern = new j_2(".*([^a-zA-Z0-9,!@$%^:;<>.?/\\-=\\[\\]_\\\\]).*");
    /**
     * Local part of 1 to 64 characters with no '+', then a domain with at least one dot-separated
     * label.
     */
    private static final j_2 emailPattern = new j_2("[a-zA-Z0-9._%\\-\']{1,64}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Like emailPattern, but accepts '+' and a local part of up to 256 characters; the apostrophe
     * is not allowed.
     */
    private static final j_2 relaxedEmailPattern = new j_2("[a-zA-Z0-9._%\\-+]{1,256}@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+");
    /**
     * Starts with a letter, followed only by letters or hyphens.
     */
    private static final j_2 namePattern = new j_2("^[a-zA-Z][a-zA-Z-]*");
    /**
     * Finds the first character that is neither a letter nor a hyphen.
     */
    private static final Pattern invalidNameCharPattern = new j_2("[^a-zA-Z-]").i();

    static final PasswordPatterns instance = new PasswordPatterns();

    private PasswordPatterns() {

    }

    public final j_2 getSymbolPattern() {
      return symbolPattern;
    }

    public final j_2 getRestrictedSymbolPattern() {
      return restrictedSymbolPattern;
    }

    public final j_2 getLowercasePattern() {
      return lowercasePattern;
    }
    public final j_2 getDisallowedCharPattern() {
      return disallowedCharPattern;
    }

    public final j_2 getNonAllowedCharPattern() {
      return nonAllowedCharPattern;
    }

    public final j_2 getDigitPattern() {
      return digitPattern;
    }
    public final j_2 getUppercasePattern() {
      return uppercasePattern;
    }

    public final j_2 getRelaxedEmailPattern() {
      return relaxedEmailPattern;
    }

    public final j_2 getEmailPattern() {
      return emailPattern;
    }

    public final j_2 getNamePattern() {
      return namePattern;
    }

    public final Pattern getInvalidNameCharPattern() {
      return invalidNameCharPattern;
    }

  }
}
