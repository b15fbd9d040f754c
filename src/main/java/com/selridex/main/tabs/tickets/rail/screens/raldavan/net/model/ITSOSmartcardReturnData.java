/*
 * Carries a smartcard's masked and unmasked number, the description and NLC of its load location,
 * and a collection date, all as strings. It is Parcelable so it can travel between Android
 * components. Fields are private but stay mutable through setters after construction.
 * writeToParcel and the Parcel constructor handle the five strings in the same order, because the
 * Parcel is read back by position.
 */
package com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ITSOSmartcardReturnData implements Parcelable {

    /**
     * The masked and unmasked numbers are stored independently. Setting one never updates the
     * other, so keeping them describing the same card is up to the caller.
     */
    private String itsoSmartcardNumberMasked;
    private String itsoSmartcardNumberUnmasked;
    /**
     * Holds the location description and NLC as two loose strings rather than an
     * ITSOSmartcardLocation. Callers must keep the pair consistent when using the setters.
     */
    private String itsoSmartcardLoadAtLocationDescription;
    private String itsoSmartcardLoadAtLocationNLC;


    /**
     * The collection date is a plain string with no parsing or format check here.
     */
    private String itsoSmartcardCollectionDate;

    public ITSOSmartcardReturnData(String itsoSmartcardNumberMasked, String itsoSmartcardNumberUnmasked, String itsoSmartcardLoadAtLocationDescription, String itsoSmartcardLoadAtLocationNLC, String itsoSmartcardCollectionDate) {
        this.itsoSmartcardNumberMasked = itsoSmartcardNumberMasked;
        this.itsoSmartcardNumberUnmasked = itsoSmartcardNumberUnmasked;
        this.itsoSmartcardLoadAtLocationDescription = itsoSmartcardLoadAtLocationDescription;
        this.itsoSmartcardLoadAtLocationNLC = itsoSmartcardLoadAtLocationNLC;
        this.itsoSmartcardCollectionDate = itsoSmartcardCollectionDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the strings in the order masked number, unmasked number, location description,
        // location NLC, collection date. The constructor below reads them back in exactly this
        // order.
        dest.writeString(this.itsoSmartcardNumberMasked);
        dest.writeString(this.itsoSmartcardNumberUnmasked);
        dest.writeString(this.itsoSmartcardLoadAtLocationDescription);
        dest.writeString(this.itsoSmartcardLoadAtLocationNLC);
        dest.writeString(this.itsoSmartcardCollectionDate);
    }

    /**
     * Reads by position. A null written with writeString comes back as null from readString, so
     * null fields survive a round trip.
     */
    protected ITSOSmartcardReturnData(Parcel in) {
        this.itsoSmartcardNumberMasked = in.readString();
        this.itsoSmartcardNumberUnmasked = in.readString();
        this.itsoSmartcardLoadAtLocationDescription = in.readString();
        this.itsoSmartcardLoadAtLocationNLC = in.readString();
        this.itsoSmartcardCollectionDate = in.readString();
    }

    /**
     * Android locates this factory by the field name CREATOR when recreating the object from a
     * Parcel.
     */
    public static final Parcelable.Creator<ITSOSmartcardReturnData> CREATOR = new Parcelable.Creator<ITSOSmartcardReturnData>() {
        @Override
        public ITSOSmartcardReturnData createFromParcel(Parcel source) {
            return new ITSOSmartcardReturnData(source);
        }

        @Override
        public ITSOSmartcardReturnData[] newArray(int size) {
            return new ITSOSmartcardReturnData[size];
        }
    };

    public String getItsoSmartcardCollectionDate() {
        return itsoSmartcardCollectionDate;
    }

    public String getItsoSmartcardLoadAtLocationDescription() {
        return itsoSmartcardLoadAtLocationDescription;
    }

    public String getItsoSmartcardLoadAtLocationNLC() {
        return itsoSmartcardLoadAtLocationNLC;
    }

    public String getItsoSmartcardNumberMasked() {
        return itsoSmartcardNumberMasked;
    }

    public String getItsoSmartcardNumberUnmasked() {
        return itsoSmartcardNumberUnmasked;
    }

    /**
     * The setters store whatever they are given, including null, without validation.
     */
    public void setItsoSmartcardCollectionDate(String itsoSmartcardCollectionDate) {
        this.itsoSmartcardCollectionDate = itsoSmartcardCollectionDate;
    }

    public void setItsoSmartcardLoadAtLocationDescription(String itsoSmartcardLoadAtLocationDescription) {
        this.itsoSmartcardLoadAtLocationDescription = itsoSmartcardLoadAtLocationDescription;
    }

    public void setItsoSmartcardLoadAtLocationNLC(String itsoSmartcardLoadAtLocationNLC) {
        this.itsoSmartcardLoadAtLocationNLC = itsoSmartcardLoadAtLocationNLC;
    }


    public void setItsoSmartcardNumberMasked(String itsoSmartcardNumberMasked) {
        this.itsoSmartcardNumberMasked = itsoSmartcardNumberMasked;
    }

    public void setItsoSmartcardNumberUnmasked(String itsoSmartcardNumberUnmasked) {
        this.itsoSmartcardNumberUnmasked = itsoSmartcardNumberUnmasked;
    }


}
