/*
 * Holds the operator, operator group, line, line direction and destination description of a
 * MeldaLin entry. All five are strings from hyphenated JSON keys. There are getters but no
 * setters, so values are set only by deserialization or by reading a Parcel. The no-argument
 * constructor yields an instance with every field null.
 */
package com.selridex.app.model.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MeldaLinDataAttributes implements Parcelable {

    @SerializedName("operator")
    private String operator;

    @SerializedName("operator-group")
    private String operatorGroup;

    @SerializedName("line")
    private String line;

    @SerializedName("line-direction")
    private String lineDirection;

    @SerializedName("destination-description")
    private String destinationDescription;

    public String getDestinationDescription() {
        return destinationDescription;
    }

    public String getLine() {
        return line;
    }

    public String getLineDirection() {
        return lineDirection;
    }

    public String getOperator() {
        return operator;
    }

    public String getOperatorGroup() {
        return operatorGroup;
    }

    /**
     * Writes five strings in declaration order. All five have the same type, so a mismatch with
     * the read order would not fail. It would silently put, say, the line value into
     * lineDirection.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(operator);
        parcel.writeString(operatorGroup);
        parcel.writeString(line);
        parcel.writeString(lineDirection);
        parcel.writeString(destinationDescription);
    }

    public static final Creator<MeldaLinDataAttributes> CREATOR = new Creator<MeldaLinDataAttributes>() {
        @Override
        public MeldaLinDataAttributes createFromParcel(Parcel in) {
            return new MeldaLinDataAttributes(in);
        }

        @Override
        public MeldaLinDataAttributes[] newArray(int size) {
            return new MeldaLinDataAttributes[size];
        }
    };

    /**
     * Reads the five strings in the exact order writeToParcel wrote them.
     */
    protected MeldaLinDataAttributes(Parcel in) {
        operator = in.readString();
        operatorGroup = in.readString();
        line = in.readString();
        lineDirection = in.readString();
        destinationDescription = in.readString();
    }

    public MeldaLinDataAttributes(){}

    @Override
    public int describeContents() {
        return 0;
    }
}
