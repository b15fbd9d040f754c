package app.validation

/**
 * Form checks of the account screens.
 */

/** True when the whole text matches the pattern. */
fun matchesPattern(text: String, pattern: Regex): Boolean = pattern.matches(text)

/** A sign-in password only has to be typed: the account service checks it. */
fun String.isValidPassword(): Boolean = isNotEmpty()
