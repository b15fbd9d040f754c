/*
 * Holds the navigation arguments for the picker screen. fromBundle reads them from a Bundle and
 * keeps them in a private map keyed by the bundle key names. It checks the keys in a fixed order
 * (orderId, ticketId, postSalesOptionsData, destinationNLC, originNLC) and throws on the first
 * that fails, so every returned instance holds all five keys. The typed getters cast map entries
 * back, and equals, hashCode and toString walk the same five values in the same order.
 */
package app.pellalia;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.selridex.feature.refunds.models.PostSalesOptionsData;

import java.io.Serializable;
import java.util.HashMap;

public class PellaLiaPickerArgs implements NavArgs {
    /**
     * Raw map keyed by the same strings as the bundle; only fromBundle writes it, and each getter
     * casts its entry back to String or PostSalesOptionsData.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Private, so instances come only from fromBundle.
     */
    private PellaLiaPickerArgs() {
    }

    public static PellaLiaPickerArgs fromBundle(Bundle bundle) {
        PellaLiaPickerArgs pellaLiaPickerFragmentArgs = new PellaLiaPickerArgs();
        // The class loader is set before any read so that the Parcelable or Serializable
        // postSalesOptionsData can be unmarshalled with this app's classes rather than with the
        // bundle's default loader.
        bundle.setClassLoader(PellaLiaPickerArgs.class.getClassLoader());
        // orderId and ticketId must be present and non-null, and an absent key gets a different
        // message from a present key holding null. Example: a bundle with orderId set but no
        // ticketId passes the orderId checks and then throws at the ticketId containsKey check,
        // reported as missing.
        if (bundle.containsKey("orderId")) {
            String string = bundle.getString("orderId");
            if (string != null) {
                pellaLiaPickerFragmentArgs.arguments.put("orderId", string);
                if (bundle.containsKey("ticketId")) {
                    String string2 = bundle.getString("ticketId");
                    if (string2 != null) {
                        pellaLiaPickerFragmentArgs.arguments.put("ticketId", string2);
                        if (bundle.containsKey("postSalesOptionsData")) {
                            // This tests the class, not the value: unless PostSalesOptionsData is
                            // Parcelable or Serializable, UnsupportedOperationException is thrown
                            // before anything is read.
                            if (Parcelable.class.isAssignableFrom(PostSalesOptionsData.class) || Serializable.class.isAssignableFrom(PostSalesOptionsData.class)) {
                                PostSalesOptionsData postSalesOptionsData = (PostSalesOptionsData) bundle.get("postSalesOptionsData");
                                if (postSalesOptionsData != null) {
                                    pellaLiaPickerFragmentArgs.arguments.put("postSalesOptionsData", postSalesOptionsData);
                                    // Unlike the three keys above, destinationNLC and originNLC
                                    // need only be present. getString may return null and that
                                    // null is stored as is, so getDestinationNlc and getOriginNlc
                                    // can return null.
                                    if (bundle.containsKey("destinationNLC")) {
                                        pellaLiaPickerFragmentArgs.arguments.put("destinationNLC", bundle.getString("destinationNLC"));
                                        if (bundle.containsKey("originNLC")) {
                                            pellaLiaPickerFragmentArgs.arguments.put("originNLC", bundle.getString("originNLC"));
                                            return pellaLiaPickerFragmentArgs;
                                        }
                                        throw new IllegalArgumentException("Required argument \"originNLC\" is missing and does not have an android:defaultValue");
                                    }
                                    throw new IllegalArgumentException("Required argument \"destinationNLC\" is missing and does not have an android:defaultValue");
                                }
                                throw new IllegalArgumentException("Argument \"postSalesOptionsData\" is marked as non-null but was passed a null value.");
                            }
                            throw new UnsupportedOperationException(PostSalesOptionsData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                        }
                        throw new IllegalArgumentException("Required argument \"postSalesOptionsData\" is missing and does not have an android:defaultValue");
                    }
                    throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
                }
                throw new IllegalArgumentException("Required argument \"ticketId\" is missing and does not have an android:defaultValue");
            }
            throw new IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue");
    }

    /**
     * For each of the five keys in fromBundle's order, compares key presence and then the value,
     * treating two nulls as equal; the first difference returns false.
     */
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PellaLiaPickerArgs pellaLiaPickerFragmentArgs = (PellaLiaPickerArgs) obj;
        if (this.arguments.containsKey("orderId") != pellaLiaPickerFragmentArgs.arguments.containsKey("orderId")) {
            return false;
        }
        if (getOrderId() != null) {
            if (!getOrderId().equals(pellaLiaPickerFragmentArgs.getOrderId())) {
                return false;
            }
        } else if (pellaLiaPickerFragmentArgs.getOrderId() != null) {
            return false;
        }
        if (this.arguments.containsKey("ticketId") != pellaLiaPickerFragmentArgs.arguments.containsKey("ticketId")) {
            return false;
        }
        if (getTicketId() != null) {
            if (!getTicketId().equals(pellaLiaPickerFragmentArgs.getTicketId())) {
                return false;
            }
        } else if (pellaLiaPickerFragmentArgs.getTicketId() != null) {
            return false;
        }
        if (this.arguments.containsKey("postSalesOptionsData") != pellaLiaPickerFragmentArgs.arguments.containsKey("postSalesOptionsData")) {
            return false;
        }
        if (getPostSalesOptionsData() != null) {
            if (!getPostSalesOptionsData().equals(pellaLiaPickerFragmentArgs.getPostSalesOptionsData())) {
                return false;
            }
        } else if (pellaLiaPickerFragmentArgs.getPostSalesOptionsData() != null) {
            return false;
        }
        if (this.arguments.containsKey("destinationNLC") != pellaLiaPickerFragmentArgs.arguments.containsKey("destinationNLC")) {
            return false;
        }
        if (getDestinationNlc() != null) {
            if (!getDestinationNlc().equals(pellaLiaPickerFragmentArgs.getDestinationNlc())) {
                return false;
            }
        } else if (pellaLiaPickerFragmentArgs.getDestinationNlc() != null) {
            return false;
        }
        if (this.arguments.containsKey("originNLC") != pellaLiaPickerFragmentArgs.arguments.containsKey("originNLC")) {
            return false;
        }
        // Last key: z stays true unless the two originNLC values differ, and two null originNLC
        // values count as equal.
        if (getOriginNlc() != null) {
            if (!getOriginNlc().equals(pellaLiaPickerFragmentArgs.getOriginNlc())) {
                z = false;
            }
            return z;
        } else if (pellaLiaPickerFragmentArgs.getOriginNlc() == null) {
            return true;
        } else {
            return false;
        }
    }

    public String getDestinationNlc() {
        return (String) this.arguments.get("destinationNLC");
    }

    public String getOrderId() {
        return (String) this.arguments.get("orderId");
    }

    public String getOriginNlc() {
        return (String) this.arguments.get("originNLC");
    }

    public PostSalesOptionsData getPostSalesOptionsData() {
        return (PostSalesOptionsData) this.arguments.get("postSalesOptionsData");
    }

    public String getTicketId() {
        return (String) this.arguments.get("ticketId");
    }

    /**
     * Folds the five values in the same order as equals, using multiplier 31, counting null as 0
     * and letting int overflow wrap. Example: with all five values null the result is 31 to the
     * fifth power, 28629151. Objects that equals treats as equal hash alike because both methods
     * use the same values.
     */
    public int hashCode() {
        return (((((((((getOrderId() != null ? getOrderId().hashCode() : 0) + 31) * 31) + (getTicketId() != null ? getTicketId().hashCode() : 0)) * 31) + (getPostSalesOptionsData() != null ? getPostSalesOptionsData().hashCode() : 0)) * 31) + (getDestinationNlc() != null ? getDestinationNlc().hashCode() : 0)) * 31) + (getOriginNlc() != null ? getOriginNlc().hashCode() : 0);
    }

    /**
     * The label reads PellaLiaPickerFragmentArgs, not this class name.
     */
    public String toString() {
        return "PellaLiaPickerFragmentArgs{orderId=" + getOrderId() + ", ticketId=" + getTicketId() + ", postSalesOptionsData=" + getPostSalesOptionsData() + ", destinationNLC=" + getDestinationNlc() + ", originNLC=" + getOriginNlc() + "}";
    }
}
