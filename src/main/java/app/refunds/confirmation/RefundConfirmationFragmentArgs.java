/*
 * Reads the refund confirmation's one required argument, a BeginRefundData parcelable under the
 * key refundData, out of a navigation Bundle and exposes it read-only.
 */
package app.refunds.confirmation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import com.selridex.feature.refunds.models.BeginRefundData;

/**
 * Navigation arguments of the refund confirmation: the refund that was confirmed ("refundData",
 * as RefundSummaryFragmentDirections puts it).
 */
public class RefundConfirmationFragmentArgs implements NavArgs {
    private final BeginRefundData refundData;

    private RefundConfirmationFragmentArgs(BeginRefundData refundData) {
        this.refundData = refundData;
    }

    public static RefundConfirmationFragmentArgs fromBundle(Bundle bundle) {
        // Set before getParcelable so the bundle can load BeginRefundData with this app's class
        // loader.
        bundle.setClassLoader(RefundConfirmationFragmentArgs.class.getClassLoader());
        // A missing key and a key holding null are told apart, but both throw
        // IllegalArgumentException instead of yielding args.
        if (!bundle.containsKey("refundData")) {
            throw new IllegalArgumentException("Required argument \"refundData\" is missing and does not have an android:defaultValue");
        }
        BeginRefundData refundData = bundle.getParcelable("refundData");
        if (refundData == null) {
            throw new IllegalArgumentException("Argument \"refundData\" is marked as non-null but was passed a null value.");
        }
        return new RefundConfirmationFragmentArgs(refundData);
    }

    public BeginRefundData getRefundData() {
        return refundData;
    }
}
