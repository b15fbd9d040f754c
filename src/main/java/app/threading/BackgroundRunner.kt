package app.threading

import android.os.Handler
import android.os.Looper

/**
 * Runs work handed over from another thread (the web view's JavaScript bridge thread) on the
 * main thread, where the seat picker's views and presenter live.
 */
object BackgroundRunner {
    private val handler = Handler(Looper.getMainLooper())

    fun run(block: () -> Unit) {
        handler.post(block)
    }
}
