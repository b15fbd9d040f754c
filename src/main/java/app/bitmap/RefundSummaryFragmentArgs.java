/*
 * Holds the refund summary screen's single navigation argument, beginRefundData, kept in a map
 * under its argument name. fromBundle is the only way to build one, since the constructor is
 * private. It copies the value out of the Bundle and throws if the key is absent or holds null.
 * getBeginRefundData, equals, hashCode and toString then all read that one stored value.
 */
package app.bitmap;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.selridex.feature.refunds.models.BeginRefundData;

import java.io.Serializable;
import java.util.HashMap;

public class RefundSummaryFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap() ;

  private RefundSummaryFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  public static RefundSummaryFragmentArgs fromBundle(Bundle bundle) {
    RefundSummaryFragmentArgs __result = new RefundSummaryFragmentArgs() ;
    // The class loader is set before reading so that the stored BeginRefundData can be rebuilt
    // with the app's own classes rather than the framework's.
    bundle.setClassLoader(RefundSummaryFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("beginRefundData")) {
      // This run-time type check passes when BeginRefundData is Parcelable or Serializable;
      // otherwise the read fails with UnsupportedOperationException instead of a bad cast.
      if (Parcelable.class.isAssignableFrom(BeginRefundData.class) || Serializable.class.isAssignableFrom(BeginRefundData.class)) {
        BeginRefundData beginRefundData = (BeginRefundData) bundle.get("beginRefundData");
        if (beginRefundData == null) {
          throw new IllegalArgumentException("Argument \"beginRefundData\" is marked as non-null but was passed a null value.");
        }
        __result.arguments.put("beginRefundData", beginRefundData);
      } else {
        throw new UnsupportedOperationException(BeginRefundData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"beginRefundData\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public BeginRefundData getBeginRefundData() {
    return (BeginRefundData) arguments.get("beginRefundData");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    RefundSummaryFragmentArgs that = (RefundSummaryFragmentArgs) object;
    // Presence of the key is compared first, so one instance holding the key and one lacking it
    // are unequal even though both getters could return null.
    if (arguments.containsKey("beginRefundData") != that.arguments.containsKey("beginRefundData")) {
      return false;
    }
    if (getBeginRefundData() != null ? !getBeginRefundData().equals(that.getBeginRefundData()) : that.getBeginRefundData() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Starting from 1, a null value gives 31 and a non-null value gives 31 plus its own hash.
    __result = 31 * __result + (getBeginRefundData() != null ? getBeginRefundData().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    return "RefundSummaryFragmentArgs{"
        + "beginRefundData=" + getBeginRefundData()
        + "}";
  }
}
