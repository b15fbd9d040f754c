package app.config2

import android.content.Context
import android.content.pm.ApplicationInfo
import com.selridex.app.model.FlavourName

/**
 * Reads the build's identity from the installed app: debuggable from the application flags. This
 * build is the home operator's (app.helpers.OperatorChecks.isHomeOperator), so its flavour is
 * South Western Railway.
 */
class BuildConfigProvider(context: Context) : BuildConfig {

    override val flavourName: String = FlavourName.SOUTH_WESTERN_RAILWAY.value

    override val isDebug: Boolean =
        context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
}
