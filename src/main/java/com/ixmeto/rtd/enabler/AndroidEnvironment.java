package com.ixmeto.rtd.enabler;

import android.app.Application;

/**
 * Sets the SDK's card layer up on Android: NFC cards are read through {@link NfcCardManager}, with
 * detection following the app's activities.
 */
final class AndroidEnvironment {

    private AndroidEnvironment() {
    }

    static void initialise(Application application, boolean useCachedConfig) {
        NfcCardManager.initialise(application, true);
    }

    static void setIsoDepDetectionHook(IsoDepDetectionHook hook) {
        NfcCardManager.setPreDetectionHook(hook);
    }
}
