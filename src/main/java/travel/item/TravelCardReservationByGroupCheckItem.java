package travel.item;

import java.util.List;

import app.journey.ui.BaseChildItem;

/**
 * The zone list of the travelcard screen: one row per zone, of which the one at
 * checkedChildPosition is chosen, for the offer's passengers.
 */
public class TravelCardReservationByGroupCheckItem extends BaseChildItem {
    private final List<ItemInfoModel> infoList;
    private int checkedChildPosition;
    private int passengers;

    public TravelCardReservationByGroupCheckItem(List<ItemInfoModel> infoList, int childType) {
        super(childType);
        this.infoList = infoList;
    }

    public List<ItemInfoModel> getInfoList() {
        return infoList;
    }

    public int getCheckedChildPosition() {
        return checkedChildPosition;
    }

    public void setCheckedChildPosition(int checkedChildPosition) {
        this.checkedChildPosition = checkedChildPosition;
    }

    public int getPassengers() {
        return passengers;
    }

    public void setPassengers(int passengers) {
        this.passengers = passengers;
    }
}
