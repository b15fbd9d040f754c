/*
 * Creates the two navigation actions that leave the refund options screen. One goes to the reason
 * detail screen with a return flag, a title and a code; the other goes to the refund summary with
 * the begin-refund data. Each factory checks its non-null arguments and stores them in a
 * per-action map. getArguments later turns that map into a Bundle, choosing Parcelable or
 * Serializable storage for object types. equals, hashCode and toString compare and print the same
 * stored values together with the fixed action id.
 */
package com.selridex.feature.refunds.refundoptions.mvp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.selridex.feature.refunds.models.BeginRefundData;
import com.southwesttrains.journeyplanner.R;

import java.io.Serializable;
import java.util.HashMap;

public class RefundDirections {
  @NonNull
  public static NavigateToRefundReasonDetailAction toRefundReasonDetail(@NonNull Boolean isReturning, @NonNull String reasonTitle, int reasonCode) {
    return new NavigateToRefundReasonDetailAction(isReturning, reasonTitle, reasonCode);
  }

  @NonNull
  public static NavigateToRefundSummaryAction toRefundSummary(@NonNull BeginRefundData beginRefundData) {
    return new NavigateToRefundSummaryAction(beginRefundData);
  }

  public static class NavigateToRefundSummaryAction implements NavDirections {
    /**
     * Raw map from argument name to value, filled once in the constructor and only read
     * afterwards.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToRefundSummaryAction(@NonNull BeginRefundData beginRefundData) {
      // Null is rejected before storing, so the key is always present and getBeginRefundData never
      // returns null for an instance built through the factory.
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
        // The class check runs when the bundle is built. A Parcelable type, or a null value, is
        // stored with putParcelable; otherwise a Serializable type uses putSerializable. A type
        // that is neither throws here, not when the action is created.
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
      // Null-safe value comparison: two nulls are equal, one null and one set value are not, and
      // otherwise BeginRefundData.equals decides.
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
      // Combines the data's hash, or 0 for null, with the action id using the usual multiplier of
      // 31, so equal actions hash the same.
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

  public static class NavigateToRefundReasonDetailAction implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private NavigateToRefundReasonDetailAction(@NonNull Boolean isReturning, @NonNull String reasonTitle, int reasonCode) {
      if (isReturning == null) {
        throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isReturning", isReturning);
      if (reasonTitle == null) {
        throw new IllegalArgumentException("Argument \"reasonTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("reasonTitle", reasonTitle);
      // The int is boxed to Integer for the raw map and unboxed again by getArguments and
      // getReasonCode.
      this.arguments.put("reasonCode", reasonCode);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isReturning")) {
        Boolean isReturning = (Boolean) arguments.get("isReturning");
        // java.lang.Boolean is not Parcelable but is Serializable, so a non-null flag is stored
        // through putSerializable rather than putBoolean.
        if (Parcelable.class.isAssignableFrom(Boolean.class) || isReturning == null) {
          __result.putParcelable("isReturning", Parcelable.class.cast(isReturning));
        } else if (Serializable.class.isAssignableFrom(Boolean.class)) {
          __result.putSerializable("isReturning", Serializable.class.cast(isReturning));
        } else {
          throw new UnsupportedOperationException(Boolean.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      if (arguments.containsKey("reasonTitle")) {
        String reasonTitle = (String) arguments.get("reasonTitle");
        __result.putString("reasonTitle", reasonTitle);
      }
      if (arguments.containsKey("reasonCode")) {
        // Unboxes the stored Integer; the constructor always puts this key, so the value is
        // present for any built action.
        int reasonCode = (int) arguments.get("reasonCode");
        __result.putInt("reasonCode", reasonCode);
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

      NavigateToRefundReasonDetailAction that = (NavigateToRefundReasonDetailAction) object;

      if (arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
        return false;
      }
      if (getIsReturning() != null ? !getIsReturning().equals(that.getIsReturning()) : that.getIsReturning() != null) {
        return false;
      }
      if (arguments.containsKey("reasonTitle") != that.arguments.containsKey("reasonTitle")) {
        return false;
      }
      if (getReasonTitle() != null ? !getReasonTitle().equals(that.getReasonTitle()) : that.getReasonTitle() != null) {
        return false;
      }
      if (arguments.containsKey("reasonCode") != that.arguments.containsKey("reasonCode")) {
        return false;
      }
      // The code is a primitive, so it is compared by value with no null branch.
      if (getReasonCode() != that.getReasonCode()) {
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
      // With isReturning true the first step is 31 * 1 + 1231 = 1262. The title hash, the code and
      // the action id are then folded in the same way, each step multiplying by 31 first.
      result = 31 * result + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
      result = 31 * result + (getReasonTitle() != null ? getReasonTitle().hashCode() : 0);
      result = 31 * result + getReasonCode();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundReasonDetail(actionId=" + getActionId() + "){"
          + "isReturning=" + getIsReturning()
          + ", reasonTitle=" + getReasonTitle()
          + ", reasonCode=" + getReasonCode()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_reason_detail;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Boolean getIsReturning() {
      // Returns the boxed flag as stored; the constructor's null check makes it non-null for any
      // instance from the factory.
      return (Boolean) arguments.get("isReturning");
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getReasonTitle() {
      return (String) arguments.get("reasonTitle");
    }

    @SuppressWarnings("unchecked")
    public int getReasonCode() {
      // Unboxing would fail on a missing key, but the constructor always puts one.
      return (int) arguments.get("reasonCode");
    }
  }
}
