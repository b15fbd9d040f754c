/*
 * Reports whether the device has a usable network by reading the active network's transports on
 * API 28 and later, or the older active-network info on earlier versions.
 */
package app.network2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectivityChecker(private val context: Context): NetworkStatus {
    // Counts Wi-Fi, cellular and Ethernet as usable transports.
    private fun NetworkCapabilities.hasAnyTransport(): Boolean =
        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)

    override fun isConnected(): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val active = cm.activeNetwork
            val caps = cm.getNetworkCapabilities(active)
            // A null active network or null capabilities makes this false through the == true
            // comparison.
            caps?.hasAnyTransport() == true
        } else {
            @Suppress("DEPRECATION")
            val info = cm.activeNetworkInfo
            // A null info, meaning no active network, gives false.
            info?.isConnected == true
        }
    }
}
