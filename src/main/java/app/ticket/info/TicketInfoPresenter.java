/*
 * Fills the ticket information screen from one ticket. onViewCreated must run first: it binds the
 * layout and wires the toolbar close button, and every field that bindTicket sets goes through
 * that binding. bindTicket sets defaults, applies the ticket-type, portion and validity variants,
 * and formats price and dates. It then shows the operator contact block, or, when contact details
 * are missing, hides it and logs identifying ticket data. Toolbar clicks go to onClick, which asks
 * the navigator to refresh.
 */
package app.ticket.info;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.config2.FlavourProvider;
import app.crashlytics.CrashlyticsLogger;
import app.ui.binding3.TorlaLixBinding;
import app.util2.DateUtils;
import app.util2.StatusText;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ContactDetails;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.RestrictionLeg;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.ui.RestrictionLegView;
import com.southwesttrains.journeyplanner.R;

import java.text.NumberFormat;
import java.util.Locale;

import torlalix.Refreshable;

public class TicketInfoPresenter implements TicketInfoContract, View.OnClickListener {

    /**
     * Decides whether the configured terms contact overrides the ticket's own contact details.
     */
    private final FlavourProvider featureFlags;

    /**
     * Called from onClick when the toolbar navigation icon is tapped.
     */
    private Refreshable navigator;
    /**
     * Receives tagged ticket identifiers when contact details are absent.
     */
    private final CrashlyticsLogger logger;

    private final Context context;
    /**
     * Null until onViewCreated runs, and every bindTicket step dereferences it.
     */
    private TorlaLixBinding binding;

