/*
 * Turns travelcard offers in the basket into UI sections, reads the user's choice back out of
 * those sections, and builds the selection payload for that choice. buildZoneSelectionItems
 * flattens every zone of every optional item into one grouped check item beside an any-time and an
 * off-peak item. buildTravelCardSummary walks the same item types to find the checked zone and
 * selected fare type and prices them. The methods are static and share no state.
 */
package basket.helper;

import android.content.Context;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ZoneDetail;
import com.southwesttrains.journeyplanner.R;

import app.helpers.GalraRexLabels;

import app.journey.ui.BaseChildItem;

import app.journey.ui.JourneySection;

import app.journey.ui.NamedJourneySection;

import travel.item.FareResult;

import travel.item.ItemInfoModel;

import travel.item.TravelCardReservationByGroupCheckItem;

import travel.item.TravelCardSingleCheckedItem;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

public class SelvoDorHelper {

    /**
     * Returns null when the size is -1; otherwise a wrapper holding zero to two outbound entries,
     * each with that size as its id. A "None" entry for the earlier outbound fare comes first,
     * only when it is set and differs from selectedFareId; a "Selected" entry for selectedFareId
     * follows if set. Example: outbound "A" and selected "B" give [None A, Selected B]; both "B"
     * give [Selected B]; two null ids give an empty list, not null.
     */
    public static AdditionalOptionItemSelections buildAdditionalOptionSelections(String selectedOutboundFareId, int sizeOfOutboundZoneDetailList,
                                                                                 String selectedFareId, PassengerInfo passengerInfo,
                                                                                 String optId) {
        AdditionalOptionItemSelections additionalOptionItemSelections = null;
        if (sizeOfOutboundZoneDetailList != -1) {
            List<AdditionalOptionSelections> additionalOptionSelections = new ArrayList<>();

            if (selectedOutboundFareId != null && !selectedOutboundFareId.isEmpty() && !selectedOutboundFareId.equals(selectedFareId)) {
                AdditionalOptionSelections outboundAdditionalOptionSelections = new AdditionalOptionSelections();
                outboundAdditionalOptionSelections.setId(sizeOfOutboundZoneDetailList);
                outboundAdditionalOptionSelections.setOptionId(optId);
                outboundAdditionalOptionSelections.setState("None");
                // passengerInfo is read only when an entry is built, so a null one fails just in
                // that case.
                outboundAdditionalOptionSelections.setNumberOf(passengerInfo.getAdults() + passengerInfo.getChildren());
                outboundAdditionalOptionSelections.setNumberOfAdults(passengerInfo.getAdults());
                outboundAdditionalOptionSelections.setNumberOfChildrens(passengerInfo.getChildren());
                outboundAdditionalOptionSelections.setDirectionType("O");
                outboundAdditionalOptionSelections.setTravelCardSelectedFareId(selectedOutboundFareId);

                additionalOptionSelections.add(outboundAdditionalOptionSelections);
            }

            if (selectedFareId != null && !selectedFareId.isEmpty()) {
                AdditionalOptionSelections outboundAdditionalOptionSelections = new AdditionalOptionSelections();
                outboundAdditionalOptionSelections.setId(sizeOfOutboundZoneDetailList);
                outboundAdditionalOptionSelections.setOptionId(optId);
                outboundAdditionalOptionSelections.setState("Selected");
                outboundAdditionalOptionSelections.setNumberOf(passengerInfo.getAdults() + passengerInfo.getChildren());
                outboundAdditionalOptionSelections.setNumberOfAdults(passengerInfo.getAdults());
                outboundAdditionalOptionSelections.setNumberOfChildrens(passengerInfo.getChildren());
                outboundAdditionalOptionSelections.setDirectionType("O");
                outboundAdditionalOptionSelections.setTravelCardSelectedFareId(selectedFareId);

                additionalOptionSelections.add(outboundAdditionalOptionSelections);
            }

            additionalOptionItemSelections = new AdditionalOptionItemSelections();
            additionalOptionItemSelections.setAdditionalOptionSelections(additionalOptionSelections);
        }

        return additionalOptionItemSelections;
    }

