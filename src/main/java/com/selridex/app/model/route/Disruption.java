/*
 * Wraps one disruption record as Gson maps it: a type, an id and a DisruptionAttributes holding
 * the details. It can cross a Parcel, with the attributes written as a nested Parcelable. It
 * orders itself by publication time, so a sorted list puts the latest-published entry first.
 */
package com.selridex.app.model.route;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.util2.DateUtils;

public class Disruption implements Parcelable, Comparable<Disruption> {

    @SerializedName("type")
    private String type;

    @SerializedName("id")
    private String id;

    @SerializedName("attributes")
    private DisruptionAttributes attributes;

    public Disruption(String type, String id, DisruptionAttributes attributes) {
        this.type = type;
        this.id = id;
        this.attributes = attributes;
    }

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public DisruptionAttributes getAttributes() {
        return attributes;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setAttributes(DisruptionAttributes attributes) {
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order type, id, attributes must match the reads in Disruption(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.id);
        dest.writeParcelable(this.attributes, flags);
    }

    /**
     * Parses both published strings with DateUtils.parseMillis and compares other against this,
     * which reverses natural order. For example, with this at 1000 ms and other at 2000 ms,
     * Long.compare(2000, 1000) is positive, so this sorts after other. Both objects need non-null
     * attributes, or a NullPointerException is thrown. Equal millis compare as 0 and keep their
     * relative order under a stable sort.
     */
    @Override
    public int compareTo(Disruption o) {
        long thisPublishedMillis = DateUtils.parseMillis(this.getAttributes().getPublished());
        long otherPublishedMillis = DateUtils.parseMillis(o.getAttributes().getPublished());
        return Long.compare(otherPublishedMillis, thisPublishedMillis);
    }

    protected Disruption(Parcel in) {
        this.type = in.readString();
        this.id = in.readString();
        this.attributes = in.readParcelable(DisruptionAttributes.class.getClassLoader());
    }

    /**
     * Prints attributes through DisruptionAttributes.toString, so the nested title, details and
     * published values appear too.
     */
    @Override
    public String toString() {
        return "Disruption{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", attributes=" + attributes +
                '}';
    }

    public static final Parcelable.Creator<Disruption> CREATOR = new Parcelable.Creator<Disruption>() {
        @Override
        public Disruption createFromParcel(Parcel source) {
            return new Disruption(source);
        }

        @Override
        public Disruption[] newArray(int size) {
            return new Disruption[size];
        }
    };
}
