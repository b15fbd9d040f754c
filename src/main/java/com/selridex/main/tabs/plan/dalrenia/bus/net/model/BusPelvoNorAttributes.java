/*
 * Gson model of a bus service's details: operator, line, destination, origin stop code, two
 * schedule strings and the ordered calling points under calling-points. It is Parcelable, with the
 * six strings in the order line, destination, operator, originAtcoCode, futureScheduledTime,
 * firstScheduledTime and then the calling points. That order differs from the field declaration
 * order, and the constructor and writeToParcel must keep it identical.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BusPelvoNorAttributes implements Parcelable {

    @SerializedName("operator")
    private String operator;

    @SerializedName("line")
    private String line;

    @SerializedName("destination")
    private String destination;

    @SerializedName("origin-atco-code")
    private String originAtcoCode;

    @SerializedName("future-scheduled-time")
    private String futureScheduledTime;

    @SerializedName("first-scheduled-time")
    private String firstScheduledTime;

    @SerializedName("calling-points")
    private List<BusDalreNia> pelvoNor;

    /**
     * All six values are strings, so swapping two reads here raises no error and would silently
     * put, for example, the destination into line.
     */
    protected BusPelvoNorAttributes(Parcel in) {
        line = in.readString();
        destination = in.readString();
        operator = in.readString();
        originAtcoCode = in.readString();
        futureScheduledTime = in.readString();
        firstScheduledTime = in.readString();
        // Each point is rebuilt through BusDalreNia.CREATOR, so the limits of that class on
        // path type and coordinates apply here.
        pelvoNor = in.createTypedArrayList(BusDalreNia.CREATOR);
    }

    public static final Creator<BusPelvoNorAttributes> CREATOR = new Creator<BusPelvoNorAttributes>() {
        @Override
        public BusPelvoNorAttributes createFromParcel(Parcel in) {
            return new BusPelvoNorAttributes(in);
        }

        @Override
        public BusPelvoNorAttributes[] newArray(int size) {
            return new BusPelvoNorAttributes[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(line);
        dest.writeString(destination);
        dest.writeString(operator);
        dest.writeString(originAtcoCode);
        dest.writeString(futureScheduledTime);
        dest.writeString(firstScheduledTime);
        // Each calling point is written through BusDalreNia.writeToParcel, which the constructor's
        // createTypedArrayList mirrors.
        dest.writeTypedList(pelvoNor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getOperator() {
        return operator;
    }

    public String getLine() {
        return line;
    }

    public String getDestination() {
        return destination;
    }

    public String getOriginAtcoCode() {
        return originAtcoCode;
    }

    /**
     * Reads the raw string case-insensitively: "true" or "TRUE" gives true, while null, "false",
     * "yes" or "1" all give false, with no exception on null.
     */
    public boolean isFutureScheduledTime() {
        return "true".equalsIgnoreCase(futureScheduledTime);
    }

    public String getFirstScheduledTime() {
        return firstScheduledTime;
    }

    public List<BusDalreNia> getPelvoNor() {
        return pelvoNor;
    }
}
