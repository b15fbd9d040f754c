/*
 * Reports the smartcard device feature as enabled exactly when NfcUtils finds NFC support on this
 * device.
 */
package app.config2

import android.content.Context
import app.helpers.NfcUtils

class DeviceCapabilities(private val context: Context) : SmartcardChecker {

    override fun isDeviceFeatureEnabled(): Boolean = NfcUtils.isNfcSupported(context)

}
