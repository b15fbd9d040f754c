/*
 * Controller for a ticket screen with a save-to-wallet action. onViewCreated must run first: it
 * binds the layout, keeps the context, collects the views to dim, and wires the toolbar and the
 * action button. bindTicket then fills the fields from a BraroFen and picks a state: expired,
 * ready, or not yet ready. Clicks go to the BraroFenListener; the action button first asks the
 * injected NetworkChecker whether a network is available.
 */
package app.tickets.wallet;

import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.southwesttrains.journeyplanner.R;

import app.googlepay.BraroFenListener;
import app.helpers.DisplayUtils;
import app.helpers.NetworkChecker;
import app.ui.binding3.BraroFenBinding;

import java.util.Arrays;
import java.util.List;

public class BraroFenController implements BraroFenView, View.OnClickListener {

    /**
     * Injected after construction by BraroFenController_Factory, and null until then.
     */
    NetworkChecker presenter;

    Context context;

    private BraroFenListener listener;
    /**
     * Views dimmed in the expired state; set in onViewCreated.
     */
    private List<View> views;
    private BraroFenBinding binding;

    public BraroFenController(BraroFenListener listener) {
        this.listener = listener;
    }

    private void showExpiredState() {
        for (View view : views) {
            // Dims each collected view to half opacity; the toolbar and the action button are not
            // in the list.
            view.setAlpha(.5f);
        }
        binding.googlePlayDetails.setText(R.string.ticket_status_expired);
        binding.googlePlayDetails.setTextColor(ContextCompat.getColor(context, R.color.charcoal_grey));
        // getDimension returns pixels. DisplayUtils.pxToDp converts them before setTextSize, which
        // reads a lone float as scaled pixels.
        float pixels = context.getResources().getDimension(R.dimen.text_small);
        binding.googlePlayDetails.setTextSize(DisplayUtils.pxToDp(pixels, context));
    }

    @Override
    public void bindTicket(BraroFen ticket, boolean isGooglePayInstalled) {
        binding.bookingReference.setText(ticket.getBookingReference());
        binding.ticketType.setText(ticket.getJourneyType());
        binding.ticketDate.setTicket(ticket);
        if (ticket.isExpired()) {
            showExpiredState();
        } else {
            if (isGooglePayInstalled) {
                binding.googlePlayDetails.setText(R.string.google_pay_installed_info);
            } else {
                binding.googlePlayDetails.setText(R.string.google_pay_info_google_wallet_app);
                binding.googlePlayDetails.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
        // Enabled only when the ticket is ready and not expired. Ready and unexpired enables it;
        // ready but expired, or not ready, disables it.
        binding.customActionButton.button.setEnabled(ticket.isReadyForWallet() && !ticket.isExpired());

        // Not ready and not expired: for example, a valid ticket awaiting wallet readiness gets a
        // disabled button plus this message.
        if (!ticket.isReadyForWallet() && !ticket.isExpired()) {
            binding.googlePlayAllowTime.setVisibility(View.VISIBLE);
            binding.googlePlayAllowTime.setText(R.string.google_pay_allow_short_time);
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = BraroFenBinding.bind(view);
        context = view.getContext();
        setViews(Arrays.asList(binding.bookingReferenceLabel, binding.bookingReference, binding.bookingReferenceInfo, binding.ticketTypeContainer, binding.ticketDate));

        binding.toolbar.setTitle(R.string.tod_ticket_info_title);
        binding.toolbar.setNavigationIcon(R.drawable.ic_close);
        // Passing this routes the navigation icon's click to onClick, which reports a close to the
        // listener.
        binding.toolbar.setNavigationOnClickListener(this);

        binding.customActionButton.button.setText(R.string.save_to_android_pay);
        binding.customActionButton.button.setOnClickListener(this::onPayClicked);
    }

    public void onPayClicked(View view) {
        // Guarded by id though only the action button is wired to this handler.
        if (view.getId() == R.id.custom_action_button) {
            if (presenter.isNetworkAvailable()) {
                listener.onSaveToWalletClicked();
            } else {
                listener.onNetworkUnavailable();
            }
        }
    }

    private void setViews(List<View> views) {
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        listener.onCloseClicked();
    }
}
