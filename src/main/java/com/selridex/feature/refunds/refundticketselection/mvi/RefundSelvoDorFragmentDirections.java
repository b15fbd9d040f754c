/*
 * Builds the single navigation action from the refund ticket selection screen to refund options,
 * carrying a required isReturning flag. The static factory validates the flag through the private
 * constructor, which stores it in a map. getArguments turns that map into a Bundle, and equals,
 * hashCode and toString work from the stored flag and the action id.
 */
package com.selridex.feature.refunds.refundticketselection.mvi;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.southwesttrains.journeyplanner.R;

import java.io.Serializable;
import java.util.HashMap;

public class RefundSelvoDorFragmentDirections {

  /**
   * The factory name differs from the class it returns. Callers get an
   * ActionNavigateToRefundOptionsFromSelection, which uses the same action id resource name as the
   * summary screen's options action but is a separate class, so the two are never equal.
   */
  public static ActionNavigateToRefundOptionsFromSelection actionNavigateToRefundOptions(
      Boolean isReturning) {
    return new ActionNavigateToRefundOptionsFromSelection(isReturning);
  }

  public static class ActionNavigateToRefundOptionsFromSelection implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigateToRefundOptionsFromSelection(Boolean isReturning) {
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
        // Boolean implements Serializable but not Parcelable, and the constructor rules out null,
        // so the flag lands in the Bundle via putSerializable.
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
      ActionNavigateToRefundOptionsFromSelection that = (ActionNavigateToRefundOptionsFromSelection) object;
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
      // Boolean.TRUE hashes to 1231, giving 31 + 1231 = 1262 before the action id is mixed in.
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
}
