package app.fares2;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentManager;

import app.navigation2.ViewLifecycle;

import com.selridex.app.model.selvodor.DoubleSingleFare;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.provider.model.FareClassType;

import java.util.List;

/**
 * Nested holder for a static helper, since this interface has no default method for filling
 * optional empty-state arguments.
 */
public interface SelvoDorView extends ViewLifecycle {
    final class SelvoDorViewDefaults {
        // Each set bit in defaultsMask replaces that argument with null; the fourth argument has no default.
        public static void showEmptyStateWithDefaults(SelvoDorView selvoDorView, String heading, String subheading, String message, String action, Drawable icon, String headingSmall, String messageSmall, String actionSmall, int defaultsMask, Object superHandler) {
            String resolvedHeading;
            String resolvedSubheading;
            String resolvedMessage;
            Drawable resolvedIcon;
            String resolvedHeadingSmall;
            String resolvedMessageSmall;
            String resolvedActionSmall;
            // A non-null superHandler always throws, so callers must pass null; nothing below runs
            // in that case.
            if (superHandler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmptyStateView");
            }
            // Mask bits map to arguments in order: 1 heading, 2 subheading, 4 message, 16 icon, 32
            // headingSmall, 64 messageSmall, 128 actionSmall. For example, a mask of 5 nulls
            // heading and message and keeps the rest.
            if ((defaultsMask & 1) != 0) {
                resolvedHeading = null;
            } else {
                resolvedHeading = heading;
            }
            if ((defaultsMask & 2) != 0) {
                resolvedSubheading = null;
            } else {
                resolvedSubheading = subheading;
            }
            if ((defaultsMask & 4) != 0) {
                resolvedMessage = null;
            } else {
                resolvedMessage = message;
            }
            // Bit 8 is skipped here, so a mask of 8 changes nothing and action is always passed
            // through as given.
            if ((defaultsMask & 16) != 0) {
                resolvedIcon = null;
            } else {
                resolvedIcon = icon;
            }
            if ((defaultsMask & 32) != 0) {
                resolvedHeadingSmall = null;
            } else {
                resolvedHeadingSmall = headingSmall;
            }
            if ((defaultsMask & 64) != 0) {
                resolvedMessageSmall = null;
            } else {
                resolvedMessageSmall = messageSmall;
            }
            if ((defaultsMask & 128) != 0) {
                resolvedActionSmall = null;
            } else {
                resolvedActionSmall = actionSmall;
            }
            // Argument order must match showEmptyState exactly; the string parameters share a
            // type, so swapping two would still compile.
            selvoDorView.showEmptyState(resolvedHeading, resolvedSubheading, resolvedMessage, action, resolvedIcon, resolvedHeadingSmall, resolvedMessageSmall, resolvedActionSmall);
        }
    }

    void onPause();

    void showCount(int adults, int children, int jointTalk);

    /**
     * The empty-state contract takes eight values; the defaults helper above may pass null for any
     * of them except action.
     */
    void showEmptyState(String heading, String subheading, String message, String action, Drawable icon, String headingSmall, String messageSmall, String actionSmall);

    void showFareClass(FragmentManager fragmentManager, boolean premierServiceAvailable, FareClassType fareClassType);

    /**
     * Several adjacent boolean parameters share a type, so callers must keep this order; a swap
     * compiles silently.
     */
    void showFares(boolean adultSelected, boolean isoneWayTicket, FareClassType fareClassType, boolean premierServiceAvailable, Double price, String currencySymbol, String displayText, DoubleSingleFare ticketType, List<Fare> fares, boolean allowMixedFares);

    void showLoading();

    void showMessage(String title, String message, boolean isError);

    void showSubtitle(String subtitle);

    void showTitle(String title);

    void setFareClassType(FareClassType fareClassType);

    void setLoading(boolean loading);
}
