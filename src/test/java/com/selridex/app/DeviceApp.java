package com.selridex.app;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNfcAdapter;

/**
 * App started the way a device starts it: the content providers the manifest declares (such as
 * Firebase's FirebaseInitProvider) are created before App.onCreate. Robolectric does not create
 * them by itself. The device's key store is the in-memory FakeAndroidKeyStore. The device has NFC,
 * as the phones the app is made for do, before the app first asks for it.
 */
public class DeviceApp extends App {

    private static final Thread.UncaughtExceptionHandler PRINT = (thread, error) -> error.printStackTrace();

    /**
     * A user who has been through the onboarding slides before, so the launcher's first-run check
     * lets the bottom-bar host open.
     */
    public static void markOnboarded() {
        App.getInstance().preferencesManager.setOnboardingSlidesViewed(
                com.selridex.onboarding.model.slides.WalkThroughSlides.VERSION_CODE, true);
    }

    @Override
    public void onCreate() {
        // On a device an SDK thread's failure ends only the app's process; here the process is the
        // whole test run. A crash reporter that starts below keeps the handler it finds and passes
        // failures on to it, and ends the process only when there is none (Crashlytics calls
        // System.exit), so one is set before the SDKs start, and again after them.
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
        FakeAndroidKeyStore.install();
        Shadows.shadowOf(getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        // Each test's App is a new process start: none has Koin running yet.
        DefaultContextExtKt.stopKoin();
        try {
            ProviderInfo[] providers = getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo info : providers == null ? new ProviderInfo[0] : providers) {
                Robolectric.buildContentProvider(
                        Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
            }
        } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
        Thread.setDefaultUncaughtExceptionHandler(PRINT);
    }
}
