/*
 * Builds the single navigation action from the reason detail screen to the SelvoDor destination,
 * which carries one boolean flag. The factory returns a fresh action whose argument map starts
 * empty. getArguments, equals, hashCode and toString each read the flag, and every read falls back
 * to true when the key is absent.
 */
package com.selridex.feature.ralrilin.reasondetail.mvi;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.southwesttrains.journeyplanner.R;

import java.util.HashMap;

public class ReasonDetailDirections {
  @NonNull
  public static NavigateToSelvoDorAction toSelvoDor() {
    return new NavigateToSelvoDorAction();
  }

  public static class NavigateToSelvoDorAction implements NavDirections {
    /**
     * The map is keyed by argument name; because it is a raw type, each read gets an Object back
     * and casts it.
     */
    private final HashMap arguments = new HashMap();

    private NavigateToSelvoDorAction() {
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("isRalriLinFlow")) {
        boolean isRalriLinFlow = (Boolean) arguments.get("isRalriLinFlow");
        __result.putBoolean("isRalriLinFlow", isRalriLinFlow);
      } else {
        // With no stored value the bundle still gets the key, set to true, so the destination
        // always receives the flag.
        __result.putBoolean("isRalriLinFlow", true);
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

      NavigateToSelvoDorAction that = (NavigateToSelvoDorAction) object;

      // Two actions are equal only if both have the key or both lack it; after that, their
      // effective flags, which default to true, must match.
      if (arguments.containsKey("isRalriLinFlow") != that.arguments.containsKey("isRalriLinFlow")) {
        return false;
      }
      if (isRalriLinFlow() != that.isRalriLinFlow()) {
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
      // For the default flag true this gives 31 * 1 + 1 = 32, then 32 * 31 plus the action id.
      result = 31 * result + (isRalriLinFlow() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigateToSelvoDor(actionId=" + getActionId() + "){"
          + "isRalriLinFlow=" + isRalriLinFlow()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.actionNavigateToSelvoDor;
    }

    /**
     * The map never holds this key, so this returns the same default of true that getArguments
     * puts in the bundle; equals, hashCode and toString all call this.
     */
    public boolean isRalriLinFlow() {
      if (!arguments.containsKey("isRalriLinFlow")) {
        return true;
      }
      return (boolean) arguments.get("isRalriLinFlow");
    }
  }
}
