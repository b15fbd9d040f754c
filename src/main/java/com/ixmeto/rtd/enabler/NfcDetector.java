package com.ixmeto.rtd.enabler;

import android.app.Activity;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;

import java.util.logging.Logger;

/**
 * Card detection using NFC: tags presented to the device are handed on to {@link NfcCardManager}.
 */
final class NfcDetector extends AutoDetectionManager {

    private static final Logger LOG = Logger.getLogger(NfcDetector.class.getName());
    private final Bundle extras = new Bundle();

    NfcDetector() {
        // Passed to enableReaderMode() through extras; the value is in milliseconds.
        extras.putInt(NfcAdapter.EXTRA_READER_PRESENCE_CHECK_DELAY, 1000);
    }

    @Override
    public final void disableDetection(Activity activity) {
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
        final NfcAdapter adapter = android.nfc.NfcAdapter.getDefaultAdapter(activity.getApplicationContext());

        if (adapter == null) {
            LOG.warning("No nfc adapter, failed to enable detection");
            return;
        }

        // Reader mode stays active only while the activity is in the foreground, so callers enable
        // it per activity and disable it with the same activity.
        adapter.enableReaderMode(activity, TAG_CALLBACK, 1 | NfcAdapter.FLAG_READER_SKIP_NDEF_CHECK, extras);
        LOG.info("NFC Detection Enabled");
    }

    static final class TagCallback implements NfcAdapter.ReaderCallback {

        @Override
        public final void onTagDiscovered(android.nfc.Tag tag) {
            final Intent intent = new Intent();
            // Every tag found here gets the same fixed reader name.
            intent.putExtra(NfcCardManager.READER_NAME_KEY, "AndroidExternalReader");
            intent.putExtra(NfcAdapter.EXTRA_TAG, tag);

            NfcCardManager.handleTagIntent(intent);
        }
    }

    /**
     * A single shared callback instance is used for every activity that enables detection.
     */
    private static final NfcAdapter.ReaderCallback TAG_CALLBACK = new TagCallback();

}
