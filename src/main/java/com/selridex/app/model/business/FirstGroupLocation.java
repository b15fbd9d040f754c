package com.selridex.app.model.business;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place the user picked as a journey's origin, destination or via: a station (with its CRS and
 * NLC codes), a stop, a place or a point on the map. {@code title} is what the screens show;
 * {@code value} is what is sent to the journey planner ("place_id:..." for a place, "lat,lng" for
 * a point, or the text typed). Parcelled between screens and stored as JSON in the preferences.
 */
public class FirstGroupLocation implements Parcelable {

    private String id;
    private String title;
    private String value;
    private String crs;
    private String nlc;
    private String type;
    private boolean tod;

    public FirstGroupLocation(String id, String title, String value, String crs, String nlc, String type,
                              boolean tod) {
        this.id = id;
        this.title = title;
        this.value = value;
        this.crs = crs;
        this.nlc = nlc;
        this.type = type;
        this.tod = tod;
    }

    /** A location known by its shown name and its planner value only. */
    public FirstGroupLocation(String title, String value) {
        this.title = title;
        this.value = value;
    }

    /** Free text the user typed: shown and searched as typed. */
    public FirstGroupLocation(String text) {
        this(text, text);
    }

    protected FirstGroupLocation(Parcel in) {
        id = in.readString();
        title = in.readString();
        value = in.readString();
        crs = in.readString();
        nlc = in.readString();
        type = in.readString();
        tod = in.readByte() != 0;
    }

    /** A point on the map, sent to the planner as "latitude,longitude". */
    public static FirstGroupLocation fromLatLng(String title, double latitude, double longitude) {
        return new FirstGroupLocation(title, latitude + "," + longitude);
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getCrs() {
        return crs;
    }

    public String getNlc() {
        return nlc;
    }

    public String getType() {
        return type;
    }

    public boolean isTod() {
        return tod;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(crs);
        dest.writeString(nlc);
        dest.writeString(type);
        dest.writeByte((byte) (tod ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FirstGroupLocation> CREATOR = new Creator<FirstGroupLocation>() {
        @Override
        public FirstGroupLocation createFromParcel(Parcel in) {
            return new FirstGroupLocation(in);
        }

        @Override
        public FirstGroupLocation[] newArray(int size) {
            return new FirstGroupLocation[size];
        }
    };

    public static class Builder {
        private String id;
        private String title;
        private String value;
        private String crs;
        private String nlc;
        private String type;
        private boolean tod;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public Builder setCrs(String crs) {
            this.crs = crs;
            return this;
        }

        public Builder setNlc(String nlc) {
            this.nlc = nlc;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setTod(boolean tod) {
            this.tod = tod;
            return this;
        }

        public FirstGroupLocation build() {
            return new FirstGroupLocation(id, title, value, crs, nlc, type, tod);
        }
    }
}
