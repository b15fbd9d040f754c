/*
 * Request-side model that nests DeliveryDetails under the "delivery-details" JSON key and can be
 * parcelled. Each constructor sets at most that one field, and the setter can replace it later.
 * The parcel form is the nested DeliveryDetails alone.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CustomerDataModel implements Parcelable {

    @SerializedName("delivery-details")
    private DeliveryDetails deliveryDetails;

    public CustomerDataModel(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    public CustomerDataModel(String loggedOn, DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    /**
     * Leaves deliveryDetails null, and writeParcelable then writes null, which reads back as null.
     */
    public CustomerDataModel() {

    }

    public DeliveryDetails getDeliveryDetails() {
        return deliveryDetails;
    }

    public void setDeliveryDetails(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    protected CustomerDataModel(Parcel in) {
        // The DeliveryDetails class loader lets readParcelable locate DeliveryDetails.CREATOR for
        // the nested object.
        deliveryDetails = in.readParcelable(DeliveryDetails.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(deliveryDetails, flags);
    }

    public static final Creator<CustomerDataModel> CREATOR = new Creator<CustomerDataModel>() {
        @Override
        public CustomerDataModel createFromParcel(Parcel in) {
            return new CustomerDataModel(in);
        }

        @Override
        public CustomerDataModel[] newArray(int size) {
            return new CustomerDataModel[size];
        }
    };
}
