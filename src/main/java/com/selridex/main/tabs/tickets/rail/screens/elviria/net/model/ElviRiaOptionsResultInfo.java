/*
 * Holds a delivery options result read by Gson: a list of ElviRiaOptionsModel, a list of
 * ItsoLocations and a goldcard flag. It also keeps a local flag that records whether duplicates
 * were removed. The first call to getDeliveryOptions drops options whose fulfilment type name
 * repeats, keeping the first of each, and sets the flag so later calls return the list untouched.
 * The flag is parcelled too, so a copy made after cleaning is not cleaned again.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class ElviRiaOptionsResultInfo implements Parcelable{

    @SerializedName("delivery-options")
    private List<ElviRiaOptionsModel> deliveryOptions;

    @SerializedName("itso-locations")
    private List<ItsoLocations> itsoLocations;

    @SerializedName("goldcard-fare")
    private boolean goldcardFare;

    /**
     * False on a new object until deleteTicketsWithDuplicatedFulfilmentType sets it to true, and
     * carried across the Parcel.
     */
    private boolean elviRiaOptionsModelClean;

    public ElviRiaOptionsResultInfo() {

    }

    /**
     * Copies the list into a LinkedHashSet, which keeps the first of each group of equal elements
     * in insertion order, then refills the same list object in place. For example, types A, B, A,
     * C become A, B, C. The list must be non-null and must support clear and addAll.
     */
    void deleteTicketsWithDuplicatedFulfilmentType() {

        Set<ElviRiaOptionsModel> set;
        set = new LinkedHashSet<ElviRiaOptionsModel>(deliveryOptions);
        deliveryOptions.clear();
        deliveryOptions.addAll(set);

        elviRiaOptionsModelClean = true;
    }

    public List<ElviRiaOptionsModel> getDeliveryOptions() {
        if(!elviRiaOptionsModelClean) {

            deleteTicketsWithDuplicatedFulfilmentType();
        }
        // Returns the list this object holds, not a copy, so a caller's changes alter this
        // object's state.
        return deliveryOptions;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.deliveryOptions);
        dest.writeTypedList(this.itsoLocations);
        dest.writeByte(this.goldcardFare ? (byte) 1 : (byte) 0);
        // Written after the lists and the goldcard byte. The Parcel constructor reads the same
        // four items in the same order.
        dest.writeByte(this.elviRiaOptionsModelClean ? (byte) 1 : (byte) 0);
    }

    protected ElviRiaOptionsResultInfo(Parcel in) {
        this.deliveryOptions = in.createTypedArrayList(ElviRiaOptionsModel.CREATOR);
        this.itsoLocations = in.createTypedArrayList(ItsoLocations.CREATOR);
        this.goldcardFare = in.readByte() != 0;
        this.elviRiaOptionsModelClean = in.readByte() != 0;
    }

    public static final Creator<ElviRiaOptionsResultInfo> CREATOR = new Creator<ElviRiaOptionsResultInfo>() {
        @Override
        public ElviRiaOptionsResultInfo createFromParcel(Parcel source) {
            return new ElviRiaOptionsResultInfo(source);
        }

        @Override
        public ElviRiaOptionsResultInfo[] newArray(int size) {
            return new ElviRiaOptionsResultInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public List<ItsoLocations> getItsoLocations() {
        return itsoLocations;
    }

    public boolean isGoldcardFare() {
        return goldcardFare;
    }

    public void setDeliveryOptions(List<ElviRiaOptionsModel> deliveryOptions) {
        this.deliveryOptions = deliveryOptions;
    }

    public void setGoldcardFare(boolean goldcardFare) {
        this.goldcardFare = goldcardFare;
    }
}
