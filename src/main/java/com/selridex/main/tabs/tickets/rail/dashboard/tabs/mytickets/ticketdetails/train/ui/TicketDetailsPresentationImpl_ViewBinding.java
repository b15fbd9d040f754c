/*
 * Connects TicketDetailsPresentationImpl's view fields and click handlers to a view hierarchy, and
 * later disconnects them; ButterKnife.bind in the presentation creates it. The constructor finds
 * each id under source and assigns it into the matching field of target, throwing if a view is
 * missing or has the wrong type. It then attaches debounced click listeners that call
 * onInfoClicked and onCloseClicked. unbind may run only once: it nulls every field and removes
 * both listeners, and a second call throws.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.southwesttrains.journeyplanner.R;

public class TicketDetailsPresentationImpl_ViewBinding implements Unbinder {

    /**
     * Held until unbind; null marks the binding as already cleared.
     */
    private TicketDetailsPresentationImpl target;

    /**
     * The info and close buttons are kept so that unbind can remove their listeners.
     */
    private View viewButtonInfo;

    private View viewButtonClose;

    public TicketDetailsPresentationImpl_ViewBinding(final TicketDetailsPresentationImpl target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is
        // not of the given class; the quoted field name appears in that message.
        target.mTicketDate = Utils.findRequiredViewAsType(source, R.id.ticketDate, "field 'mTicketDate'", TextView.class);
        target.mTicketJourney = Utils.findRequiredViewAsType(source, R.id.ticketJourney, "field 'mTicketJourney'", TextView.class);
        target.mTicketOrigin = Utils.findRequiredViewAsType(source, R.id.ticketOrigin, "field 'mTicketOrigin'", TextView.class);
        target.mTicketOriginCrs = Utils.findRequiredViewAsType(source, R.id.ticketOriginCrs, "field 'mTicketOriginCrs'", TextView.class);
        target.mTicketDestination = Utils.findRequiredViewAsType(source, R.id.ticketDestination, "field 'mTicketDestination'", TextView.class);
        target.mTicketDestinationCrs = Utils.findRequiredViewAsType(source, R.id.ticketDestinationCrs, "field 'mTicketDestinationCrs'", TextView.class);
        target.mTicketTypeLabel = Utils.findRequiredViewAsType(source, R.id.ticketTypeLabel, "field 'mTicketTypeLabel'", TextView.class);
        target.mTicketRouteLabel = Utils.findRequiredViewAsType(source, R.id.ticketRouteLabel, "field 'mTicketRouteLabel'", TextView.class);
        target.mTicketAgeGroupLabel = Utils.findRequiredViewAsType(source, R.id.ticketAgeGroupLabel, "field 'mTicketAgeGroupLabel'", TextView.class);
        target.mTicketBrarozaLabel = Utils.findRequiredViewAsType(source, R.id.ticketBrarozaLabel, "field 'mTicketBrarozaLabel'", TextView.class);
        target.mTicketValidityLabel = Utils.findRequiredViewAsType(source, R.id.ticketValidityLabel, "field 'mTicketValidityLabel'", TextView.class);
        target.mTicketType = Utils.findRequiredViewAsType(source, R.id.ticketType, "field 'mTicketType'", TextView.class);
        target.mTicketRoute = Utils.findRequiredViewAsType(source, R.id.ticketRoute, "field 'mTicketRoute'", TextView.class);
        target.mTicketAgeGroup = Utils.findRequiredViewAsType(source, R.id.ticketAgeGroup, "field 'mTicketAgeGroup'", TextView.class);
        target.mTicketBraroza = Utils.findRequiredViewAsType(source, R.id.ticketBraroza, "field 'mTicketBraroza'", TextView.class);
        target.mTicketValidity = Utils.findRequiredViewAsType(source, R.id.ticketValidity, "field 'mTicketValidity'", TextView.class);
        target.mBarcodeEmptyView = Utils.findRequiredViewAsType(source, R.id.ticketBarcodeEmpty, "field 'mBarcodeEmptyView'", TextView.class);
        target.mBarcodeImage = Utils.findRequiredViewAsType(source, R.id.ticketBarcodeImage, "field 'mBarcodeImage'", ImageView.class);
        target.mTicketNumber = Utils.findRequiredViewAsType(source, R.id.ticketNumber, "field 'mTicketNumber'", TextView.class);
        target.mLeftPunchhole = Utils.findRequiredViewAsType(source, R.id.ticketDetailsLeftPunchhole, "field 'mLeftPunchhole'", ImageView.class);
        // Fields declared as plain View need no cast, so findRequiredView is used instead.
        target.mCenterPunchhole = Utils.findRequiredView(source, R.id.ticketDetailsCenterPunchhole, "field 'mCenterPunchhole'");
        target.mRightPunchhole = Utils.findRequiredViewAsType(source, R.id.ticketDetailsRightPunchhole, "field 'mRightPunchhole'", ImageView.class);
        target.mTopContainer = Utils.findRequiredView(source, R.id.ticketDetailsTopContainer, "field 'mTopContainer'");
        target.mMidContainer = Utils.findRequiredView(source, R.id.ticketDetailsMidContainer, "field 'mMidContainer'");
        target.mBottomContainer = Utils.findRequiredView(source, R.id.ticketDetailsBottomContainer, "field 'mBottomContainer'");
        target.mArrowView = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'mArrowView'", ImageView.class);
        target.bookingReferenceLabel = Utils.findRequiredViewAsType(source, R.id.bookingReferenceLabel, "field 'bookingReferenceLabel'", TextView.class);
        target.mTicketOrderId = Utils.findRequiredViewAsType(source, R.id.ticketOrderId, "field 'mTicketOrderId'", TextView.class);

        // The description names the handler method, so an error message from a missing button
        // points at onInfoClicked.
        view = Utils.findRequiredView(source, R.id.buttonInfo, "method 'onInfoClicked'");
        viewButtonInfo = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap calls
        // onInfoClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onInfoClicked();
            }
        });

        // Wired the same way as the info button, but calls onCloseClicked.
        view = Utils.findRequiredView(source, R.id.buttonClose, "method 'onCloseClicked'");
        viewButtonClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCloseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and then nulled, so a second unbind finds null and throws
        // instead of clearing twice.
        final TicketDetailsPresentationImpl target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Once the fields are nulled, the presentation no longer holds these views; a later
        // showTicket would hit null fields.
        target.mTicketDate = null;
        target.mTicketJourney = null;
        target.mTicketOrigin = null;
        target.mTicketOriginCrs = null;
        target.mTicketDestination = null;
        target.mTicketDestinationCrs = null;
        target.mTicketTypeLabel = null;
        target.mTicketRouteLabel = null;
        target.mTicketAgeGroupLabel = null;
        target.mTicketBrarozaLabel = null;
        target.mTicketValidityLabel = null;
        target.mTicketType = null;
        target.mTicketRoute = null;
        target.mTicketAgeGroup = null;
        target.mTicketBraroza = null;
        target.mTicketValidity = null;
        target.mBarcodeEmptyView = null;
        target.mBarcodeImage = null;
        target.mTicketNumber = null;
        target.mLeftPunchhole = null;
        target.mCenterPunchhole = null;
        target.mRightPunchhole = null;
        target.mTopContainer = null;
        target.mMidContainer = null;
        target.mBottomContainer = null;
        target.mArrowView = null;
        target.bookingReferenceLabel = null;
        target.mTicketOrderId = null;

        // Removing the listeners drops the buttons' references to target.
        viewButtonInfo.setOnClickListener(null);
        viewButtonInfo = null;
        viewButtonClose.setOnClickListener(null);
        viewButtonClose = null;
    }
}
