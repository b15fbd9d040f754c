/*
 * Builds the navigation action from the upgrade screen to the order review step, carrying ticket
 * and reservation data, a ticket type and two flags. The factory passes the data to a private
 * constructor, which rejects null data but accepts a null ticketType, and stores both in a map.
 * getArguments and the getters read that map and substitute true for either flag absent from it.
 * equals, hashCode and toString are built from the four getter values plus the action id.
 */
package com.selridex.feature.upgrade.mvp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selridex.app.model.selvodor.TicketAndReservationData;
import com.southwesttrains.journeyplanner.R;

import java.io.Serializable;
import java.util.HashMap;

public class UpgradeFragmentDirections {

    public static ActionNavigateToReviewYourOrder actionNavigateToReviewYourOrder(TicketAndReservationData ticketAndReservationData, String ticketType) {

        return new ActionNavigateToReviewYourOrder(ticketAndReservationData, ticketType);
    }

    public static class ActionNavigateToReviewYourOrder implements NavDirections {
        /**
         * Holds ticketAndReservationData and ticketType from the constructor. Nothing shown stores
         * isRalriLinFlow or isUpgradeFlow, so their containsKey checks fail and both fall back to
         * true.
         */
        private final HashMap arguments = new HashMap();

        private ActionNavigateToReviewYourOrder(TicketAndReservationData ticketAndReservationData, String ticketType) {

            if (ticketAndReservationData == null) {
                throw new IllegalArgumentException("Argument \"ticketAndReservationData\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("ticketAndReservationData", ticketAndReservationData);
            // Stored even when null, so the ticketType key is always present and getArguments
            // writes it, possibly as a null string.
            this.arguments.put("ticketType", ticketType);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __outBundle = new Bundle();
            if (arguments.containsKey("isRalriLinFlow")) {
                // The Boolean is cast and then unboxed to a primitive so that putBoolean stores a
                // plain boolean, unlike the object arguments, which go in as Parcelable or
                // Serializable.
                boolean isRalriLinFlow = (Boolean)arguments.get("isRalriLinFlow");
                __outBundle.putBoolean("isRalriLinFlow", isRalriLinFlow);
            } else {
                __outBundle.putBoolean("isRalriLinFlow", true);
            }
            if (arguments.containsKey("ticketAndReservationData")) {
                TicketAndReservationData ticketAndReservationData = (TicketAndReservationData)arguments.get("ticketAndReservationData");
                // Parcelable is used when TicketAndReservationData implements it, otherwise
                // Serializable. With neither, building the Bundle throws
                // UnsupportedOperationException. Null cannot reach this point because the
                // constructor rejects it.
                if (Parcelable.class.isAssignableFrom(TicketAndReservationData.class) || ticketAndReservationData == null) {
                    __outBundle.putParcelable("ticketAndReservationData", Parcelable.class.cast(ticketAndReservationData));
                } else if (Serializable.class.isAssignableFrom(TicketAndReservationData.class)) {
                    __outBundle.putSerializable("ticketAndReservationData", Serializable.class.cast(ticketAndReservationData));
                } else {
                    throw new UnsupportedOperationException(TicketAndReservationData.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                }
            }
            if (arguments.containsKey("ticketType")) {
                String ticketType = (String)arguments.get("ticketType");
                __outBundle.putString("ticketType", ticketType);
            }
            // Defaults to true in the same way as isRalriLinFlow when no value is held.
            if (arguments.containsKey("isUpgradeFlow")) {
                boolean isUpgradeFlow = (Boolean)arguments.get("isUpgradeFlow");
                __outBundle.putBoolean("isUpgradeFlow", isUpgradeFlow);
            } else {
                __outBundle.putBoolean("isUpgradeFlow", true);
            }
            return __outBundle;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigate_to_review_your_order;
        }

        @SuppressWarnings("unchecked")
        public boolean getIsRalriLinFlow() {
            // The stored Boolean is unboxed on return. Without an entry in the map, this getter
            // yields true, as getArguments does.
            return arguments.containsKey("isRalriLinFlow") ? (Boolean) arguments.get("isRalriLinFlow") : true;
        }

        @SuppressWarnings("unchecked")
        public TicketAndReservationData getTicketAndReservationData() {
            return (TicketAndReservationData) arguments.get("ticketAndReservationData");
        }

        @SuppressWarnings("unchecked")
        public String getTicketType() {
            return (String) arguments.get("ticketType");
        }

        @SuppressWarnings("unchecked")
        public boolean getIsUpgradeFlow() {
            return arguments.containsKey("isUpgradeFlow") ? (Boolean) arguments.get("isUpgradeFlow") : true;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigateToReviewYourOrder that = (ActionNavigateToReviewYourOrder) object;
            // Key presence is compared before the value so that a stored true and a defaulted true
            // are told apart; without this step an explicit true would equal an absent flag.
            if (arguments.containsKey("isRalriLinFlow") != that.arguments.containsKey("isRalriLinFlow")) {
                return false;
            }
            if (getIsRalriLinFlow() != that.getIsRalriLinFlow()) {
                return false;
            }
            if (arguments.containsKey("ticketAndReservationData") != that.arguments.containsKey("ticketAndReservationData")) {
                return false;
            }
            // Delegates to TicketAndReservationData.equals, so value-equal data counts as the same
            // argument even when the objects differ.
            if (getTicketAndReservationData() != null ? !getTicketAndReservationData().equals(that.getTicketAndReservationData()) : that.getTicketAndReservationData() != null) {
                return false;
            }
            if (arguments.containsKey("ticketType") != that.arguments.containsKey("ticketType")) {
                return false;
            }
            if (getTicketType() != null ? !getTicketType().equals(that.getTicketType()) : that.getTicketType() != null) {
                return false;
            }
            if (arguments.containsKey("isUpgradeFlow") != that.arguments.containsKey("isUpgradeFlow")) {
                return false;
            }
            if (getIsUpgradeFlow() != that.getIsUpgradeFlow()) {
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
            // Each boolean contributes 1 or 0 after the running result is multiplied by 31. With
            // the default true flag, the first step takes 1 to 31 + 1 = 32.
            result = 31 * result + (getIsRalriLinFlow() ? 1 : 0);
            result = 31 * result + (getTicketAndReservationData() != null ? getTicketAndReservationData().hashCode() : 0);
            result = 31 * result + (getTicketType() != null ? getTicketType().hashCode() : 0);
            result = 31 * result + (getIsUpgradeFlow() ? 1 : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigateToReviewYourOrder(actionId=" + getActionId() + "){"
                    + "isRalriLinFlow=" + getIsRalriLinFlow()
                    + ", ticketAndReservationData=" + getTicketAndReservationData()
                    + ", ticketType=" + getTicketType()
                    + ", isUpgradeFlow=" + getIsUpgradeFlow()
                    + "}";
        }
    }

}
