/*
 * Signals a failed validation and carries its message up as an AddonFilterException.
 */
package app.addon.filter

class ValidationException(message: String) : AddonFilterException(message)
