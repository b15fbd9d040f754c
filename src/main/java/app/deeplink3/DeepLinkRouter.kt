/*
 * Routes an incoming URL either to a bottom-bar tab or to an external viewer, then closes the
 * hosting activity. handleUrl looks up the URL's host in a fixed host-to-tab table and calls
 * openTab on a hit or openInBrowser on a miss.
 */
package app.deeplink3

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.selridex.main.controller.BottomBarBaseActivity
import java.util.Locale

class DeepLinkRouter(private val activity: AppCompatActivity) : DeepLinkNavigator {

    private val tabIndexByHost: Map<String, Int> = mapOf(
        "plan" to BottomBarBaseActivity.TAB_PLAN,
        "tickets" to BottomBarBaseActivity.TAB_TICKETS,
        "livetimes" to BottomBarBaseActivity.TAB_LIVE_TIMES,
        "info" to BottomBarBaseActivity.TAB_INFO,
        "settings" to BottomBarBaseActivity.TAB_SETTINGS
    )

    override fun handleUrl(url: String) {
        val uri = Uri.parse(url)
        // The host is lowercased with Locale.ENGLISH, so "PLAN" matches "plan" whatever the device
        // locale is; a URL without a host gives a null lookup and goes to the browser.
        val tab = tabIndexByHost[uri.host?.lowercase(Locale.ENGLISH)]
        if (tab != null) {
            openTab(tab)
        } else {
            openInBrowser(uri)
        }
        // Runs after either branch, so the router activity closes once the target has been
        // started.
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
