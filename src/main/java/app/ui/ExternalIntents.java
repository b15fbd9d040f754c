/*
 * Builds intents that dial a number, launch one fixed package and open that package's store page.
 * It also checks whether that package has a launch intent.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ExternalIntents {

    public static Intent dialNumber(String number) {
        // Uri.fromParts treats the number as the scheme-specific part, so characters such as # are
        // encoded rather than read as a fragment.
        return new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null));
    }

    public static Intent getLaunchIntent(Context context) {
        return context.getPackageManager().getLaunchIntentForPackage("com.selridex.first.mtickets");
    }

    public static Intent marketIntent() {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.selridex.first.mtickets"));
    }

    // true when the ticket app has no launch intent
    public static boolean isAppInstalled(Context context) {
        return getLaunchIntent(context) == null;
    }
}
