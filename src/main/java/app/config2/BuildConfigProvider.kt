package app.config2

import android.content.Context
import android.content.pm.ApplicationInfo
import com.selridex.app.model.FlavourName

/**
 * Reads the build's identity: debuggable from the application flags, the flavour from the build
 * setting `app.flavour` (a FlavourName value; South Western Railway, the home operator, by default).
 */
class BuildConfigProvider(context: Context) : BuildConfig {

    override val flavourName: String =
        System.getProperty("app.flavour", FlavourName.SOUTH_WESTERN_RAILWAY.value)

    override val isDebug: Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
