package app.config2

/**
 * Whether this device can work with smartcards (the wallet offers loading tickets onto one only
 * then).
 */
interface SmartcardChecker {
    fun isDeviceFeatureEnabled(): Boolean
}
