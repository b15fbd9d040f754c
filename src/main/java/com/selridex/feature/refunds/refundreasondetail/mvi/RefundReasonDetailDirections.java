/*
 * Creates the one navigation action out of the refund reason detail screen, which goes to the
 * refund summary and carries the begin-refund data. The factory rejects null and stores the data
 * in a map. getArguments writes it into a Bundle as Parcelable or Serializable depending on the
 * class. equals, hashCode and toString work from the same stored value plus the fixed action id.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selridex.feature.refunds.models.BeginRefundData;
import com.southwesttrains.journeyplanner.R;

import java.io.Serializable;
import java.util.HashMap;

public class RefundReasonDetailDirections {
  @NonNull
  public static NavigateToRefundSummaryAction toRefundSummary(@NonNull BeginRefundData beginRefundData) {
    return new NavigateToRefundSummaryAction(beginRefundData);
  }

  public static class NavigateToRefundSummaryAction implements NavDirections {
    /**
     * Raw map from argument name to value, written only by the constructor.
     */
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
        // The null test only matters for a null value, which the constructor never lets in. The
        // type tests choose Parcelable storage first and Serializable second, and otherwise throw
        // when the bundle is built.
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

      // Key presence is compared first, so an action with the argument never equals one without
      // it.
      if (arguments.containsKey("beginRefundData") != that.arguments.containsKey("beginRefundData")) {
        return false;
      }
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
      // Works out to 961 + 31 * h + actionId, where h is the data's hash or 0 for null.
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
      // Casts the stored value back; it is non-null for any action made through toRefundSummary.
      return (BeginRefundData) arguments.get("beginRefundData");
    }
  }
}