    /**
     * Fare costs are in pence, the total price is the fare's cost times the zone list's passengers,
     * and the description is left empty when no priced fare is chosen.
     */
    public static FareResult buildTravelCardSummary(Context context, List<JourneySection> sections) {
        FareResult result = new FareResult();

        ItemInfoModel selectedItem = null;
        // Starts at a zone category that matches neither fare-type branch below, so without a
        // selected any-time or off-peak item the cost stays 0 and the description stays empty.
        GalraRexLabels.FareCategory fareCategory = GalraRexLabels.FareCategory.LONDON_ZONES_1_2;
        String fareId = "";
        String id = "";
        String type = "";
        double fareCost = 0;
        int passengers = 0;

        // Symbol placement and digit style follow the device locale while the currency is always
        // pounds.
        NumberFormat costFormat = NumberFormat.getCurrencyInstance(Locale.getDefault());
        costFormat.setCurrency(Currency.getInstance("GBP"));

        String description = "";
        // selectedItem, passengers and fareCategory carry over between sections and the price is
        // worked out again after each one, so the last section decides. With sections from
        // buildZoneSelectionItems, the type section comes first and leaves selectedItem null; the
        // zone section then supplies the zone, so both are known at the end.
        for (int i = 0; i < sections.size(); i++) {

            JourneySection section = sections.get(i);
            List<BaseChildItem> items = section.getChildren();
            for (BaseChildItem it : items) {
                if (it instanceof TravelCardReservationByGroupCheckItem) {
                    TravelCardReservationByGroupCheckItem item = (TravelCardReservationByGroupCheckItem) it;
                    // The checked position must be a valid index into the info list, or get
                    // throws.
                    selectedItem = item.getInfoList().get(item.getCheckedChildPosition());
                    passengers = item.getPassengers();

                } else if (it instanceof TravelCardSingleCheckedItem) {
                    TravelCardSingleCheckedItem item = (TravelCardSingleCheckedItem) it;
                    if (item.isSelected()) {
                        // Each selected single item overwrites the category, so the last selected
                        // one wins.
                        fareCategory = item.getItemInfoType();
                    }
                }
            }
            if (selectedItem != null) {
                if (fareCategory == GalraRexLabels.FareCategory.DAY_ANY_TIME) {
                    fareCost = selectedItem.getPeakFareCost();
                    fareId = selectedItem.getPeakFareId();
                } else if (fareCategory == GalraRexLabels.FareCategory.DAY_OFF_PEAK) {
                    fareCost = selectedItem.getOffPeakUnrestrictedCost();
                    fareId = selectedItem.getOffPeakUnrestrictedFareId();
                }
                // id and type are set even for a category outside the two branches, yet without a
                // cost they never reach the description.
                id = fareCategory.getId();
                type = selectedItem.getItemInfoType().getId();
            }
        }

        // Example: a fare of 1270 pence is divided by 100 and formatted as 12.70 in pounds; a cost
        // of 0 leaves the description empty.
        if (fareCost != 0) {
            // The format arguments are the literal "1", the fare-type id, the zone-group id and
            // the formatted cost.
            description = context.getString(R.string.travelcard_subtitle, "1", id,
                    type, costFormat.format(fareCost / 100d));
        }

        result.setFareCost(fareCost);
        result.setPassengers(passengers);
        result.setFareId(fareId);
        result.setDescription(description);

        return result;
    }

    /**
     * The display name is the localized London zones label, a space and the zone text; the costs
     * and ids go to ItemInfoModel in the order given.
     */
    private static ItemInfoModel createLondonZoneItem(Context context, String zone, double offPeakUnrestrictedCost,
                                                      double peakCost, double offPeakRestrictedCost,
                                                      String offPeakRestrictedId, String offPeakUnrestrictedId,
                                                      GalraRexLabels.FareCategory fareCategory) {
        String itemName = context.getString(R.string.london_zones_name) + " " + zone;
        return new ItemInfoModel(itemName, offPeakUnrestrictedCost,
                peakCost, offPeakRestrictedCost, offPeakRestrictedId, offPeakUnrestrictedId, fareCategory);
    }

    /**
     * "1-2" and "1-6" map to their own categories and any other text falls back to zones 1-4; a
     * null group throws, because a switch on a String dereferences it.
     */
    private static GalraRexLabels.FareCategory toZoneGroup(String group) {
        switch (group) {
            case "1-2":
                return GalraRexLabels.FareCategory.LONDON_ZONES_1_2;
            case "1-6":
                return GalraRexLabels.FareCategory.LONDON_ZONES_1_6;
            default:
                return GalraRexLabels.FareCategory.LONDON_ZONES_1_4;
        }
    }

