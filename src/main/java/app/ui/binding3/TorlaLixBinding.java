/*
 * Binds the ticket details layout. Its LinearLayout root holds a toolbar, four LinearLayout
 * containers and twenty-one text views for route, fare, passenger, validity, operator and contact
 * details. inflate builds the tree from activity_ticket_details_info and passes it to bind. bind
 * searches for the twenty-six children one after another in a fixed order and stores each in a
 * final field. The inflate overload without a parent forwards to the three-argument form with a
 * null parent. Any missing child stops binding with a NullPointerException that names its
 * resource, so no partly filled instance is returned.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.southwesttrains.journeyplanner.R;

public final class TorlaLixBinding implements androidx.viewbinding.ViewBinding {
    private final LinearLayout root;

    /**
     * Heads the contact group. This label and contactDetailsContainer are looked up independently;
     * neither is derived from the other.
     */
    public final TextView contactDetailsLabel;

    public final TextView journeyDetailsLabel;

    /**
     * One of four LinearLayout children. bind checks only that a view with this id exists and can
     * be cast, not whether it holds anything.
     */
    public final LinearLayout mandatoryReservationsContainer;

    public final TextView mandatoryReservationsLabel;

    public final LinearLayout restrictionLegDetailsContainer;

    public final TextView ticketDestination;

    public final TextView ticketDetailsAgeGroupBraroza;

    public final TextView ticketDetailsFareType;

    /**
     * Typed as the androidx appcompat Toolbar, so the layout must use that class under this id, or
     * the cast in bind throws ClassCastException.
     */
    public final Toolbar torlaLixToolbar;

    public final TextView ticketDetailsLabel;

    public final TextView ticketDetailsNumber;

    public final TextView ticketDetailsPassengerName;

    public final TextView ticketDetailsPassengerPhotocardId;

    public final TextView ticketDetailsPurchased;

    public final TextView ticketDetailsTermsConditions;

    /**
     * From, On and Until are three separate TextViews. bind requires all three in the layout; none
     * of them is optional.
     */
    public final TextView ticketDetailsValidityFrom;

    public final TextView ticketDetailsValidityOn;

    public final TextView ticketDetailsValidityUntil;

    public final LinearLayout ticketInfoContainer;

    public final TextView ticketOperator;

    public final TextView ticketOperatorTelephone;

    public final TextView ticketOperatorWebsite;

    public final TextView ticketOrigin;

    public final TextView ticketPrice;

    public final TextView ticketRestrictions;

    /**
     * Bound from the id viewgroupContactDetails rather than from an id that matches the field
     * name.
     */
    public final LinearLayout contactDetailsContainer;

    /**
     * The parameter order here must match the argument order in bind exactly. Most neighbouring
     * parameters share the TextView type, so swapping two of them would still compile but would
     * route text into the wrong view.
     */
    private TorlaLixBinding(
            LinearLayout root,
            TextView contactDetailsLabel,
            TextView journeyDetailsLabel,
            LinearLayout mandatoryReservationsContainer,
            TextView mandatoryReservationsLabel,
            LinearLayout restrictionLegDetailsContainer,
            TextView ticketDestination,
            TextView ticketDetailsAgeGroupBraroza,
            TextView ticketDetailsFareType,
            Toolbar torlaLixToolbar,
            TextView ticketDetailsLabel,
            TextView ticketDetailsNumber,
            TextView ticketDetailsPassengerName,
            TextView ticketDetailsPassengerPhotocardId,
            TextView ticketDetailsPurchased,
            TextView ticketDetailsTermsConditions,
            TextView ticketDetailsValidityFrom,
            TextView ticketDetailsValidityOn,
            TextView ticketDetailsValidityUntil,
            LinearLayout ticketInfoContainer,
            TextView ticketOperator,
            TextView ticketOperatorTelephone,
            TextView ticketOperatorWebsite,
            TextView ticketOrigin,
            TextView ticketPrice,
            TextView ticketRestrictions,
            LinearLayout contactDetailsContainer) {
        // The constructor only assigns fields and does no checks, because bind has already
        // rejected any null child before calling it.
        this.root = root;
        this.contactDetailsLabel = contactDetailsLabel;
        this.journeyDetailsLabel = journeyDetailsLabel;
        this.mandatoryReservationsContainer = mandatoryReservationsContainer;
        this.mandatoryReservationsLabel = mandatoryReservationsLabel;
        this.restrictionLegDetailsContainer = restrictionLegDetailsContainer;
        this.ticketDestination = ticketDestination;
        this.ticketDetailsAgeGroupBraroza = ticketDetailsAgeGroupBraroza;
        this.ticketDetailsFareType = ticketDetailsFareType;
        this.torlaLixToolbar = torlaLixToolbar;
        this.ticketDetailsLabel = ticketDetailsLabel;
        this.ticketDetailsNumber = ticketDetailsNumber;
        this.ticketDetailsPassengerName = ticketDetailsPassengerName;
        this.ticketDetailsPassengerPhotocardId = ticketDetailsPassengerPhotocardId;
        this.ticketDetailsPurchased = ticketDetailsPurchased;
        this.ticketDetailsTermsConditions = ticketDetailsTermsConditions;
        this.ticketDetailsValidityFrom = ticketDetailsValidityFrom;
        this.ticketDetailsValidityOn = ticketDetailsValidityOn;
        this.ticketDetailsValidityUntil = ticketDetailsValidityUntil;
        this.ticketInfoContainer = ticketInfoContainer;
        this.ticketOperator = ticketOperator;
        this.ticketOperatorTelephone = ticketOperatorTelephone;
        this.ticketOperatorWebsite = ticketOperatorWebsite;
        this.ticketOrigin = ticketOrigin;
        this.ticketPrice = ticketPrice;
        this.ticketRestrictions = ticketRestrictions;
        this.contactDetailsContainer = contactDetailsContainer;
    }

    /**
     * The twenty-six lookups run in declaration order. Each first writes its id into the shared
     * local id, then breaks out of the labeled block on null. For example, if every child up to
     * ticketDetailsFareType is present but torlaLixToolbar is absent, id ends as the toolbar's id,
     * the seventeen later lookups never run, and the message names the toolbar resource.
     */
    public static TorlaLixBinding bind(View view) {
        int id;

        missingId:
        {
            id = R.id.contactDetailsLabel;
            TextView contactDetailsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (contactDetailsLabel == null) {
                break missingId;
            }

            id = R.id.journeyDetailsLabel;
            TextView journeyDetailsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (journeyDetailsLabel == null) {
                break missingId;
            }

            id = R.id.mandatoryReservationsContainer;
            LinearLayout mandatoryReservationsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (mandatoryReservationsContainer == null) {
                break missingId;
            }

            id = R.id.mandatoryReservationsLabel;
            TextView mandatoryReservationsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (mandatoryReservationsLabel == null) {
                break missingId;
            }

            id = R.id.restrictionLegDetailsContainer;
            LinearLayout restrictionLegDetailsContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (restrictionLegDetailsContainer == null) {
                break missingId;
            }

            id = R.id.ticketDestination;
            TextView ticketDestination = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDestination == null) {
                break missingId;
            }

            id = R.id.ticketDetailsAgeGroupBraroza;
            TextView ticketDetailsAgeGroupBraroza = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsAgeGroupBraroza == null) {
                break missingId;
            }

            id = R.id.ticketDetailsFareType;
            TextView ticketDetailsFareType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsFareType == null) {
                break missingId;
            }

            id = R.id.torlaLixToolbar;
            Toolbar torlaLixToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (torlaLixToolbar == null) {
                break missingId;
            }

            id = R.id.ticketDetailsLabel;
            TextView ticketDetailsLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsLabel == null) {
                break missingId;
            }

            id = R.id.ticketDetailsNumber;
            TextView ticketDetailsNumber = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsNumber == null) {
                break missingId;
            }

            id = R.id.ticketDetailsPassengerName;
            TextView ticketDetailsPassengerName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsPassengerName == null) {
                break missingId;
            }

            id = R.id.ticketDetailsPassengerPhotocardId;
            // Lookups go purely by id, so a view with this id anywhere below the root satisfies
            // the check, though the root itself is not searched.
            TextView ticketDetailsPassengerPhotocardId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsPassengerPhotocardId == null) {
                break missingId;
            }

            id = R.id.ticketDetailsPurchased;
            TextView ticketDetailsPurchased = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsPurchased == null) {
                break missingId;
            }

            id = R.id.ticketDetailsTermsConditions;
            TextView ticketDetailsTermsConditions = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsTermsConditions == null) {
                break missingId;
            }

            id = R.id.ticketDetailsValidityFrom;
            TextView ticketDetailsValidityFrom = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsValidityFrom == null) {
                break missingId;
            }

            id = R.id.ticketDetailsValidityOn;
            TextView ticketDetailsValidityOn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsValidityOn == null) {
                break missingId;
            }

            id = R.id.ticketDetailsValidityUntil;
            TextView ticketDetailsValidityUntil = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketDetailsValidityUntil == null) {
                break missingId;
            }

            id = R.id.ticketInfoContainer;
            // Found as a LinearLayout, so any subclass of LinearLayout in the layout passes the
            // cast.
            LinearLayout ticketInfoContainer = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketInfoContainer == null) {
                break missingId;
            }

            // The operator name, telephone and website are looked up one after another. A missing
            // telephone leaves ticketOrigin, ticketPrice and everything after them unsearched.
            id = R.id.ticketOperator;
            TextView ticketOperator = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketOperator == null) {
                break missingId;
            }

            id = R.id.ticketOperatorTelephone;
            TextView ticketOperatorTelephone = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketOperatorTelephone == null) {
                break missingId;
            }

            id = R.id.ticketOperatorWebsite;
            TextView ticketOperatorWebsite = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketOperatorWebsite == null) {
                break missingId;
            }

            id = R.id.ticketOrigin;
            TextView ticketOrigin = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketOrigin == null) {
                break missingId;
            }

            id = R.id.ticketPrice;
            TextView ticketPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketPrice == null) {
                break missingId;
            }

            id = R.id.ticketRestrictions;
            TextView ticketRestrictions = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (ticketRestrictions == null) {
                break missingId;
            }

            // This last lookup feeds the final constructor argument. A layout that lacks it fails
            // only after all twenty-five earlier children have been found.
            id = R.id.viewgroupContactDetails;
            LinearLayout viewgroupContactDetails = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (viewgroupContactDetails == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after every child is found, so a wrong root
            // type surfaces as ClassCastException rather than as the missing-view message.
            return new TorlaLixBinding(
                    (LinearLayout) view,
                    contactDetailsLabel,
                    journeyDetailsLabel,
                    mandatoryReservationsContainer,
                    mandatoryReservationsLabel,
                    restrictionLegDetailsContainer,
                    ticketDestination,
                    ticketDetailsAgeGroupBraroza,
                    ticketDetailsFareType,
                    torlaLixToolbar,
                    ticketDetailsLabel,
                    ticketDetailsNumber,
                    ticketDetailsPassengerName,
                    ticketDetailsPassengerPhotocardId,
                    ticketDetailsPurchased,
                    ticketDetailsTermsConditions,
                    ticketDetailsValidityFrom,
                    ticketDetailsValidityOn,
                    ticketDetailsValidityUntil,
                    ticketInfoContainer,
                    ticketOperator,
                    ticketOperatorTelephone,
                    ticketOperatorWebsite,
                    ticketOrigin,
                    ticketPrice,
                    ticketRestrictions,
                    viewgroupContactDetails
            );
        }

        // getResourceName turns the stored id into a name of the form package:type/entry, which
        // identifies the exact child the layout lacks.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static TorlaLixBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false, so the inflated root, not the parent, reaches bind. When
        // attachToParent is true, the parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.activity_ticket_details_info, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Inflates without a parent: the root gets no layout parameters from a parent and is not
     * attached anywhere.
     */
    public static TorlaLixBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same LinearLayout that was passed to bind, ready for the caller to set as
     * content or add to a parent.
     */
    public LinearLayout getRoot() {
        return root;
    }
}
