/*
 * Wraps the Apptentive SDK behind ApptentiveClient. register sets up the SDK with log sanitizing
 * and, when Firebase has a token, push integration. The other methods attach person or device
 * data, forward events or open the message center, all through the SDK that register set up. The
 * preferences manager is only read, for the selected bus region.
 */
package app.feedback

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.provider.Settings
import com.apptentive.android.sdk.Apptentive
import com.apptentive.android.sdk.ApptentiveConfiguration
import com.selridex.app.persistence.PreferencesManager
import com.google.firebase.iid.FirebaseInstanceId

class ApptentiveHelperImpl(private val mPreferencesManager: PreferencesManager) : ApptentiveClient {

    override fun register(application: Application) {
        val configuration =
            ApptentiveConfiguration("YOUR_APPTENTIVE_KEY", "YOUR_APPTENTIVE_SIGNATURE")
        configuration.setShouldSanitizeLogMessages(true)
        Apptentive.register(application, configuration)

        // The push token is read once, at registration. When Firebase returns null, no push
        // integration is set and nothing here tries again.
        FirebaseInstanceId.getInstance().token?.let {
            Apptentive.setPushNotificationIntegration(Apptentive.PUSH_PROVIDER_APPTENTIVE, it)
        }
    }

    override fun addBusRegion() {
        // With no region selected nothing is sent. Otherwise the region's name is stored under
        // "Bus Region".
        mPreferencesManager.regionSelected?.let {
            Apptentive.addCustomPersonData("Bus Region", it.name)
        }
    }

    @SuppressLint("HardwareIds")
    override fun addDeviceId(context: Context) {
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        Apptentive.addCustomPersonData("Device Id", deviceId)
    }

    override fun engage(context: Context, eventKey: String) {
        Apptentive.engage(context, eventKey)
    }

    override fun showMessageCenter(context: Context) {
        Apptentive.showMessageCenter(context)
    }

    override fun reportTicketsAppInstalled(context: Context) {
        // The app counts as installed when the package manager has a launch intent for that
        // package. The boolean then becomes one of two fixed strings.
        val mTicketsInstalled = context.packageManager.getLaunchIntentForPackage("com.selridex.first.mtickets") != null
        Apptentive.addCustomDeviceData(
            "mTickets App Installed",
            when (mTicketsInstalled) {
                true -> "mTicket App Installed"
                false -> "mTicket App NOT installed"
            }
        )
    }
}
