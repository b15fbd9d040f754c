package app.deeplink3

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.selridex.main.controller.BottomBarBaseActivity
import java.util.Locale

class DeepLinkRouter(private val activity: AppCompatActivity) : DeepLinkNavigator {

    private val tabIndexByHost: Map<String, Int> = mapOf(
        "plan" to 0,
        "tickets" to 1,
        "livetimes" to 2,
        "info" to 4,
        "settings" to 6
    )

    override fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        // The host is lowercased with a fixed locale so matching does not depend on the device
        // language.
        val tab = tabIndexByHost[uri.host?.lowercase(Locale.ENGLISH)]
        if (tab != null) {
            openTab(tab)
        } else {
            openInBrowser(uri)
        }
        // The router activity always finishes after dispatching, whichever branch ran.
        activity.finish()
    }

    fun openInBrowser(uri : Uri){
        val launch = Intent(Intent.ACTION_VIEW,uri)
        activity.startActivity(launch)
    }

    fun openTab(tab : Int){
        BottomBarBaseActivity.launchWithTab(activity, tab)
    }
}
