/*
 * Stand-in for the ITSO smartcard enabler SDK's Android configuration (the SDK is not available
 * here; the tree's copy of its Android layer needs the SDK core). Replace it with the tree's
 * com/ixmeto/rtd/enabler/AndroidConfigManager.java when the smartcard part brings the SDK in.
 */
package com.ixmeto.rtd.enabler;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import java.util.Map;

public class AndroidConfigManager extends ConfigManager {

    /** The application's context, which the SDK's card helpers read (as the SDK's copy keeps it). */
    protected static Context appContext;

    private AndroidConfigManager(Application application) {
        appContext = application.getApplicationContext();
    }

    public static synchronized void initialise(Application application, Map<String, String> environment) {
        initialise(new AndroidConfigManager(application), environment);
    }

    /** The DEVICE_ID_PREFIX setting followed by the platform's ANDROID_ID, as the SDK's is. */
    @Override
    public String getDeviceId() {
        return getValue("DEVICE_ID_PREFIX")
                + Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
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
