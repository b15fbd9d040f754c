/*
 * Describes one entry of the "delivery-options" list: an id, a display name, a fulfilment type
 * name and a nested LatestAvailabilityModel, all read by Gson. Equality and hashing depend only on
 * the fulfilment type name. This is what lets the LinkedHashSet in ElviRiaOptionsResultInfo drop
 * options that share a type. writeToParcel follows the same field order the Parcel constructor
 * reads.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElviRiaOptionsModel implements Parcelable {

    @SerializedName("id")
    public int id;

    @SerializedName("display-name")
    public String displayName;

    @SerializedName("fulfilment-type-name")
    private String fulfilmentTypeName;

    @SerializedName("latest-availability")
    private LatestAvailabilityModel latestAvailabilityModel;

    protected ElviRiaOptionsModel(Parcel in) {
        id = in.readInt();
        displayName = in.readString();
        fulfilmentTypeName = in.readString();
        // The nested model is read with the class loader of ElviRiaResponseData; the write
        // order is id, displayName, fulfilmentTypeName, then this model.
        latestAvailabilityModel = in.readParcelable(ElviRiaResponseData.class.getClassLoader());
    }

    /**
     * Leaves every field at its default: id is 0, and the strings and the nested model are null.
     */
    public ElviRiaOptionsModel() {

    }

    @Override
    public boolean equals(Object o) {

        // Anything that is not an ElviRiaOptionsModel, null included, is unequal. Otherwise id,
        // displayName and availability are ignored, so options with ids 3 and 7 that carry the
        // same fulfilment type name compare equal. The call goes through
        // fulfilmentTypeName.equals, so this object's type name must be non-null.
        if (!(o instanceof ElviRiaOptionsModel)) {
            return false;
        } else {
            ElviRiaOptionsModel currentElviRiaOptionsModel = (ElviRiaOptionsModel)o;
            return fulfilmentTypeName.equals(currentElviRiaOptionsModel.getFulfilmentTypeName());
        }

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.displayName);
        dest.writeString(this.fulfilmentTypeName);
        dest.writeParcelable(this.latestAvailabilityModel, flags);
    }

    public static final Creator<ElviRiaOptionsModel> CREATOR = new Creator<ElviRiaOptionsModel>() {
        @Override
        public ElviRiaOptionsModel createFromParcel(Parcel in) {
            return new ElviRiaOptionsModel(in);
        }

        @Override
        public ElviRiaOptionsModel[] newArray(int size) {
            return new ElviRiaOptionsModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getFulfilmentTypeName() {
        return fulfilmentTypeName;
    }

    public int getId() {
        return id;
    }

    public LatestAvailabilityModel getLatestAvailabilityModel() {
        return latestAvailabilityModel;
    }

    @Override
    public int hashCode() {
        // Hashes the same single field that equals compares, which keeps set-based de-duplication
        // consistent with equals. Like equals, it needs fulfilmentTypeName to be non-null.
        return fulfilmentTypeName.hashCode();
    }

    public void setFulfilmentTypeName(String fulfilmentTypeName) {
        this.fulfilmentTypeName = fulfilmentTypeName;
    }
}
