/*
 * Builds the navigation actions that leave the refund summary screen: one carries a
 * BeginRefundData to refund confirmation, and two carry an isReturning flag to the refund options
 * or season options destinations. Each static factory calls a private constructor that rejects
 * null and stores the value in a per-instance map. getArguments later copies that map into a
 * Bundle under the same key, and getActionId names the navigation action to run. Instances compare
 * and hash by argument value plus action id.
 */
package com.selridex.feature.refunds.refundsummary.mvp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selridex.feature.refunds.models.BeginRefundData;
import com.southwesttrains.journeyplanner.R;

import java.io.Serializable;
import java.util.HashMap;

public class RefundSummaryFragmentDirections {

  /**
   * This factory is the only way to obtain the action, since the constructor is private, so a null
   * refundData throws IllegalArgumentException here rather than at navigation time.
   */
  public static ActionNavigateToRefundConfirmation actionNavigateToRefundConfirmation(
      BeginRefundData refundData) {
    return new ActionNavigateToRefundConfirmation(refundData);
  }

  public static ActionNavigateToRefundOptions actionNavigateToRefundOptions(
      Boolean isReturning) {
    return new ActionNavigateToRefundOptions(isReturning);
  }

  public static ActionNavigateToRefundSeasonOptions actionNavigateToRefundSeasonOptions(
      Boolean isReturning) {
    return new ActionNavigateToRefundSeasonOptions(isReturning);
  }

  public static class ActionNavigateToRefundConfirmation implements NavDirections {
    /**
     * Raw map from argument name to value, written only by the constructor, so the refundData key
     * is present in every instance and getArguments never skips it.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundConfirmation(BeginRefundData refundData) {
      if (refundData == null) {
        throw new IllegalArgumentException("Argument \"refundData\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("refundData", refundData);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("refundData")) {
        BeginRefundData refundData = (BeginRefundData) this.arguments.get("refundData");
        // The branch is picked at run time from the declared type's interfaces, and Parcelable
        // wins over Serializable. If BeginRefundData implements neither,
        // UnsupportedOperationException is thrown when the Bundle is built, not when the action is
        // created. The null test cannot pass for instances made by the factory, which refuses
        // null.
        if (Parcelable.class.isAssignableFrom(BeginRefundData.class) || refundData == null) {
          __result.putParcelable("refundData", Parcelable.class.cast(refundData));
        } else if (Serializable.class.isAssignableFrom(BeginRefundData.class)) {
          __result.putSerializable("refundData", Serializable.class.cast(refundData));
        } else {
          throw new UnsupportedOperationException(BeginRefundData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // Resource id through which the navigation controller resolves this action.
      return R.id.action_navigate_to_refund_confirmation;
    }

    @SuppressWarnings("unchecked")
    public BeginRefundData getRefundData() {
      return (BeginRefundData) this.arguments.get("refundData");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      // Comparing with getClass rather than instanceof means only another instance of this exact
      // nested class can be equal.
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRefundConfirmation that = (ActionNavigateToRefundConfirmation) object;
      if (this.arguments.containsKey("refundData") != that.arguments.containsKey("refundData")) {
        return false;
      }
      // This is a null-safe value comparison. Because the constructor forbids null, it delegates
      // to BeginRefundData.equals, so two actions built from equal data are equal.
      if (getRefundData() != null ? !getRefundData().equals(that.getRefundData()) : that.getRefundData() != null) {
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
      // Combines the argument's hash and the action id with the usual multiplier of 31, matching
      // equals, which compares the same two values.
      result = 31 * result + (getRefundData() != null ? getRefundData().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundConfirmation(actionId=" + getActionId() + "){"
          + "refundData=" + getRefundData()
          + "}";
    }
  }

  public static class ActionNavigateToRefundOptions implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundOptions(Boolean isReturning) {
      if (isReturning == null) {
        throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isReturning", isReturning);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("isReturning")) {
        Boolean isReturning = (Boolean) this.arguments.get("isReturning");
        // Boolean is Serializable but not Parcelable, and the constructor rules out null, so this
        // falls to putSerializable. The Bundle therefore holds the flag as a Serializable entry,
        // not as a primitive boolean.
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

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_options;
    }

    @SuppressWarnings("unchecked")
    public Boolean getIsReturning() {
      return (Boolean) this.arguments.get("isReturning");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRefundOptions that = (ActionNavigateToRefundOptions) object;
      if (this.arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
        return false;
      }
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
      // For isReturning true, Boolean.hashCode gives 1231, so result becomes 31 + 1231 = 1262
      // before it is multiplied by 31 again and the action id is added. For false the values are
      // 1237 and 1268.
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
  }

  /**
   * Same shape as ActionNavigateToRefundOptions but bound to the season options action id. The two
   * never compare equal even with the same flag, because equals first requires the same class.
   */
  public static class ActionNavigateToRefundSeasonOptions implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundSeasonOptions(Boolean isReturning) {
      if (isReturning == null) {
        throw new IllegalArgumentException("Argument \"isReturning\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("isReturning", isReturning);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (this.arguments.containsKey("isReturning")) {
        Boolean isReturning = (Boolean) this.arguments.get("isReturning");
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

    @Override
    public int getActionId() {
      return R.id.action_navigate_to_refund_season_options;
    }

    @SuppressWarnings("unchecked")
    public Boolean getIsReturning() {
      return (Boolean) this.arguments.get("isReturning");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigateToRefundSeasonOptions that = (ActionNavigateToRefundSeasonOptions) object;
      if (this.arguments.containsKey("isReturning") != that.arguments.containsKey("isReturning")) {
        return false;
      }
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
      result = 31 * result + (getIsReturning() != null ? getIsReturning().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToRefundSeasonOptions(actionId=" + getActionId() + "){"
          + "isReturning=" + getIsReturning()
          + "}";
    }
  }
}
