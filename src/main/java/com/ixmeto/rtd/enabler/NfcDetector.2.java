package com.ixmeto.rtd.enabler;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.tech.NfcA;
import android.os.Build;

import java.util.logging.Logger;

/**
 * Detects NfcA tags presented to the Android device using NFC foreground dispatch. Discovered tags are delivered as
 * an internal broadcast and handed on to {@link NfcIntentHandler}.
 */
final class NfcDetector extends AutoDetectionManager {
    private static final Logger logger2 = Logger.getLogger(NfcDetector.class.getName());
    private static final String cardDetectedAction = NfcDetector.class.getName() + ".internal.carddetected";
    private static final IntentFilter detectedFilter = new IntentFilter(cardDetectedAction);
    private static final IntentFilter[] techFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
    private static final String[][] techLists = new String[][]{new String[]{NfcA.class.getName()}};
    /**
     * All instances share one static receiver, so enabling from two activities registers the same
     * object twice.
     */
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            // Every tag found through this detector gets the same fixed reader name before it is
            // passed on.
            intent.putExtra(NfcIntentHandler.READER_NAME_KEY, "AndroidExternalReader");
            NfcIntentHandler.handleIntent(intent);
        }
    };

    /**
     * Disables NFC foreground dispatch and unregisters the detection receiver.
     */
    @Override
    public final void disableDetection(final Activity activity) {
        final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());
        if (adapter == null) {
            logger2.warning("No nfc adapter, failed to disable detection");
            return;
        }
        // Unregistering a receiver that was never registered throws IllegalArgumentException, so
        // disable should only follow a successful enable.
        activity.unregisterReceiver(NfcDetector.receiver);
        adapter.disableForegroundDispatch(activity);
        logger2.info("NFC Detection Disabled");
    }


    /**
     * Enables NFC foreground dispatch for NfcA tags and registers the receiver for the detection broadcast.
     *
     * @param activity the calling activity
     */
    @Override
    public final void enableDetection(final Activity activity) {
        // setPackage makes the broadcast explicit, so only this app's receiver gets the discovered
        // tag.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, new Intent(NfcDetector.cardDetectedAction).setPackage(activity.getPackageName()), 0);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());

        if (adapter == null) {
            logger2.warning("No nfc adapter, failed to enable detection");
        } else {
            // Foreground dispatch sends NfcA tech-discovered tags to the pending broadcast while
            // this activity is in the foreground.
            adapter.enableForegroundDispatch(activity, pendingIntent, NfcDetector.techFilters, NfcDetector.techLists);
            // From API 33 a runtime receiver must state whether it is exported;
            // RECEIVER_NOT_EXPORTED keeps the detection broadcast inside the app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(NfcDetector.receiver, NfcDetector.detectedFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(NfcDetector.receiver, NfcDetector.detectedFilter);
            }
            logger2.info("NFC Detection Enabled");

        }
    }
}
