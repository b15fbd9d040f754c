package app.util2

import android.os.Handler
import android.os.Looper

/** Runs an action once, a set time after start() on the main thread, unless cancelled first. */
class AutoDismissTimer private constructor(private val delayMillis: Long, private val action: () -> Unit) {
    private val handler = Handler(Looper.getMainLooper())
    private val runnable = Runnable { action() }

    fun start() {
        handler.postDelayed(runnable, delayMillis)
    }

    fun cancel() {
        handler.removeCallbacks(runnable)
    }

    class Builder(private val delayMillis: Long, private val action: () -> Unit) {
        fun build() = AutoDismissTimer(delayMillis, action)
    }
}
