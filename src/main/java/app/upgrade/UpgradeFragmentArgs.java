/*
 * Reads the navigation arguments for an upgrade screen from a Bundle into a HashMap and exposes
 * them through typed getters. fromBundle is the only way to build an instance, because the
 * constructor is private. It reads four keys in a fixed order and fills defaults for fareClassType
 * and ticketType. Both fare keys must be present, or it throws. equals, hashCode and toString all
 * read through the getters, so they see exactly what fromBundle stored.
 */
package app.upgrade;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.upgrade.UpgradeableFare;
import com.selridex.app.provider.model.FareClassType;

import java.io.Serializable;
import java.util.HashMap;

public class UpgradeFragmentArgs implements NavArgs {
    /**
     * Raw map keyed by argument name. After fromBundle returns, it holds all four keys, though the
     * two fare values may be null.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Each argument goes through the same three outcomes: key present and accepted, key present
     * and rejected, or key missing. Any exception aborts the whole parse, so no partly filled
     * instance escapes.
     */
    public static UpgradeFragmentArgs fromBundle(Bundle bundle) {
        FareClassType fareClassType;
        TicketType ticketType;
        UpgradeableFare outwardUpgradeableFare;
        UpgradeableFare returnUpgradeableFare;
        UpgradeFragmentArgs upgradeFragmentArgs = new UpgradeFragmentArgs();
        // Set before any get so that Parcelable or Serializable values of this app's types can be
        // unmarshalled with the right class loader.
        bundle.setClassLoader(UpgradeFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("fareClassType")) {
            // Tests the declared class, not the stored value, so for a given type the outcome is
            // the same on every call. The else branch fires only when the type implements neither
            // interface.
            if (Parcelable.class.isAssignableFrom(FareClassType.class) || Serializable.class.isAssignableFrom(FareClassType.class)) {
                fareClassType = (FareClassType) bundle.get("fareClassType");
                // A key that is present but holds null is rejected. A missing key is not rejected
                // and falls back to the default below.
                if (fareClassType == null) {
                    throw new IllegalArgumentException("Argument \"fareClassType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(FareClassType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Missing key defaults to STANDARD. For example, a bundle holding only the two fare
            // keys yields fareClassType STANDARD and ticketType SINGLE.
            fareClassType = FareClassType.STANDARD;
        }
        upgradeFragmentArgs.arguments.put("fareClassType", fareClassType);
        if (bundle.containsKey("ticketType")) {
            if (Parcelable.class.isAssignableFrom(TicketType.class) || Serializable.class.isAssignableFrom(TicketType.class)) {
                ticketType = (TicketType) bundle.get("ticketType");
                if (ticketType == null) {
                    throw new IllegalArgumentException("Argument \"ticketType\" is marked as non-null but was passed a null value.");
                }
            } else {
                throw new UnsupportedOperationException(TicketType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // Missing key defaults to SINGLE; as with fareClassType, an explicit null value was
            // already rejected above.
            ticketType = TicketType.SINGLE;
        }
        upgradeFragmentArgs.arguments.put("ticketType", ticketType);
        if (bundle.containsKey("outwardUpgradeableFare")) {
            if (Parcelable.class.isAssignableFrom(UpgradeableFare.class) || Serializable.class.isAssignableFrom(UpgradeableFare.class)) {
                // Unlike the first two arguments, a null fare value is accepted and stored; only a
                // missing key is an error.
                outwardUpgradeableFare = (UpgradeableFare) bundle.get("outwardUpgradeableFare");
            } else {
                throw new UnsupportedOperationException(UpgradeableFare.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The outward key is checked before the return key, so a bundle missing both reports
            // only the outward fare.
            throw new IllegalArgumentException("Required argument \"outwardUpgradeableFare\" is missing and does not have an android:defaultValue");
        }
        upgradeFragmentArgs.arguments.put("outwardUpgradeableFare", outwardUpgradeableFare);
        if (bundle.containsKey("returnUpgradeableFare")) {
            if (Parcelable.class.isAssignableFrom(UpgradeableFare.class) || Serializable.class.isAssignableFrom(UpgradeableFare.class)) {
                returnUpgradeableFare = (UpgradeableFare) bundle.get("returnUpgradeableFare");
            } else {
                throw new UnsupportedOperationException(UpgradeableFare.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // The return fare has no default either, so a one-way bundle must still carry this
            // key, even if its value is null.
            throw new IllegalArgumentException("Required argument \"returnUpgradeableFare\" is missing and does not have an android:defaultValue");
        }
        upgradeFragmentArgs.arguments.put("returnUpgradeableFare", returnUpgradeableFare);
        return upgradeFragmentArgs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpgradeFragmentArgs upgradeFragmentArgs = (UpgradeFragmentArgs) obj;
        // Each argument is compared in two steps: first whether the key is present, then its value
        // with a null-safe equals. A key missing on one side and mapped to null on the other
        // therefore counts as different.
        if (this.arguments.containsKey("fareClassType") != upgradeFragmentArgs.arguments.containsKey("fareClassType")) {
            return false;
        }
        if (getFareClassType() == null ? upgradeFragmentArgs.getFareClassType() != null : !getFareClassType().equals(upgradeFragmentArgs.getFareClassType())) {
            return false;
        }
        if (this.arguments.containsKey("ticketType") != upgradeFragmentArgs.arguments.containsKey("ticketType")) {
            return false;
        }
        if (getTicketType() == null ? upgradeFragmentArgs.getTicketType() != null : !getTicketType().equals(upgradeFragmentArgs.getTicketType())) {
            return false;
        }
        if (this.arguments.containsKey("outwardUpgradeableFare") != upgradeFragmentArgs.arguments.containsKey("outwardUpgradeableFare")) {
            return false;
        }
        if (getOutwardUpgradeableFare() == null ? upgradeFragmentArgs.getOutwardUpgradeableFare() != null : !getOutwardUpgradeableFare().equals(upgradeFragmentArgs.getOutwardUpgradeableFare())) {
            return false;
        }
        if (this.arguments.containsKey("returnUpgradeableFare") != upgradeFragmentArgs.arguments.containsKey("returnUpgradeableFare")) {
            return false;
        }
        // The last argument returns its null-safe comparison directly instead of testing and
        // falling through.
        return getReturnUpgradeableFare() != null ? getReturnUpgradeableFare().equals(upgradeFragmentArgs.getReturnUpgradeableFare()) : upgradeFragmentArgs.getReturnUpgradeableFare() == null;
    }

    public FareClassType getFareClassType() {
        return (FareClassType) this.arguments.get("fareClassType");
    }

    public UpgradeableFare getOutwardUpgradeableFare() {
        return (UpgradeableFare) this.arguments.get("outwardUpgradeableFare");
    }

    public UpgradeableFare getReturnUpgradeableFare() {
        return (UpgradeableFare) this.arguments.get("returnUpgradeableFare");
    }

    public TicketType getTicketType() {
        return (TicketType) this.arguments.get("ticketType");
    }

    @Override
    public int hashCode() {
        // Folds the four values with multiplier 31, using 0 for null, and starts from 1; the +31
        // is 1*31 before the first value is added. For example, all four null gives 31, 961,
        // 29791, then 923521. Overflow wraps silently in int arithmetic.
        return (((((((getFareClassType() != null ? getFareClassType().hashCode() : 0) + 31) * 31) + (getTicketType() != null ? getTicketType().hashCode() : 0)) * 31) + (getOutwardUpgradeableFare() != null ? getOutwardUpgradeableFare().hashCode() : 0)) * 31) + (getReturnUpgradeableFare() != null ? getReturnUpgradeableFare().hashCode() : 0);
    }

    @Override
    public String toString() {
        // Null fare values print as "null" through string concatenation.
        return "UpgradeFragmentArgs{fareClassType=" + getFareClassType() + ", ticketType=" + getTicketType() + ", outwardUpgradeableFare=" + getOutwardUpgradeableFare() + ", returnUpgradeableFare=" + getReturnUpgradeableFare() + "}";
    }

    /**
     * Private, so every instance comes from fromBundle with all four keys filled.
     */
    private UpgradeFragmentArgs() {
    }
}
