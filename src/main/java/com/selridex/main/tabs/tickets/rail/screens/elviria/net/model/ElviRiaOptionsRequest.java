/*
 * Gathers the fields sent for a delivery option under hyphenated JSON keys: todLocationNlc,
 * deliveryOptionId, an Address, itsoIsrn, itsoCollectionDate, rememberDeliveryAddress and
 * mobileDeviceId. Callers build it with the seven-argument constructor, or with the empty
 * constructor plus setters, and it travels as a Parcelable. writeToParcel and the Parcel
 * constructor share one fixed field order, with the boolean stored as a single byte.
 */
package com.selridex.main.tabs.tickets.rail.screens.elviria.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ElviRiaOptionsRequest implements Parcelable {

    @SerializedName("tod-location-nlc")
    private String todLocationNlc;
    @SerializedName("delivery-option-id")
    private String deliveryOptionId;
    @SerializedName("address")
    private Address address;
    @SerializedName("itso-isrn")
    private String itsoIsrn;
    @SerializedName("remember-delivery-address")
    private boolean rememberDeliveryAddress;
    @SerializedName("mobile-device-id")
    private String mobileDeviceId;
    @SerializedName("itso-collection-date")
    private String itsoCollectionDate;

    public ElviRiaOptionsRequest() {
    }

    /**
     * The order must match the Parcel constructor.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.todLocationNlc);
        dest.writeString(this.deliveryOptionId);
        dest.writeParcelable(this.address, flags);
        dest.writeString(this.itsoIsrn);
        // The flag is written as byte 1 for true and byte 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.rememberDeliveryAddress ? (byte) 1 : (byte) 0);
        dest.writeString(this.mobileDeviceId);
        dest.writeString(this.itsoCollectionDate);
    }

    /**
     * This argument order differs from the Parcel order. Here itsoCollectionDate comes before
     * rememberDeliveryAddress and mobileDeviceId, but it is written to the Parcel last. Keep the
     * two orders apart when adding a field.
     */
    public ElviRiaOptionsRequest(String todLocationNlc, String deliveryOptionId, Address address,
            String itsoIsrn, String itsoCollectionDate, boolean rememberDeliveryAddress, String mobileDeviceId) {
        this.todLocationNlc = todLocationNlc;
        this.deliveryOptionId = deliveryOptionId;
        this.address = address;
        this.itsoIsrn = itsoIsrn;
        this.itsoCollectionDate = itsoCollectionDate;
        this.rememberDeliveryAddress = rememberDeliveryAddress;
        this.mobileDeviceId = mobileDeviceId;
    }

    protected ElviRiaOptionsRequest(Parcel in) {
        this.todLocationNlc = in.readString();
        this.deliveryOptionId = in.readString();
        // Address is read with its own class loader to match the nested writeParcelable. An
        // address written as null comes back as null.
        this.address = in.readParcelable(Address.class.getClassLoader());
        this.itsoIsrn = in.readString();
        // Reverses the byte encoding: 0 gives false, and any other value gives true.
        this.rememberDeliveryAddress = in.readByte() != 0;
        this.mobileDeviceId = in.readString();
        // Read last because writeToParcel writes it last, after mobileDeviceId.
        this.itsoCollectionDate = in.readString();
    }

    public static final Creator<ElviRiaOptionsRequest> CREATOR = new Creator<ElviRiaOptionsRequest>() {
        @Override public ElviRiaOptionsRequest createFromParcel(Parcel source) {
            return new ElviRiaOptionsRequest(source);
        }

        @Override public ElviRiaOptionsRequest[] newArray(int size) {
            return new ElviRiaOptionsRequest[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public Address getAddress() {
        return address;
    }

    public String getDeliveryOptionId() {
        return deliveryOptionId;
    }

    public String getItsoCollectionDate() {
        return itsoCollectionDate;
    }

    public String getItsoIsrn() {
        return itsoIsrn;
    }

    public String getMobileDeviceId() {
        return mobileDeviceId;
    }

    public boolean getRememberDeliveryAddress() {
        return rememberDeliveryAddress;
    }

    public String getTodLocationNlc() {
        return todLocationNlc;
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setDeliveryOptionId(String deliveryOptionId) {
        this.deliveryOptionId = deliveryOptionId;
    }

    public void setMobileDeviceId(String mobileDeviceId) {
        this.mobileDeviceId = mobileDeviceId;
    }

    public void setRememberDeliveryAddress(boolean rememberDeliveryAddress) {
        this.rememberDeliveryAddress = rememberDeliveryAddress;
    }

    public void setTodLocationNlc(String todLocationNlc) {
        this.todLocationNlc = todLocationNlc;
    }
}
