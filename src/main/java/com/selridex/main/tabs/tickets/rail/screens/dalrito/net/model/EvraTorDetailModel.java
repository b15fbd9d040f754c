/*
 * Holds one season user's title, initials, surname, photocard id and postcode as Gson parses them
 * from the "season-user-detail" object, and copies them to and from a Parcel. Parcel strings carry
 * no names, so the Parcel constructor must read the five strings in exactly the order
 * writeToParcel writes them. Adding or reordering a field means changing both methods together.
 */
package com.selridex.main.tabs.tickets.rail.screens.dalrito.net.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class EvraTorDetailModel implements Parcelable {
    @SerializedName("title")
    public String title;

    @SerializedName("initials")
    public String initials;

    @SerializedName("surname")
    public String surname;

    /**
     * The JSON key is hyphenated, so this annotation is what maps it to the field; renaming the
     * field is harmless, but changing the annotation breaks parsing.
     */
    @SerializedName("photocard-id")
    public String photoCardId;

    @SerializedName("postcode")
    public String postCode;

    /**
     * The order must match writeToParcel: title, initials, surname, photoCardId, postCode. A null
     * string written there reads back as null.
     */
    protected EvraTorDetailModel(Parcel in) {
        title = in.readString();
        initials = in.readString();
        surname = in.readString();
        photoCardId = in.readString();
        postCode = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(initials);
        dest.writeString(surname);
        dest.writeString(photoCardId);
        dest.writeString(postCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EvraTorDetailModel> CREATOR = new Creator<EvraTorDetailModel>() {
        @Override
        public EvraTorDetailModel createFromParcel(Parcel in) {
            return new EvraTorDetailModel(in);
        }

        @Override
        public EvraTorDetailModel[] newArray(int size) {
            return new EvraTorDetailModel[size];
        }
    };

    public String getInitials() {
        return initials;
    }

    public String getPhotoCardId() {
        return photoCardId;
    }

    public String getPostCode() {
        return postCode;
    }

    public String getSurname() {
        return surname;
    }

    public String getTitle() {
        return title;
    }
}
