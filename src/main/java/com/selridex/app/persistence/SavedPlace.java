/*
 * Holds one saved place (id, preset flag, label, location and category) in a form Gson maps by the
 * serialized names and Android can pass between components as a Parcel. Places are made through
 * the nested Builder. The Builder either starts fresh with a time-based id or copies an existing
 * place so it can be edited and rebuilt. The Builder is itself Parcelable, with the same field
 * order, so an unfinished edit can be parcelled too. After build, only the preset flag can change.
 */
package com.selridex.app.persistence;

import android.os.Parcel;
import android.os.Parcelable;

import com.selridex.app.model.business.FirstGroupLocation;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;

public class SavedPlace extends BasePlace implements Parcelable {

    /**
     * The id is the identity SavedPlaces uses to find, replace and remove entries. A new Builder
     * sets it to the creation time in milliseconds.
     */
    @SerializedName("id") private long id;
    @SerializedName("preset") private boolean preset;
    @SerializedName("label") private String label;
    @SerializedName("address") private FirstGroupLocation address;
    @SerializedName("category") private SavedPlaceCategory category;

    public SavedPlace(SavedPlace.Builder builder) {
        this.id = builder.id;
        this.preset = builder.preset;
        this.label = builder.label;
        this.address = builder.address;
        this.category = builder.category;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other misreads every field after the change. Preset travels as one byte, and any nonzero
     * value means true.
     */
    protected SavedPlace(Parcel in) {
        id = in.readLong();
        preset = in.readByte() != 0;
        label = in.readString();
        address = in.readParcelable(FirstGroupLocation.class.getClassLoader());
        int tmpCategory = in.readInt();
        // The category travels as its ordinal, with -1 standing for null. Reordering or inserting
        // enum constants therefore changes how parcels decode: ordinal 1 decodes to HOME only
        // while HOME stays second.
        category = tmpCategory == -1 ? null : SavedPlaceCategory.values()[tmpCategory];
    }

    public long getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public FirstGroupLocation getAddress() {
        return address;
    }

    public boolean isPreset() {
        return preset;
    }

    public void setPreset(boolean preset) {
        this.preset = preset;
    }

    public SavedPlaceCategory getCategory() {
        return category;
    }

    /**
     * A place counts as complete once it has an address. Label and category may still be null.
     */
    public boolean isComplete() {
        return this.address != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeByte(preset ? (byte)1 : (byte)0);
        dest.writeString(label);
        dest.writeParcelable(address, flags);
        // This writes the ordinal, not categoryId, so COFFEE is written as 5 rather than 50.
        dest.writeInt(category == null ? -1 : category.ordinal());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SavedPlace> CREATOR = new Creator<SavedPlace>() {
        @Override
        public SavedPlace createFromParcel(Parcel in) {
            return new SavedPlace(in);
        }

        @Override
        public SavedPlace[] newArray(int size) {
            return new SavedPlace[size];
        }
    };

    public static final class Builder implements Parcelable {
        private long id;
        private boolean preset;
        private String label;
        private FirstGroupLocation address;
        private SavedPlaceCategory category;

        /**
         * Ids are unique only when builders are created at least a millisecond apart. Two builders
         * made in the same millisecond get the same id, and SavedPlaces then treats their places
         * as one entry.
         */
        public Builder() {
            id = Calendar.getInstance().getTimeInMillis();
        }

        /**
         * Copies every field, including the id. A place built from this builder therefore replaces
         * the original in SavedPlaces rather than sitting beside it. The address is shared by
         * reference, not copied.
         */
        public Builder(SavedPlace place) {
            this.id = place.id;
            this.preset = place.preset;
            this.label = place.label;
            this.address = place.address;
            this.category = place.category;
        }

        public Builder preset(boolean preset) {
            this.preset = preset;
            return this;
        }

        public Builder label(String label) {
            this.label = label;
            return this;
        }

        public Builder address(FirstGroupLocation address) {
            this.address = address;
            return this;
        }

        public Builder category(SavedPlaceCategory category) {
            this.category = category;
            return this;
        }

        public SavedPlace build() {
            return new SavedPlace(this);
        }

        /**
         * Mirrors the parcel layout of SavedPlace, including the -1 marker for a null category, so
         * either class's parcel can be read back the same way.
         */
        protected Builder(Parcel in) {
            id = in.readLong();
            preset = in.readByte() != 0;
            label = in.readString();
            address = in.readParcelable(FirstGroupLocation.class.getClassLoader());
            int tmpCategory = in.readInt();
            category = tmpCategory == -1 ? null : SavedPlaceCategory.values()[tmpCategory];
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeLong(id);
            dest.writeByte(preset ? (byte)1 : (byte)0);
            dest.writeString(label);
            dest.writeParcelable(address, flags);
            dest.writeInt(category == null ? -1 : category.ordinal());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<Builder> CREATOR = new Creator<Builder>() {
            @Override
            public Builder createFromParcel(Parcel in) {
                return new Builder(in);
            }

            @Override
            public Builder[] newArray(int size) {
                return new Builder[size];
            }
        };
    }
}
