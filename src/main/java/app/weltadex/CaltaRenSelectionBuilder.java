package app.weltadex;

import android.content.Context;

import app.helpers.GalraRexLabels;

import app.journey.ui.BaseChildItem;
import app.journey.ui.BaseModel;
import app.journey.ui.JourneySection;
import app.journey.ui.NamedJourneySection;

import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionItemSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.AdditionalOptionSelections;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketOptionalItem;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.PassengerInfo;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds plus bus selections ready for output to the api
 */
public class CaltaRenSelectionBuilder {

    /**
     * Builds the selections with default options
     * @param counter A class that holds the number of adults/children
     * @param items A list of the items we need to build selections from
     * @return Additional Option selections
     */
    public static AdditionalOptionItemSelections buildSelections(PassengerInfo counter, ArrayList<BasketOptionalItem> items, boolean useOptionId) {
        // An empty or null-free item list gives an object with an empty selection list, never
        // null.
        AdditionalOptionItemSelections caltaRenSelection = new AdditionalOptionItemSelections();
        List<AdditionalOptionSelections> selections = new ArrayList<>();

        // Build up the selections
        for (BasketOptionalItem stub : items) {
            // With a null counter every item is skipped, giving an empty selection list.
            if (counter != null) {
                AdditionalOptionSelections br = new AdditionalOptionSelections();
                br.setId(stub.getAdditionalOption().getAdditionalOptionId());
                if (useOptionId) {
                    // The option code is sent only when asked for; otherwise the option id stays
                    // unset.
                    br.setOptionId(stub.getAdditionalOption().getCode());
                }

                br.setState(stub.getState());
                // Total is adults plus children, e.g. 2 adults and 1 child give 3.
                br.setNumberOf(counter.getAdults() + counter.getChildren());
                br.setNumberOfAdults(counter.getAdults());
                br.setNumberOfChildrens(counter.getChildren());
                br.setDirectionType(stub.getAdditionalOption().getDirectionType());
                br.setTravelCardSelectedFareId("");
                selections.add(br);
            }
        }

        caltaRenSelection.setAdditionalOptionSelections(selections);

        return caltaRenSelection;
    }

    /**
     * Builds the selections for the options whose state differs from the matching basket item
     * @param options The user options
     * @param counter A class that holds the number of adults/children
     * @param items A list of the items we need to build selections from
     * @return Additional Option selections
     */
    public static AdditionalOptionItemSelections buildCommittedSelections(List<BaseModel> options, PassengerInfo counter, ArrayList<BasketOptionalItem> items, boolean useOptionId) {
        List<AdditionalOptionSelections> explicitSelections = new ArrayList<>();
        AdditionalOptionItemSelections caltaRenSelection = null;

        // Options and items are paired by position, so the lists must match in length; otherwise
        // null is returned.
        if (items != null && items.size() > 0 && options.size() == items.size()) {
            int count = 0;
            for (BaseModel base : options) {

                // Every option must be a CaltaRenChildMenuItem or this cast throws.
                CaltaRenChildMenuItem stub = (CaltaRenChildMenuItem) base;
                CaltaRenOption option = stub.getCaltaRenJourneyInfo();

                if (counter != null) {

                    // The result stays null when the counter is null, so callers must handle null
                    // even with matching lists.
                    if (caltaRenSelection == null) {
                        caltaRenSelection = new AdditionalOptionItemSelections();
                    }

                    // If our initial selection of a plus bus was already committed we need to make sure when switching the same bus option is off.
                    if (items.get(count).getState().equals("SelectionCommitted")) {
                        items.get(count).setState("Selected");
                    }


                    // If a selection has been made
                    if (!items.get(count).getState().equals(option.getState())) {
                        AdditionalOptionSelections br = new AdditionalOptionSelections();
                        br.setId(option.getId());
                        if (useOptionId) {
                            br.setOptionId(items.get(count).getAdditionalOption().getCode());
                        }
                        // The sent state toggles the basket state: Selected becomes None, anything
                        // else becomes Selected.
                        br.setState(items.get(count).getState().equals("Selected") ? "None" : "Selected");
                        br.setNumberOf(counter.getAdults() + counter.getChildren());
                        br.setNumberOfAdults(counter.getAdults());
                        br.setNumberOfChildrens(counter.getChildren());
                        br.setDirectionType(option.getDirectionType());
                        br.setTravelCardSelectedFareId("");
                        explicitSelections.add(br);
                    }
                }
                // The counter advances for every option, keeping option and item indexes aligned
                // even when nothing is built.
                count++;
            }
            if (caltaRenSelection != null) {
                caltaRenSelection.setAdditionalOptionSelections(explicitSelections);
            }
        }
        return caltaRenSelection;
    }