    public TicketInfoPresenter(Context context,
                               Refreshable navigator,
                               CrashlyticsLogger logger,
                               FlavourProvider featureFlags) {
        this.context = context;
        this.navigator = navigator;
        this.logger = logger;
        this.featureFlags = featureFlags;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = TorlaLixBinding.bind(view);

        binding.torlaLixToolbar.setTitle(R.string.ticket_details_info_title);
        binding.torlaLixToolbar.setNavigationIcon(R.drawable.ic_close);
        // The presenter itself handles the close click, which is routed to onClick.
        binding.torlaLixToolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void bindTicket(Ticket ticket, int priceInPence, ContactDetails contactDetails) {
        // The configured terms contact replaces whatever contact details came with the ticket.
        if (featureFlags.usesDefaultTerms()) {
            contactDetails = new ContactDetails(
                    context.getString(R.string.config_terms_and_conditions_name),
                    context.getString(R.string.config_terms_and_conditions_phone),
                    context.getString(R.string.config_terms_and_conditions_url)
            );
        }

        // Non-season defaults are set before the switch so the SEASON case can override them;
        // other ticket types keep these values.
        binding.journeyDetailsLabel.setText(R.string.ticket_info_journey_details_label);
        binding.ticketDetailsPassengerName.setVisibility(View.GONE);
        binding.ticketDetailsPassengerPhotocardId.setVisibility(View.GONE);
        binding.ticketOrigin.setText(context.getString(R.string.ticket_info_ticket_origin,
                ticket.getOriginName()));
        binding.ticketDestination.setText(context.getString(R.string.ticket_info_ticket_destination,
                ticket.getDestinationName()));

        // Example: an ADVANCE ticket keeps the default journey label and hidden passenger rows but
        // gets the advance mandatory reservations text. Types not listed here change nothing.
        switch (ticket.getTicketType()) {
            case FLEXIBLE:
                binding.mandatoryReservationsLabel.setText(R.string.ticket_info_mandatory_reservations_label_flexible);
                break;
            case ADVANCE:
                binding.mandatoryReservationsLabel.setText(R.string.ticket_info_mandatory_reservations_label_advance);
                break;
            // Only season tickets show the passenger name and photocard rows and use season
            // wording for origin and destination. getPassenger() is read only in this case.
            case SEASON:
                binding.journeyDetailsLabel.setText(R.string.ticket_info_journey_details_label_season);
                binding.ticketDetailsPassengerName.setVisibility(View.VISIBLE);
                binding.ticketDetailsPassengerPhotocardId.setVisibility(View.VISIBLE);

                binding.ticketOrigin.setText(context.getString(R.string.ticket_info_ticket_origin_season,
                        ticket.getOriginName()));
                binding.ticketDestination.setText(context.getString(R.string.ticket_info_ticket_destination_season,
                        ticket.getDestinationName()));

                binding.ticketDetailsPassengerName.setText(context.getString(
                        R.string.ticket_info_ticket_details_passenger_name,
                        ticket.getPassenger().getFullName()));
                binding.ticketDetailsPassengerPhotocardId.setText(context.getString(
                        R.string.ticket_info_ticket_details_passenger_photocard_id,
                        ticket.getPassenger().getPhotoId()));
                break;
            default:
                break;
        }
        // The null check guards the switch, since switching on a null enum throws
        // NullPointerException.
        if (ticket.getTicketPortion() != null) {
            switch (ticket.getTicketPortion()) {
                case OUT:
                    // The outward or return label string is appended directly after the fare name,
                    // with no separator added in code.
                    binding.ticketDetailsFareType.setText(ticket.getFareName()
                            + context.getString(R.string.ticket_info_ticket_details_label_outward));
                    break;
                case RTN:
                    binding.ticketDetailsFareType.setText(ticket.getFareName()
                            + context.getString(R.string.ticket_info_ticket_details_label_return));
                    break;
                default:
                    binding.ticketDetailsFareType.setText(ticket.getFareName());
            }
        } else {
            binding.ticketDetailsFareType.setText(ticket.getFareName());
        }
        binding.ticketRestrictions.setText(ticket.getRestrictions());

        // One RestrictionLegView is appended per leg, and earlier children of the container are
        // not removed, so binding again adds more. With no legs (null or empty) the whole
        // mandatory reservations section is hidden.
        if (ticket.getLegs() != null && ticket.getLegs().size() > 0) {
            for (RestrictionLeg leg : ticket.getLegs()) {
                binding.restrictionLegDetailsContainer.addView(new RestrictionLegView(
                        context,
                        leg
                ));
            }
        } else {
            binding.mandatoryReservationsContainer.setVisibility(View.GONE);
        }

        // The age group's getText() is a string resource id: it is shown directly when there is no
        // discount, or resolved and combined with the discount name otherwise.
        if (TextUtils.isEmpty(ticket.getDiscountName())) {
            binding.ticketDetailsAgeGroupBraroza.setText(ticket.getAgeGroup().getText());
        } else {
            binding.ticketDetailsAgeGroupBraroza.setText(context.getString(
                    R.string.ticket_info_ticket_details_age_group_braroza,
                    context.getString(ticket.getAgeGroup().getText()),
                    ticket.getDiscountName()));
        }

        // A single "on" date is shown only when validFrom is non-null and equals validTo.
        // Otherwise, including when validFrom is null, the from/until pair is shown. Dates are
        // reformatted from the ISO format to the long format with the London offset.
        if (ticket.getValidFrom() == null || !ticket.getValidFrom().equals(ticket.getValidTo())) {
            binding.ticketDetailsValidityOn.setVisibility(View.GONE);
            binding.ticketDetailsValidityFrom.setVisibility(View.VISIBLE);
            binding.ticketDetailsValidityUntil.setVisibility(View.VISIBLE);

            binding.ticketDetailsValidityFrom.setText(context.getString(
                    R.string.ticket_info_ticket_details_validity_from,
                    DateUtils.reformatWithLondonOffset(
                            ticket.getValidFrom(),
                            DateUtils.isoDateFormat,
                            DateUtils.longDateFormat)));
            binding.ticketDetailsValidityUntil.setText(context.getString(
                    R.string.ticket_info_ticket_details_validity_until,
                    DateUtils.reformatWithLondonOffset(
                            ticket.getValidTo(),
                            DateUtils.isoDateFormat,
                            DateUtils.longDateFormat)));
        } else {
            binding.ticketDetailsValidityOn.setVisibility(View.VISIBLE);
            binding.ticketDetailsValidityFrom.setVisibility(View.GONE);
            binding.ticketDetailsValidityUntil.setVisibility(View.GONE);

            binding.ticketDetailsValidityOn.setText(context.getString(
                    R.string.ticket_info_ticket_details_validity_on,
                    DateUtils.reformatWithLondonOffset(
                            ticket.getValidFrom(),
                            DateUtils.isoDateFormat,
                            DateUtils.longDateFormat)));
        }

        // getTerms() must be non-null. An empty list hides the terms view rather than showing an
        // empty join.
        if (!ticket.getTerms().isEmpty()) {
            binding.ticketDetailsTermsConditions.setText(StatusText.join(ticket.getTerms()));
        } else {
            binding.ticketDetailsTermsConditions.setVisibility(View.GONE);
        }

        binding.ticketDetailsNumber.setText(context.getString(R.string.ticket_info_ticket_details_number,
                ticket.getTicketNumber()));

        // The price arrives in pence, and dividing by 100.0 keeps the fraction: 1250 becomes 12.5
        // and formats as £12.50 in the UK currency format.
        final NumberFormat currencyFormatter = NumberFormat.getCurrencyInstance(Locale.UK);
        final String price = currencyFormatter.format(priceInPence / 100.0);

        binding.ticketPrice.setText(context.getString(R.string.ticket_info_ticket_price, price));

        // The purchase time is converted from UTC to the long date format, unlike the validity
        // dates, which use the London offset.
        binding.ticketDetailsPurchased.setText(context.getString(
                R.string.ticket_info_ticket_details_purchased,
                DateUtils.reformatFromUtc(ticket.getPurchased(), DateUtils.longDateFormat)));

        // With usesDefaultTerms on, contactDetails was replaced by a new object above, so this
        // branch always runs in that mode.
        if (contactDetails != null) {
            binding.ticketOperator.setText(contactDetails.getName());
            // replaceFirst drops the first '0' character wherever it occurs, so "0123" becomes
            // "123". getPhone() must be non-null.
            binding.ticketOperatorTelephone.setText(context.getString(
                    R.string.ticket_info_operator_telephone,
                    contactDetails.getPhone().replaceFirst("0", "")));
            binding.ticketOperatorWebsite.setText(context.getString(
                    R.string.ticket_info_operator_website, contactDetails.getUrl()));
            binding.contactDetailsContainer.setVisibility(View.VISIBLE);
        } else {
            binding.contactDetailsContainer.setVisibility(View.GONE);
            // Each identifier is logged only if present, so the report carries whatever ids the
            // ticket has. The route is logged as the origin and destination CRS joined by " - ",
            // and only when both exist.
            if (ticket.getId() != null) logger.logTagged("Ticket ID", ticket.getId());
            if (ticket.getBookingReference() != null)
                logger.logTagged("Booking Reference", ticket.getBookingReference());
            if (ticket.getOriginCRS() != null && ticket.getDestinationCRS() != null)
                logger.logTagged("Ticket Route", ticket.getOriginCRS() + " - " + ticket.getDestinationCRS());
            logger.log("Contact details absent for ticket information.");
        }
    }

    @Override
    public void onClick(View view) {
        // Toolbar navigation clicks land here; the clicked view is ignored and the navigator is
        // told to refresh.
        navigator.refresh();
    }
}
