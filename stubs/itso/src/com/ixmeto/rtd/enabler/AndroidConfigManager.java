/*
 * Stand-in for the ITSO smartcard enabler SDK's Android configuration (the SDK is not available
 * here; the tree's copy of its Android layer needs the SDK core). Replace it with the tree's
 * com/ixmeto/rtd/enabler/AndroidConfigManager.java when the smartcard part brings the SDK in.
 */
package com.ixmeto.rtd.enabler;

import android.app.Application;

import java.util.Map;

public class AndroidConfigManager extends ConfigManager {

    public static synchronized void initialise(Application application, Map<String, String> environment) {
        initialise(new AndroidConfigManager(), environment);
    }

    @Override
    public String getPlatform() {
        return "Android";
    }

    @Override
    public String getSoftwareBuildVersion() {
        return "1.9.3.199";
    }
}