    /**
     * Builds up a list of plus bus options from the basket items we get from the api
     * @param items Basket items from the api
     * @param context Context
     * @return List items for use in an expandable recycler view.
     */
    public static List<JourneySection> buildListItems(ArrayList<BasketOptionalItem> items, Context context) {
        List<JourneySection> groups = new ArrayList<>();
        List<BaseChildItem> outward = new ArrayList<>();
        List<BaseChildItem> inward = new ArrayList<>();
        List<SelectionBase> selectionGroups = new ArrayList<>();
        // Null is passed for onlyCommitted as false, so all plus bus and first bus items are
        // listed, not just committed ones.
        groupOptions(false, items, selectionGroups, false);
        CaltaRenSelectionGroup group;
        if (selectionGroups.size() > 0) {
            // groupOptions adds at most one group, so only the first entry is read.
            group = (CaltaRenSelectionGroup) selectionGroups.get(0);
            if (group.getOutward() != null && group.getOutward().size() > 0) {
                for (CaltaRenOption option : group.getOutward()) {
                    if (option != null) {
                        // Plus bus options use view type 1 and all other buses use type 2.
                        outward.add(new CaltaRenChildMenuItem(option, option.isCaltaRen() ? 1 : 2, option.getBusType()));
                    }
                }
            }
            if (group.getReturnOptions() != null && group.getReturnOptions().size() > 0) {
                for (CaltaRenOption option : group.getReturnOptions()) {
                    if (option != null) {
                        inward.add(new CaltaRenChildMenuItem(option, option.isCaltaRen() ? 1 : 2, option.getBusType()));
                    }
                }
            }
        }
        // A direction with no options gets no section, so the result can be empty.
        if (outward.size() > 0) {
            groups.add(new NamedJourneySection(context.getString(R.string.outward_plus_bus_update), outward));
        }
        if (inward.size() > 0) {
            groups.add(new NamedJourneySection(context.getString(R.string.return_plus_bus_update), inward));
        }
        return groups;
    }

    /**
     * Groups our persisted options from the api into in and out pairs.
     * @param onlyCommitted To only return committed options
     * @param items Items from the given api object that are committed and returned
     * @param uiOut List to hold the selected items
     */
    public static CaltaRenSelectionGroup groupOptions(boolean onlyCommitted, List<BasketOptionalItem> items, List<SelectionBase> uiOut, boolean autoSelect) {
        // The group is always returned with non-null outward and return lists, even when items is
        // null or empty.
        CaltaRenSelectionGroup group = new CaltaRenSelectionGroup(4);
        List<CaltaRenOption> outward = new ArrayList<>();
        List<CaltaRenOption> inward = new ArrayList<>();
        group.setOutward(outward);
        group.setReturnOptions(inward);
        if (items != null && items.size() > 0) {
             for (BasketOptionalItem item : items) {
                // Items without a name or state, or that are neither plus bus nor first bus, are
                // skipped; with onlyCommitted only committed items pass.
                if (item != null && item.getName() != null && item.getState() != null && (item.isCaltaRen() || item.isFirstBus()) && (!onlyCommitted || item.getState().equals("SelectionCommitted"))) {
                    if (item.getAdditionalOption() != null && item.getAdditionalOption().getDirectionType() != null ) {
                        CaltaRenOption selection = new CaltaRenOption();
                        selection.setTotalCost(item.getAdditionalOption().getTotalCostForAllPassengers());
                        // The name is the last three space-separated words, e.g. "CaltaRen for Town
                        // on 1 Jan 20" gives "1 Jan 20"; names with three or fewer words give an
                        // empty string.
                        String[] segs = item.getName().split(" ");
                        String name = "";
                        if (segs.length > 3) {
                            name = segs[segs.length-3] + " " + segs[segs.length-2] + " " + segs[segs.length-1];
                        }
                        selection.setName(name);
                        List<String> names = new ArrayList<>();
                        // The display name drops the prefix and the " on <last three words>"
                        // suffix, leaving the place text.
                        String removeOn = " on " + name;
                        name = item.isCaltaRen() ?
                                item.getName().replace("CaltaRen for ", "").replace(removeOn, "").trim() :
                                item.getName().replace("FirstBus for ", "").replace(removeOn, "").trim();
                        names.add(name);
                        selection.setNames(names);
                        selection.setBusType(item.isCaltaRen() ? GalraRexLabels.BusProduct.PLUS_BUS : GalraRexLabels.BusProduct.FIRST_BUS);
                        selection.setId(item.getAdditionalOption().getAdditionalOptionId());
                        // Committed items show as Selected and all other states as None.
                        selection.setState(item.getState().equals("SelectionCommitted") ? "Selected" : "None");
                        // Only direction codes O and R are kept; anything else is dropped.
                        if (item.getAdditionalOption().getDirectionType().equals("O")) {
                            selection.setDirectionType("O");
                            outward.add(selection);
                        } else if (item.getAdditionalOption().getDirectionType().equals("R")) {
                            selection.setDirectionType("R");
                            inward.add(selection);
                        }
                    }
                }
            }
            // The group is added to uiOut only when it holds at least one option and uiOut is
            // non-null.
            if (outward.size() > 0 || inward.size() > 0) {
                group.setOutward(outward);
                group.setReturnOptions(inward);
                if (uiOut != null) {
                    group.autoSelect = autoSelect;
                    uiOut.add(group);
                }
            }
        }
        return group;
    }

}
