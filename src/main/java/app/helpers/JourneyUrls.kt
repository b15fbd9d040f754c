/*
 * Builds a relative URL from a LinkConfig path and optional journey query values; the
 * internal_urls array is read from app resources when the object is first used.
 */
package app.helpers

import android.net.Uri
import app.config2.LinkConfig
import com.selridex.app.App
import com.southwesttrains.journeyplanner.R

object JourneyUrls {
    private val internalUrls: Array<String> = App.getInstance().resources.getStringArray(R.array.internal_urls)

    fun LinkConfig.buildJourneyUrl(origin: String?, destination: String?, datetime: String?): String? {
        // A null path gives null. The path is set as already encoded, and each null query value is
        // left out.
        return path?.let { path ->
            Uri.Builder().apply {
                encodedPath(path)
                origin?.let { appendQueryParameter("origin", it) }
                destination?.let { appendQueryParameter("destination", it) }
                datetime?.let { appendQueryParameter("datetime", it) }
            }.build().toString()
        }
    }
}
