/*
 * Receives seat clicks from JavaScript in a WebView and hands parsing to BackgroundRunner.run.
 * There the JSON payload is turned into a Seat, and only seats with a non-blank id reach the
 * listener.
 */
package app.seatmap

import android.webkit.JavascriptInterface
import app.seating.Seat
import app.threading.BackgroundRunner
import com.google.gson.Gson

class SeatMapJsBridge(private val seatMapListener: SeatClickListener) {
    interface SeatClickListener {
        fun onSeatSelected(seat: Seat)
    }

    @JavascriptInterface
    fun onSeatClicked(seatData: String,) {
        BackgroundRunner.run{
            (Gson().fromJson(seatData, Seat::class.java) as Seat).takeIf { it.id.isBlank().not() }?.apply {
                seatMapListener.onSeatSelected(this)

            }
        }
    }
}
