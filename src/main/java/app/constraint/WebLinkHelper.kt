package app.constraint

import androidx.fragment.app.Fragment
import app.dialog.BrowserLauncher

/**
 * Opens a web link from a screen in the device's browser.
 */
object WebLinkHelper {

    @JvmStatic
    fun open(fragment: Fragment, url: String) {
        BrowserLauncher().openInBrowser(fragment.context, url)
    }
}
