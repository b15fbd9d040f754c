/*
 * Fills a ticket-details view from a Ticket model and passes the close and info button taps to a
 * navigator. onViewCreated must run first: it binds the annotated view fields to the inflated
 * layout, and showTicket then writes to those fields, so calling showTicket before binding would
 * hit null views. showTicket sets text that depends on the ticket type, and for season tickets it
 * recolours the ticket shape. It then fills the fields every ticket shares, shows or hides the
 * order id by a feature flag, and draws the barcode as an Aztec image. createDialog wraps a given
 * view in a dialog with a transparent background and shows it.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.southwesttrains.journeyplanner.R;

import navigation.TicketDetailsNavigator;
import config.FeatureConfig;
import colors.ContextColors;
import dates.TicketDateUtils;
import graphics.DensityUtils;
import graphics.BarcodeEncoder;

public class TicketDetailsPresentationImpl implements TicketDetailsPresentation {

    @BindView(R.id.ticketDate)
    TextView mTicketDate;

    @BindView(R.id.ticketJourney)
    TextView mTicketJourney;

    @BindView(R.id.ticketOrigin)
    TextView mTicketOrigin;

    @BindView(R.id.ticketOriginCrs)
    TextView mTicketOriginCrs;

    @BindView(R.id.ticketDestination)
    TextView mTicketDestination;

    @BindView(R.id.ticketDestinationCrs)
    TextView mTicketDestinationCrs;

    @BindView(R.id.ticketTypeLabel)
    TextView mTicketTypeLabel;

    @BindView(R.id.ticketRouteLabel)
    TextView mTicketRouteLabel;

    @BindView(R.id.ticketAgeGroupLabel)
    TextView mTicketAgeGroupLabel;

    @BindView(R.id.ticketBrarozaLabel)
    TextView mTicketBrarozaLabel;

    @BindView(R.id.ticketValidityLabel)
    TextView mTicketValidityLabel;

    @BindView(R.id.ticketType)
    TextView mTicketType;

    @BindView(R.id.ticketRoute)
    TextView mTicketRoute;

    @BindView(R.id.ticketAgeGroup)
    TextView mTicketAgeGroup;

    @BindView(R.id.ticketBraroza)
    TextView mTicketBraroza;

    @BindView(R.id.ticketValidity)
    TextView mTicketValidity;

    @BindView(R.id.ticketBarcodeEmpty)
    TextView mBarcodeEmptyView;

    @BindView(R.id.ticketBarcodeImage)
    ImageView mBarcodeImage;

    @BindView(R.id.ticketNumber)
    TextView mTicketNumber;

    @BindView(R.id.ticketDetailsLeftPunchhole)
    ImageView mLeftPunchhole;

    @BindView(R.id.ticketDetailsCenterPunchhole)
    View mCenterPunchhole;

    @BindView(R.id.ticketDetailsRightPunchhole)
    ImageView mRightPunchhole;

    @BindView(R.id.ticketDetailsTopContainer)
    View mTopContainer;

    @BindView(R.id.ticketDetailsMidContainer)
    View mMidContainer;

    @BindView(R.id.ticketDetailsBottomContainer)
    View mBottomContainer;

    @BindView(R.id.arrow)
    ImageView mArrowView;

    @BindView(R.id.bookingReferenceLabel)
    TextView bookingReferenceLabel;

    @BindView(R.id.ticketOrderId)
    TextView mTicketOrderId;

    /**
     * Receives the close and info actions from the two click handlers.
     */
    private TicketDetailsNavigator navigator;
    /**
     * Used to resolve strings, colours and integer resources while showing a ticket.
     */
    private Context context;
    /**
     * Read on each showTicket call, so a flag change takes effect on the next ticket shown.
     */
    private FeatureConfig featureSettings;

    /**
     * Only stores the collaborators; no view is touched until onViewCreated has bound them.
     */
    public TicketDetailsPresentationImpl(TicketDetailsNavigator navigator, Context context, FeatureConfig featureSettings) {
        this.navigator = navigator;
        this.context = context;
        this.featureSettings = featureSettings;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Looks up each @BindView id under view and attaches the @OnClick handlers; a missing
        // required id throws here rather than later in showTicket.
        ButterKnife.bind(this, view);
    }


    @Override
    public void showTicket(Ticket ticket) {
        // Garvoria text has "garvoria" removed in any letter case, so "Senior Garvoria" shows as
        // "Senior " with the trailing space kept. An empty or null name shows "-".
        if (!TextUtils.isEmpty(ticket.getDiscountPrintName())) {
            mTicketBraroza.setText(ticket.getDiscountPrintName().replaceAll("(?i)railcard", ""));
        } else {
            mTicketBraroza.setText("-");
        }
        // The date row shows validFrom, parsed with inputFormat and rendered with displayFormat;
        // the season branch below hides this row.
        mTicketDate.setText(TicketDateUtils.formatDate(ticket.getValidFrom(), TicketDateUtils.inputFormat, TicketDateUtils.displayFormat));

        // A type outside these three cases leaves the journey text, validity label and validity
        // text as the layout had them.
        switch (Ticket.TicketType.init(ticket.getTicketType())) {
            case ADVANCE: {
                // Advance tickets show a journey built from the two CRS codes and a validity "at"
                // a single reservation, formatted with reservationFormat.
                mTicketJourney.setText(context.getString(R.string.ticket_details_journey_advance, ticket.getOriginCRS(),
                        ticket.getDestinationCRS()));
                mTicketValidityLabel.setText(R.string.ticket_details_validity_at);
                mTicketValidity.setText(TicketDateUtils.formatReservation(ticket.getReservation(), TicketDateUtils.reservationFormat));

                break;
            }
            case FLEXIBLE: {
                // With a null portion the journey view keeps its previous text, but the validity
                // row is still set to validTo in the long date format.
                if (ticket.getTicketPortion() != null) {
                    mTicketJourney.setText(
                            context.getString(R.string.ticket_details_journey_flexible, ticket.getTicketPortion().toString(),
                                    ticket.getOriginCRS(),
                                    ticket.getDestinationCRS()));
                }
                mTicketValidityLabel.setText(R.string.ticket_details_validity_until);
                mTicketValidity.setText(TicketDateUtils.formatDate(ticket.getValidTo(), TicketDateUtils.inputFormat, TicketDateUtils.longDateFormat));
                break;
            }
            case SEASON: {
                // Season tickets get black label text on a season-coloured ticket; each colour is
                // looked up again for every view.
                mTicketOrigin.setTextColor(ContextColors.getColor(context, R.color.black));
                mTicketDestination.setTextColor(ContextColors.getColor(context, R.color.black));
                mTicketTypeLabel.setTextColor(ContextColors.getColor(context, R.color.black));
                mTicketRouteLabel.setTextColor(ContextColors.getColor(context, R.color.black));
                mTicketAgeGroupLabel.setTextColor(ContextColors.getColor(context, R.color.black));
                mTicketBrarozaLabel.setTextColor(ContextColors.getColor(context, R.color.black));
                mTicketValidityLabel.setTextColor(ContextColors.getColor(context, R.color.black));
                // SRC_IN keeps the drawable's alpha and replaces only its colour, so the
                // punch-hole and rounded outlines keep their shape while taking the season tint.
                mLeftPunchhole.setColorFilter(ContextColors.getColor(context, R.color.season_ticket_bg), PorterDuff.Mode.SRC_IN);
                mCenterPunchhole.setBackgroundColor(ContextColors.getColor(context, R.color.season_ticket_bg));
                mRightPunchhole.setColorFilter(ContextColors.getColor(context, R.color.season_ticket_bg), PorterDuff.Mode.SRC_IN);
                // The top and bottom containers tint their existing background drawables, so both
                // views need a background set in the layout; the middle container just gets a flat
                // colour.
                mTopContainer.getBackground().setColorFilter(ContextColors.getColor(context, R.color.season_ticket_bg), PorterDuff.Mode.SRC_IN);
                mMidContainer.setBackgroundColor(ContextColors.getColor(context, R.color.season_ticket_bg));
                mBottomContainer.getBackground().setColorFilter(ContextColors.getColor(context, R.color.season_ticket_bg), PorterDuff.Mode.SRC_IN);
                // For season tickets the journey line carries the validTo date, and the validity
                // row below carries validFrom instead.
                mTicketJourney.setText(context.getString(R.string.ticket_details_season_validity_until,
                        TicketDateUtils.formatDate(ticket.getValidTo(), TicketDateUtils.inputFormat, TicketDateUtils.longDateFormat)));
                mTicketValidityLabel.setText(R.string.ticket_details_season_validity_from);
                mTicketValidity.setText(TicketDateUtils.formatDate(ticket.getValidFrom(), TicketDateUtils.inputFormat, TicketDateUtils.longDateFormat));
                // For season tickets the garvoria row shows the passenger's photo ID instead,
                // replacing the garvoria text set above. getPassenger() must not be null here.
                mTicketBrarozaLabel.setText(R.string.ticket_details_photocard);
                mTicketBraroza.setText(ticket.getPassenger().getPhotoId());
                mArrowView.setImageResource(R.drawable.ic_ticket_arrow_season);
                // The separate date row would repeat validFrom, which the validity row already
                // shows.
                mTicketDate.setVisibility(View.GONE);
                break;
            }
        }


        // These fields are set the same way for every ticket type, after the type-specific text.
        mTicketNumber.setText(ticket.getTicketNumber());
        mTicketOrigin.setText(ticket.getOriginPrintName());
        mTicketOriginCrs.setText(ticket.getOriginCRS());
        mTicketDestination.setText(ticket.getDestinationPrintName());
        mTicketDestinationCrs.setText(ticket.getDestinationCRS());
        mTicketType.setText(ticket.getFarePrintName());
        mTicketRoute.setText(ticket.getRoutePrintSummary());
        // AgeGroup.init maps the raw age-group value to the text shown.
        mTicketAgeGroup.setText(Ticket.AgeGroup.init(ticket.getAgeGroup()).getText());

        // When the flag is on, the label and order id are both shown; a null order id leaves the
        // view with its previous text.
        if (featureSettings.isPicoEnabled()) {
            bookingReferenceLabel.setVisibility(View.VISIBLE);
            mTicketOrderId.setVisibility(View.VISIBLE);
            
            if (ticket.getOrderId() != null) {
                mTicketOrderId.setText(ticket.getOrderId());
            }
        }
        else {
            bookingReferenceLabel.setVisibility(View.GONE);
            mTicketOrderId.setVisibility(View.GONE);
        }

        try {
            // The barcode side length is an integer resource in dp, converted to pixels and cast
            // to int, which drops any fraction; the same value is used for width and height, so
            // the image is square.
            int barcodeSize = (int) DensityUtils.dpToPx(context.getResources().getInteger(R.integer.barcode_size),
                    context);
            // Null or empty barcode data shows the placeholder text and hides the image.
            if (TextUtils.isEmpty(ticket.getBarcodeData())) {
                mBarcodeEmptyView.setVisibility(View.VISIBLE);
                mBarcodeImage.setVisibility(View.GONE);
            } else {
                mBarcodeEmptyView.setVisibility(View.GONE);
                mBarcodeImage.setVisibility(View.VISIBLE);
                // Visibility is switched before encoding, so if encode throws WriterException the
                // image view stays visible with whatever bitmap it already held.
                mBarcodeImage.setImageBitmap(BarcodeEncoder.encode(ticket.getBarcodeData(),
                        BarcodeFormat.AZTEC, barcodeSize, barcodeSize));
            }
        } catch (WriterException e) {
        }
    }

    /**
     * Bound to the close button by the view binding; all it does is ask the navigator to close.
     */
    @OnClick(R.id.buttonClose)
    public void onCloseClicked() {
        navigator.close();
    }

    /**
     * Bound to the info button by the view binding; it hands the request to the navigator.
     */
    @OnClick(R.id.buttonInfo)
    public void onInfoClicked() {
        navigator.showInfo();
    }

    /**
     * Uses the context argument, not the stored field, to build the dialog around the given view.
     */
    @Override
    public Dialog createDialog(View view, Context context) {
        Dialog dialog = new AlertDialog.Builder(context)
                .setView(view)
                .create();
        // A transparent window background lets the ticket-shaped layout draw its own edges without
        // the dialog frame showing.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog is shown before it is returned, so callers get one that is already on screen.
        dialog.show();
        return dialog;
    }
}
