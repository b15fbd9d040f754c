/*
 * Enumerates five smartcard error kinds that callers can match on.
 */
package app.jaltevex;

public enum SmartcardError {
    SMARTCARD_ERROR_GENERAL,
    SMARTCARD_ERROR_LIMIT,
    SMARTCARD_ERROR_BLOCKED,
    SMARTCARD_ERROR_EXPIRED,
    SMARTCARD_ERROR_NOT_SUPPORTED_BY_RTD;
}
