package travel.item;

import java.util.List;

import app.helpers.GalraRexLabels;
import app.journey.ui.BaseChildItem;

/**
 * A travelcard fare type row (anytime or off-peak) with its title and subtitle. It can be chosen
 * only while active, i.e. while the chosen zone has a fare of that type.
 */
public class TravelCardSingleCheckedItem extends BaseChildItem {
    private final List<ItemInfoModel> infoList;
    private final String title;
    private final String subtitle;
    private final GalraRexLabels.FareCategory itemInfoType;
    private boolean selected;
    private final boolean active;

    public TravelCardSingleCheckedItem(List<ItemInfoModel> infoList, String title, String subtitle, int childType,
                                       GalraRexLabels.FareCategory itemInfoType, boolean selected, boolean active) {
        super(childType);
        this.infoList = infoList;
        this.title = title;
        this.subtitle = subtitle;
        this.itemInfoType = itemInfoType;
        this.selected = selected;
        this.active = active;
    }

    public List<ItemInfoModel> getInfoList() {
        return infoList;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public GalraRexLabels.FareCategory getItemInfoType() {
        return itemInfoType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isActive() {
        return active;
    }
}
