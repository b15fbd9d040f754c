/*
 * Opens a URL with an ACTION_VIEW intent from the given context, or logs a message when the
 * context is null.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.log.Logger2

class BrowserLauncher {

    fun openInBrowser(context: Context?, url: String) =
        context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            ?: Logger2.info("startBrowser failed because context is null.")
}
