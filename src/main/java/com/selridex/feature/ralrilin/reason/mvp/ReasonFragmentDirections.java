/*
 * Navigation directions for the reason screen. toSelvoDor leads to ticket selection with a
 * defaulted flag, and toReasonDetail carries a ticket id and a search request to the detail
 * screen. Each NavDirections object stores its arguments in a private map, writes them to a Bundle
 * in getArguments and returns its action id from R. equals and hashCode cover argument presence,
 * values and action id.
 */
package com.selridex.feature.ralrilin.reason.mvp;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.selridex.app.model.selvodor.RalriLinRequestWL;
import com.southwesttrains.journeyplanner.R;

import java.io.Serializable;
import java.util.HashMap;

public class ReasonFragmentDirections {

    /**
     * Throws IllegalArgumentException when either argument is null.
     */
    public static ReasonActionToDetail toReasonDetail(String ticketId, RalriLinRequestWL searchRequest) {
        return new ReasonActionToDetail(ticketId, searchRequest);
    }

    public static ReasonActionToSelvoDor toSelvoDor() {
        return new ReasonActionToSelvoDor();
    }

    /**
     * Action to ticket selection, carrying only the isRalriLinFlow flag.
     */
    public static class ReasonActionToSelvoDor implements NavDirections {
        /**
         * Nothing in the shown class puts a value here, so isRalriLinFlow falls back to true
         * everywhere.
         */
        private final HashMap arguments = new HashMap();

        private ReasonActionToSelvoDor() {
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Even with no stored value, the Bundle gets isRalriLinFlow = true, so the key is
            // never missing from it.
            if (this.arguments.containsKey("isRalriLinFlow")) {
                __result.putBoolean("isRalriLinFlow", (Boolean) this.arguments.get("isRalriLinFlow"));
            } else {
                __result.putBoolean("isRalriLinFlow", true);
            }

            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionNavigateToSelvoDor;
        }

        public boolean isRalriLinFlow() {
            // An absent key reads as true, the same default that getArguments writes.
            return this.arguments.containsKey("isRalriLinFlow") ? (Boolean) this.arguments.get("isRalriLinFlow") : true;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ReasonFragmentDirections.ReasonActionToSelvoDor that = (ReasonFragmentDirections.ReasonActionToSelvoDor) object;
                // Presence is checked before the value, so an explicit true and a defaulted true
                // would still count as different.
                if (this.arguments.containsKey("isRalriLinFlow") != that.arguments.containsKey("isRalriLinFlow")) {
                    return false;
                } else if (this.isRalriLinFlow() != that.isRalriLinFlow()) {
                    return false;
                } else {
                    return this.getActionId() == that.getActionId();
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // With the flag true and action id A, the hash is (31 + 1) * 31 + A, which is 992 + A.
            result = 31 * result + (this.isRalriLinFlow() ? 1 : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigateToSelvoDor(actionId=" + this.getActionId() + "){isRalriLinFlow=" + this.isRalriLinFlow() + "}";
        }
    }

    public static class ReasonActionToDetail implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * The ticketId check runs first, so a null ticketId throws before searchRequest is
         * inspected. Both keys are present on any object that gets built.
         */
        private ReasonActionToDetail(String ticketId, RalriLinRequestWL searchRequest) {
            if (ticketId == null) {
                throw new IllegalArgumentException("Argument \"ticketId\" is marked as non-null but was passed a null value.");
            } else {
                this.arguments.put("ticketId", ticketId);
                if (searchRequest == null) {
                    throw new IllegalArgumentException("Argument \"searchRequest\" is marked as non-null but was passed a null value.");
                } else {
                    this.arguments.put("searchRequest", searchRequest);
                }
            }
        }

        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // These keys name the Bundle entries, so the receiving screen has to read ticketId and
            // searchRequest.
            if (this.arguments.containsKey("ticketId")) {
                __result.putString("ticketId", (String) this.arguments.get("ticketId"));
            }

            if (this.arguments.containsKey("searchRequest")) {
                RalriLinRequestWL searchRequest = (RalriLinRequestWL) this.arguments.get("searchRequest");
                // The branch is decided by the type of RalriLinRequestWL alone. A type that is
                // neither Parcelable nor Serializable makes this method throw
                // UnsupportedOperationException. The null test never passes, because the
                // constructor rejects null.
                if (Parcelable.class.isAssignableFrom(RalriLinRequestWL.class) || searchRequest == null) {
                    __result.putParcelable("searchRequest", Parcelable.class.cast(searchRequest));
                } else {
                    if (!Serializable.class.isAssignableFrom(RalriLinRequestWL.class)) {
                        throw new UnsupportedOperationException(RalriLinRequestWL.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }

                    __result.putSerializable("searchRequest", Serializable.class.cast(searchRequest));
                }
            }

            return __result;
        }

        @Override
        public int getActionId() {
            // Unlike the reason action of the outward picker, this action targets the reason
            // detail destination.
            return R.id.actionNavigateToRalriLinReasonDetail;
        }

        public String getTicketId() {
            return (String) this.arguments.get("ticketId");
        }

        public RalriLinRequestWL getSearchRequest() {
            return (RalriLinRequestWL) this.arguments.get("searchRequest");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            } else if (object != null && this.getClass() == object.getClass()) {
                ReasonFragmentDirections.ReasonActionToDetail that = (ReasonFragmentDirections.ReasonActionToDetail) object;
                // Each argument is compared by presence and then by a null-safe equals, and the
                // action id is compared last.
                if (this.arguments.containsKey("ticketId") != that.arguments.containsKey("ticketId")) {
                    return false;
                } else {
                    if (this.getTicketId() != null) {
                        if (!this.getTicketId().equals(that.getTicketId())) {
                            return false;
                        }
                    } else if (that.getTicketId() != null) {
                        return false;
                    }

                    if (this.arguments.containsKey("searchRequest") != that.arguments.containsKey("searchRequest")) {
                        return false;
                    } else {
                        if (this.getSearchRequest() != null) {
                            if (!this.getSearchRequest().equals(that.getSearchRequest())) {
                                return false;
                            }
                        } else if (that.getSearchRequest() != null) {
                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                }
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A null argument would contribute 0. The fields are folded with 31 in the order that
            // equals checks them.
            result = 31 * result + (this.getTicketId() != null ? this.getTicketId().hashCode() : 0);
            result = 31 * result + (this.getSearchRequest() != null ? this.getSearchRequest().hashCode() : 0);
            result = 31 * result + this.getActionId();
            return result;
        }

        @Override
        public String toString() {
            // searchRequest is rendered through its own toString.
            return "ActionNavigateToRalriLinReasonDetail(actionId=" + this.getActionId() + "){ticketId=" + this.getTicketId() + ", searchRequest=" + this.getSearchRequest() + "}";
        }
    }
}
