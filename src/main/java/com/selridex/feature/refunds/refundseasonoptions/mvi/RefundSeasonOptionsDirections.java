/*
 * Creates the two navigation actions out of the season refund options screen. One goes to refund
 * options with a return flag; the other goes to the refund summary with the begin-refund data.
 * Each factory rejects null and stores its single argument in the action's map. The action later
 * converts that argument into a Bundle, and compares, hashes and prints it together with a fixed
 * action id.
 */
package com.selridex.feature.refunds.refundseasonoptions.mvi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selridex.feature.refunds.models.BeginRefundData;
import com.southwesttrains.journeyplanner.R;

import java.io.Serializable;
import java.util.HashMap;

public class RefundSeasonOptionsDirections {
  @NonNull
  public static NavigateToRefundOptionsAction toRefundOptions(@NonNull Boolean isReturning) {
    return new NavigateToRefundOptionsAction(isReturning);
  }

  @NonNull
  public static NavigateToRefundSummaryAction toRefundSummary(@NonNull BeginRefundData beginRefundData) {
    return new NavigateToRefundSummaryAction(beginRefundData);
  }

  public static class NavigateToRefundOptionsAction implements NavDirections {
    /**
     * Raw map keyed by argument name; the constructor's put is the only write.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToRefundOptionsAction(@NonNull Boolean isReturning) {
      if (isReturning == null) {
        throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isReturning", isReturning);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isReturning")) {
        Boolean isReturning = (Boolean) arguments.get("isReturning");
        // Boolean fails the Parcelable test and passes the Serializable one, so a non-null flag is
        // stored with putSerializable and the throwing branch is not reached for this type.
        if (Parcelable.class.isAssignableFrom(Boolean.class) || isReturning == null) {
          __result.putParcelable("isReturning", Parcelable.class.cast(isReturning));
        } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
          __result.putSerializable("isReturning", Serializable.class.cast(isReturning));
        } else {
          throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      NavigateToRefundOptionsAction that = (NavigateToRefundOptionsAction) object;

      // Key presence must match before values are compared; with the factory, both sides always
      // have the key.
      if (arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
        return false;
      }
      // Null-safe equality on the boxed flags; Boolean.equals compares the wrapped values, so two
      // separate Boolean objects holding true still match.
      if (getIsReturning() != null ? !getIsReturning().equals(that.getIsReturning()) : that.getIsReturning() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // For a true flag this is 31 * 1 + 1231 = 1262, and for false it is 31 + 1237 = 1268, before
      // the action id is folded in.
      result = 31 * result + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundOptions(actionId=" + getActionId() + "){"
          + "isReturning=" + getIsReturning()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed resource id that the navigation graph maps to the destination; equals and hashCode
      // both include it.
      return R.id.action_navigate_to_refund_options;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Boolean getIsReturning() {
      // Non-null for instances from toRefundOptions, since the constructor rejects null.
      return (Boolean) arguments.get("isReturning");
    }
  }

  /**
   * Same layout as the summary action in the refund options directions, but a separate class; both
   * return the same action id.
   */
  public static class NavigateToRefundSummaryAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToRefundSummaryAction(@NonNull BeginRefundData beginRefundData) {
      if (beginRefundData == null) {
        throw new IllegalArgumentException("Argument \"beginRefundData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("beginRefundData", beginRefundData);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("beginRefundData")) {
        BeginRefundData beginRefundData = (BeginRefundData) arguments.get("beginRefundData");
        // Parcelable is tried before Serializable; if BeginRefundData is neither, getArguments
        // throws UnsupportedOperationException every time it runs.
        if (Parcelable.class.isAssignableFrom(BeginRefundData.class) || beginRefundData == null) {
          __result.putParcelable("beginRefundData", Parcelable.class.cast(beginRefundData));
        } else if (Serializable.class.isAssignableFrom(BeginRefundData.class)) {
          __result.putSerializable("beginRefundData", Serializable.class.cast(beginRefundData));
        } else {
          throw new UnsupportedOperationException(BeginRefundData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @SuppressWarnings("RedundantIfStatement")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }

      NavigateToRefundSummaryAction that = (NavigateToRefundSummaryAction) object;

      if (arguments.containsKey("beginRefundData") != that.arguments.containsKey("beginRefundData")) {
        return false;
      }
      // Two actions with equal data and the same id are equal even when built separately.
      if (getBeginRefundData() != null ? !getBeginRefundData().equals(that.getBeginRefundData()) : that.getBeginRefundData() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }

      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Gives 961 + 31 * h + actionId, with h the data hash or 0 when null, so equal actions hash
      // alike.
      result = 31 * result + (getBeginRefundData() != null ? getBeginRefundData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundSummary(actionId=" + getActionId() + "){"
          + "beginRefundData=" + getBeginRefundData()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_summary;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public BeginRefundData getBeginRefundData() {
      return (BeginRefundData) arguments.get("beginRefundData");
    }
  }
}
