/*
 * Hands each NFC tag presented to the device to NfcCardManager.handleTagIntent, labelled with the
 * reader name "AndroidExternalReader". The mode is fixed at construction: reader mode sends tags
 * through a shared ReaderCallback, while foreground dispatch has the system fire an internal
 * broadcast caught by a static receiver. enableDetection and disableDetection follow the same
 * mode, so they must be called on the same instance. Both paths pack the tag into an Intent, so
 * NfcCardManager sees one input shape.
 */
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
import android.os.Bundle;

import java.util.logging.Logger;

/**
 * Card detection using NFC: tags presented to the device are handed on to {@link NfcCardManager}.
 * In reader mode the tags come through a reader callback; with NFC foreground dispatch, NfcA tags
 * are delivered as an internal broadcast.
 */
final class NfcDetector extends AutoDetectionManager {

    private static final Logger LOG = Logger.getLogger(NfcDetector.class.getName());
    private final Bundle extras = new Bundle();
    private final boolean foregroundDispatch;

    /**
     * The action is built from the class name. The pending intent targets only this app's package,
     * so the broadcast stays internal.
     */
    private static final String cardDetectedAction = NfcDetector.class.getName() + ".internal.carddetected";
    private static final IntentFilter detectedFilter = new IntentFilter(cardDetectedAction);
    private static final IntentFilter[] techFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
    private static final String[][] techLists = new String[][]{new String[]{NfcA.class.getName()}};
    /**
     * One static receiver is shared by every instance. The tag extras are already in the intent
     * that foreground dispatch fills in, so only the reader name is added.
     */
    private static final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(final Context context, final Intent intent) {
            intent.putExtra(NfcCardManager.READER_NAME_KEY, "AndroidExternalReader");
            NfcCardManager.handleTagIntent(intent);
        }
    };

    /** A detector in reader mode. */
    NfcDetector() {
        this(false);
    }

    /**
     * @param foregroundDispatch true to detect through NFC foreground dispatch and the internal
     *                           broadcast, false for reader mode
     */
    NfcDetector(boolean foregroundDispatch) {
        this.foregroundDispatch = foregroundDispatch;
        // Used only in reader mode, where it is passed to enableReaderMode. The delay is in
        // milliseconds.
        extras.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);
    }

    @Override
    public final void disableDetection(Activity activity) {
        // Mode is final, so this always undoes whatever enableDetection set up.
        if (foregroundDispatch) {
            disableForegroundDispatch(activity);
            return;
        }
        final NfcAdapter adapter = android.nfc.NfcAdapter.getDefaultAdapter(activity.getApplicationContext());

        if (adapter == null) {
            LOG.warning("No nfc adapter, failed to disable detection");
            return;
        }

        adapter.disableReaderMode(activity);
        LOG.info("NFC Detection Disabled");
    }

    @Override
    public final void enableDetection(Activity activity) {
        if (foregroundDispatch) {
            enableForegroundDispatch(activity);
            return;
        }
        final NfcAdapter adapter = android.nfc.NfcAdapter.getDefaultAdapter(activity.getApplicationContext());

        if (adapter == null) {
            LOG.warning("No nfc adapter, failed to enable detection");
            return;
        }

        // Skipping the NDEF check delivers the tag without the adapter reading NDEF data first.
        adapter.enableReaderMode(activity, TAG_CALLBACK, 1 | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, extras);
        LOG.info("NFC Detection Enabled");
    }

    /**
     * Disables NFC foreground dispatch and unregisters the detection receiver.
     */
    private void disableForegroundDispatch(final Activity activity) {
        final NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());
        if (adapter == null) {
            LOG.warning("No nfc adapter, failed to disable detection");
            return;
        }
        // unregisterReceiver throws if the receiver was never registered, so this needs a prior
        // successful enable in foreground mode.
        activity.unregisterReceiver(NfcDetector.receiver);
        adapter.disableForegroundDispatch(activity);
        LOG.info("NFC Detection Disabled");
    }


    /**
     * Enables NFC foreground dispatch for NfcA tags and registers the receiver for the detection broadcast.
     *
     * @param activity the calling activity
     */
    private void enableForegroundDispatch(final Activity activity) {
        // From Android 12 the system must be able to add tag extras to this pending intent, which
        // requires FLAG_MUTABLE. Earlier versions take no flag.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, 0, new Intent(NfcDetector.cardDetectedAction).setPackage(activity.getPackageName()), Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0);
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(activity.getApplicationContext());

        // No receiver is registered here. A later disable also stops at its own adapter check, so
        // the unregister is never reached.
        if (adapter == null) {
            LOG.warning("No nfc adapter, failed to enable detection");
        } else {
            adapter.enableForegroundDispatch(activity, pendingIntent, NfcDetector.techFilters, NfcDetector.techLists);
            // Android 13 and later accept an export flag, and RECEIVER_NOT_EXPORTED keeps other
            // apps from sending this action.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activity.registerReceiver(NfcDetector.receiver, NfcDetector.detectedFilter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                activity.registerReceiver(NfcDetector.receiver, NfcDetector.detectedFilter);
            }
            LOG.info("NFC Detection Enabled");

        }
    }

    /**
     * The reader-mode path builds the same extras that foreground dispatch delivers, so
     * handleTagIntent treats both modes alike.
     */
    static final class TagCallback implements NfcAdapter.ReaderCallback {

        @Override
        public final void onTagDiscovered(android.nfc.Tag tag) {
            final Intent intent = new Intent();
            intent.putExtra(NfcCardManager.READER_NAME_KEY, "AndroidExternalReader");
            intent.putExtra(NfcAdapter.EXTRA_TAG, tag);

            NfcCardManager.handleTagIntent(intent);
        }
    }

    /**
     * One callback instance serves every reader-mode detector.
     */
    private static final NfcAdapter.ReaderCallback TAG_CALLBACK = new TagCallback();

}
