/*
 * Holds two strings that Gson reads from the hyphenated JSON keys named in the annotations, and
 * carries them between Android components as a Parcelable whose read order matches its write
 * order.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ITSOHCEDetails implements Parcelable {

    @SerializedName("transit-hub-id")
    private String transitHubId;

    @SerializedName("s2ap-transit-link-url")
    private String s2apLink;

    /**
     * Reads s2apLink first and then transitHubId, the same order writeToParcel uses. Swapping one
     * side without the other would silently exchange the two values after a round trip.
     */
    protected ITSOHCEDetails(Parcel in) {
        s2apLink = in.readString();
        transitHubId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(s2apLink);
        dest.writeString(transitHubId);
    }

    public String getS2apLink() {
        return s2apLink;
    }

    public String getTransitHubId() {
        return transitHubId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ITSOHCEDetails> CREATOR = new Creator<ITSOHCEDetails>() {
        @Override
        public ITSOHCEDetails createFromParcel(Parcel in) {
            return new ITSOHCEDetails(in);
        }

        @Override
        public ITSOHCEDetails[] newArray(int size) {
            return new ITSOHCEDetails[size];
        }
    };
}
