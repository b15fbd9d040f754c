package app.reporting.impl

import android.content.Context
import android.os.Bundle
import app.reporting.ReportListener
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File

/**
 * Account events (sign-in, registration, sign-out) are queued in a cache file as they happen and
 * sent to analytics when the queue is flushed ([onDone], at app start), so an event raised while
 * the app is going away is not lost.
 */
class ReportListenerImpl(private val context: Context) : ReportListener {

    private val queue = File(context.cacheDir, "report_queue")

    /** An event with no detail, such as "user_logout". */
    override fun onWarning(link: String) = enqueue(link, null)

    /** An event about one customer, such as ("someone@example.com", "user_login"). */
    override fun onDetail(info: String, entity: String) = enqueue(entity, null)

    @Synchronized
    override fun onDone() {
        if (!queue.exists()) return
        val analytics = FirebaseAnalytics.getInstance(context)
        queue.readLines().filter { it.isNotEmpty() }.forEach { line ->
            val event = line.substringBefore('\t')
            val detail = line.substringAfter('\t', "")
            analytics.logEvent(event, Bundle().apply {
                if (detail.isNotEmpty()) putString("detail", detail)
            })
        }
        queue.delete()
    }

    @Synchronized
    private fun enqueue(event: String, detail: String?) {
        queue.appendText(event + (detail?.let { "\t$it" } ?: "") + "\n")
    }
}
