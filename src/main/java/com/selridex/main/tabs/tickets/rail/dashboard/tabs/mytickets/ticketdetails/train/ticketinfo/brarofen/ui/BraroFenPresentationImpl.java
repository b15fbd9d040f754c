/*
 * Shows a wallet-capable ticket's details and lets the user save it to Google Pay. setupView binds
 * the layout's views into the annotated fields, keeps the root's Context and makes the toolbar's
 * close icon call onClick, which asks the router to close. setupView must run before showTicket,
 * which needs those bindings and that Context. showTicket fills the text fields, picks one of
 * three messages for the status line and decides whether the save button is enabled. Tapping the
 * button routes to saving or to the wallet-unavailable path, depending on WalletChecker.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.brarofen.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.ViewCollections;

import colors.ContextColors;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import googlepayrouting.TicketRouter;

import uiutils.DensityUtils;
import uiutils.WalletChecker;

public class BraroFenPresentationImpl implements TicketPresentation, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @BindView(R.id.booking_reference)
    TextView mBookingReference;
    @BindView(R.id.ticketType)
    TextView mTicketType;
    @BindView(R.id.ticketDate)
    BraroFenDateView mTicketDate;
    @BindView(R.id.google_play_details)
    TextView googlePayDetails;
    @BindView(R.id.google_play_allow_time)
    TextView pleaseAllowTime;
    @BindView(R.id.btnAction)
    AppCompatButton btnAction;
    /**
     * The five views that showExpired dims to half opacity when the ticket has expired.
     */
    @BindViews({R.id.bookingReferenceLabel, R.id.booking_reference, R.id.bookingReferenceInfo, R.id.ticketTypeContainer, R.id.ticketDate})
    List<View> viewsForOpacity;
    private TicketRouter router;
    WalletChecker walletChecker;
    /**
     * Taken from the root view in setupView and used by showExpired to resolve a colour and a
     * dimension, so it is null until setupView has run.
     */
    Context context;

    public BraroFenPresentationImpl(TicketRouter router, WalletChecker walletChecker) {
        this.router = router;
        this.walletChecker = walletChecker;
    }

    @Override
    public void setupView(View root, final Bundle savedInstanceState) {
        ButterKnife.bind(this, root);
        context = root.getContext();
        mToolbar.setTitle(R.string.tod_ticket_info_title);
        mToolbar.setNavigationIcon(R.drawable.ic_close);
        mToolbar.setNavigationOnClickListener(this);

        btnAction.setText(R.string.save_to_android_pay);
    }

    @Override
    public void onClick(View v) {
        router.close();
    }

    /**
     * Fits the per-view action that ViewCollections.run calls with each list element and its
     * position; every view gets alpha 0.5 whatever its position.
     */
    private static void setFaded(View view, int index) {
        view.setAlpha(0.5f);
    }

    @Override
    public void showTicket(BraroFen ticket, boolean isGooglePayInstalled) {
        mBookingReference.setText(ticket.getBookingReference());
        mTicketType.setText(ticket.getJourneyType());
        mTicketDate.setTicket(ticket);

        // The branches are exclusive and expiry is checked first, so an expired ticket gets the
        // expired styling even when Google Pay is installed.
        if (ticket.isExpired()) {
            showExpired();
        } else if (isGooglePayInstalled) {
            googlePayDetails.setText(R.string.google_pay_installed_info);
        } else {
            googlePayDetails.setText(R.string.google_pay_info_google_wallet_app);
            // Lets links inside this message respond to taps; neither of the other two branches
            // sets a movement method.
            googlePayDetails.setMovementMethod(LinkMovementMethod.getInstance());
        }

        // Both conditions must hold: a ticket that is ready and not expired gives true, while one
        // that is ready but expired gives false.
        btnAction.setEnabled(ticket.isReadyForWallet() && !ticket.isExpired());

        // The hint appears only for a live ticket that is not yet ready for the wallet; an expired
        // ticket never shows it, even if it is also not ready.
        if (!ticket.isReadyForWallet() && !ticket.isExpired()) {
            pleaseAllowTime.setVisibility(View.VISIBLE);
            pleaseAllowTime.setText(R.string.google_pay_allow_short_time);
        }

    }

    private void showExpired() {
        ViewCollections.run(viewsForOpacity, BraroFenPresentationImpl::setFaded);
        googlePayDetails.setText(R.string.ticket_status_expired);
        googlePayDetails.setTextColor(ContextColors.getColor(context, R.color.charcoal_grey));
        // getDimension returns pixels, so the value is converted to sp first, because setTextSize
        // with a single argument treats its value as sp.
        final float dimension = context.getResources().getDimension(R.dimen.text_small);
        googlePayDetails.setTextSize(DensityUtils.pxToSp(dimension, context));
    }

    /**
     * Reached through the binding's click listener, which is attached to btnAction only; the
     * switch checks that id again, so any other view does nothing.
     */
    @OnClick(R.id.btnAction)
    public void onSaveToAndroidPayClicked(View v) {
        switch (v.getId()) {
            case R.id.btnAction:
                if (walletChecker.isAvailable()) {
                    router.saveToGooglePay();
                } else {
                    router.onWalletUnavailable();
                }
        }
    }

}