    /**
     * Returns two sections, fare types then zones, for the basket's travelcard offers and an
     * optional chosen fareId. The zone list is every ZoneDetail of every item in order, and the
     * check item opens at the last zone whose peak or off-peak unrestricted id equals fareId, else
     * at 0. The list must hold at least one zone, since the checked entry is read from it.
     * passengers comes from the last basket item only.
     */
    public static List<JourneySection> buildZoneSelectionItems(Context context, ArrayList<BasketOptionalItem> basketOptionalItems, String fareId) {
        List<JourneySection> sections = new ArrayList<>();
        List<BaseChildItem> zoneItems = new ArrayList<>();
        List<ItemInfoModel> zoneItemInfos = new ArrayList<>();
        // A null fareId acts as no choice: nothing matches and any-time stays enabled.
        if (fareId == null) {
            fareId = "";
        }

        boolean isSelectedFareIdFound = false;
        int checkedChildPosition = 0;
        int zoneItemCounter;
        int passengers = 0;
        for (BasketOptionalItem basketOptionalItem : basketOptionalItems) {
            // The offer is for the basket's passengers, and its zone costs are each passenger's.
            passengers = basketOptionalItem.getAdults() + basketOptionalItem.getChildren();

            // The counter continues from the zones already added, so the checked position
            // counts across the whole flattened list.
            zoneItemCounter = zoneItemInfos.size();
            for (ZoneDetail zoneDetail : basketOptionalItem.getAdditionalOption().getZoneDetailList()) {
                // Only off-peak unrestricted ids count here, so a match on a peak id alone leaves
                // any-time enabled.
                if (!isSelectedFareIdFound && !fareId.isEmpty() && fareId.equals(zoneDetail.getOffPeakUnrestrictedFareId())) {
                    isSelectedFareIdFound = true;
                }
                // Costs arrive as pence strings; Double.parseDouble throws for null or non-numeric
                // text.
                ItemInfoModel itemInfoModel = createLondonZoneItem(context, zoneDetail.getDescription(), Double.parseDouble(zoneDetail.getOffPeakUnrestrictedCostPence()),
                        Double.parseDouble(zoneDetail.getPeakFareCostPence()), Double.parseDouble(zoneDetail.getOffPeakRestrictedCostPence()),
                        zoneDetail.getOffPeakUnrestrictedFareId(), zoneDetail.getPeakFareId(),
                        toZoneGroup(zoneDetail.getDescription()));

                // Later matches overwrite earlier ones. Example: three zones from the first item
                // fill positions 0-2, two from the second fill 3-4, and a match on the second of
                // those sets the position to 4.
                if (!fareId.isEmpty() && (fareId.equals(itemInfoModel.getPeakFareId()) || fareId.equals(itemInfoModel.getOffPeakUnrestrictedFareId()))) {
                    checkedChildPosition = zoneItemCounter;
                }
                zoneItemInfos.add(itemInfoModel);
                zoneItemCounter++;
            }
        }


        // With no fareId any-time is enabled; with one, any-time is disabled exactly when an
        // off-peak unrestricted id matched, and off-peak always gets the opposite flag.
        boolean isAnyTimeEnabled = true;
        if (!fareId.isEmpty()) {
            isAnyTimeEnabled = !isSelectedFareIdFound;
        }

        TravelCardReservationByGroupCheckItem travelCardReservationByGroupCheckItem = new TravelCardReservationByGroupCheckItem(zoneItemInfos, 2);
        travelCardReservationByGroupCheckItem.setCheckedChildPosition(checkedChildPosition);
        travelCardReservationByGroupCheckItem.setPassengers(passengers);
        zoneItems.add(travelCardReservationByGroupCheckItem);
        ItemInfoModel itemInfoModel = travelCardReservationByGroupCheckItem.getInfoList().get(checkedChildPosition);

        TravelCardSingleCheckedItem anyTimeItem = new TravelCardSingleCheckedItem(zoneItemInfos,
                context.getString(R.string.day_anytime), context.getString(R.string.day_anytime_subtitle), 1,
                GalraRexLabels.FareCategory.DAY_ANY_TIME, isAnyTimeEnabled, itemInfoModel.hasPeakFareId());
        TravelCardSingleCheckedItem offPeak = new TravelCardSingleCheckedItem(zoneItemInfos,
                context.getString(R.string.day_off_peak), context.getString(R.string.day_off_peak_subtitle),
                1, GalraRexLabels.FareCategory.DAY_OFF_PEAK, !isAnyTimeEnabled, itemInfoModel.hasOffPeakUnrestrictedFareId());

        // Move the selection to the other fare type when the selected one is not active
        if (!anyTimeItem.isActive() && anyTimeItem.isSelected()) {
            anyTimeItem.setSelected(false);
            if (offPeak.isActive()) {
                offPeak.setSelected(true);
            }
        }

        // Runs second and covers off-peak starting selected while inactive, since the first block
        // selects off-peak only when it is active. If neither item is active, both end up
        // unselected.
        if (!offPeak.isActive() && offPeak.isSelected()) {
            offPeak.setSelected(false);
            if (anyTimeItem.isActive()) {
                anyTimeItem.setSelected(true);
            }
        }

        final List<BaseChildItem> checkedItems = new ArrayList<>(Arrays.asList(anyTimeItem, offPeak));

        // These child item types are the ones buildTravelCardSummary looks for, so that method can
        // read this output back.
        sections.add(new NamedJourneySection(context.getString(R.string.travelcard_type), checkedItems));
        sections.add(new NamedJourneySection(context.getString(R.string.travel_zones_title), zoneItems));
        return sections;
    }
}
