/*
 * Checks whether the device has a connected active network, and shows a snackbar offering a
 * shortcut to Wi-Fi settings. The instance check uses the context given at construction. The
 * snackbar method is static and needs an activity, both for its strings and to launch the settings
 * screen.
 */
package app.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.southwesttrains.journeyplanner.R;

public class NetworkChecker {

	private Context context;

	public NetworkChecker(Context context) {
		this.context = context;
	}

	public static void showNoConnectionSnackbar(View view, final Activity activity) {
		Snackbar
			.make(view, activity.getResources().getString(R.string.no_connection), Snackbar.LENGTH_LONG)
			.setAction(activity.getResources().getString(R.string.settings), new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Opens the system Wi-Fi settings screen from the activity captured by this
					// listener.
					Intent settingsIntent = new Intent(Settings.ACTION_WIFI_SETTINGS);
					activity.startActivity(settingsIntent);
				}
			})
			.show();
	}

	public boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager =
				(ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

		// No active network means null, which counts as unavailable; a network that exists but is
		// not connected also gives false.
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
