/*
 * Holds the text of a disruption: a title, a list of detail lines and a published timestamp
 * string, filled by Gson or rebuilt from a Parcel. Disruption.compareTo passes the published
 * string to DateUtils.parseMillis when it orders disruptions.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DisruptionAttributes implements Parcelable {

    @SerializedName("title")
    private String title;

    @SerializedName("details")
    private List<String> details;

    @SerializedName("published")
    private String published;

    public DisruptionAttributes(String title, List<String> details, String published) {
        this.title = title;
        this.details = details;
        this.published = published;
    }

    public String getTitle() {
        return title;
    }

    public List<String> getDetails() {
        return details;
    }

    public String getPublished() {
        return published;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }

    public void setPublished(String published) {
        this.published = published;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, details, then published. writeStringList keeps a null details list distinct
     * from an empty one across the Parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeStringList(this.details);
        dest.writeString(this.published);
    }

    /**
     * Mirrors writeToParcel. createStringArrayList gives a new ArrayList, or null when the list
     * was written as null.
     */
    protected DisruptionAttributes(Parcel in) {
        this.title = in.readString();
        this.details = in.createStringArrayList();
        this.published = in.readString();
    }

    /**
     * details prints in List form, for example [a, b], or as null.
     */
    @Override
    public String toString() {
        return "DisruptionAttributes{" +
                "title='" + title + '\'' +
                ", details=" + details +
                ", published='" + published + '\'' +
                '}';
    }

    public static final Parcelable.Creator<DisruptionAttributes> CREATOR = new Parcelable.Creator<DisruptionAttributes>() {
        @Override
        public DisruptionAttributes createFromParcel(Parcel source) {
            return new DisruptionAttributes(source);
        }

        @Override
        public DisruptionAttributes[] newArray(int size) {
            return new DisruptionAttributes[size];
        }
    };
}
