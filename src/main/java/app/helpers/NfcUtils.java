package app.helpers;

import android.content.Context;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

/**
 * Any missing NFC manager or adapter counts as unsupported or disabled rather than an error.
 */
public class NfcUtils {

    /**
     * Utility method to check if NFC is supported by the device.
     * @param context {@link Context} this device's {@link Context}
     * @return true if NFC is supported
     */
    public static boolean isNfcSupported(Context context) {
        NfcManager nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        // Support means an adapter exists, even if it is turned off.
        return nfcManager != null && nfcManager.getDefaultAdapter() != null;
    }

    /**
     * Whether phone is NFC enabled.
     * @param context Application context.
     * @return True if present / false otherwise.
     */
    public static boolean isNfcEnabled(Context context) {

        NfcManager nfcManager = (NfcManager) context.getSystemService(Context.NFC_SERVICE);
        if (nfcManager != null) {
            NfcAdapter nfcAdapter = nfcManager.getDefaultAdapter();
            // Enabled requires both an adapter and the user switch being on.
            return nfcAdapter != null && nfcAdapter.isEnabled();
        } else {
            return false;
        }
    }
}
