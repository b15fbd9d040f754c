/*
 * Holds a station's name and three codes (crs, tiploc, nlc), filled by Gson from JSON and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * four strings in one fixed order, and CREATOR lets the platform rebuild instances through that
 * constructor.
 */
package com.selridex.main.tabs.plan.realtime.rail.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TrainCodeAttributes implements Parcelable {

    @SerializedName("name")
    public String name;

    @SerializedName("crs")
    public String crs;

    @SerializedName("tiploc")
    public String tiploc;

    @SerializedName("nlc")
    public String nlc;
    /**
     * All four fields start null.
     */
    public TrainCodeAttributes() {}

    /**
     * Leaves nlc null; it gets a value from Gson, a Parcel or direct assignment to the public
     * field.
     */
    public TrainCodeAttributes(String name, String crs, String tiploc){
        this.name = name;
        this.crs = crs;
        this.tiploc = tiploc;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the object holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order name, crs, tiploc, nlc must match the reads in the Parcel constructor; a new
        // field has to be written and read at the same position in both.
        dest.writeString(this.name);
        dest.writeString(this.crs);
        dest.writeString(this.tiploc);
        dest.writeString(this.nlc);
    }

    protected TrainCodeAttributes(Parcel in) {
        this.name = in.readString();
        this.crs = in.readString();
        this.tiploc = in.readString();
        this.nlc = in.readString();
    }

    public static final Parcelable.Creator<TrainCodeAttributes> CREATOR = new Parcelable.Creator<TrainCodeAttributes>() {
        @Override
        public TrainCodeAttributes createFromParcel(Parcel source) {
            return new TrainCodeAttributes(source);
        }

        @Override
        public TrainCodeAttributes[] newArray(int size) {
            return new TrainCodeAttributes[size];
        }
    };


    public String getCrs() {
        return crs;
    }

    public String getName() {
        return name;
    }

    public String getNlc() { return nlc; }

    public String getTiploc() {
        return tiploc;
    }

    public void setCrs(String crs) {
        this.crs = crs;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTiploc(String tiploc) {
        this.tiploc = tiploc;
    }







}
