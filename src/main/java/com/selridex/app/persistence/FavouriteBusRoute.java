/*
 * Describes a favourite bus route, made of a stop code plus line, direction, operator and operator
 * group, that Gson can parse and Android components can pass as a Parcel. The Parcel constructor
 * and writeToParcel must handle fields in the same order, and the operator group crosses the
 * parcel as its enum ordinal, or -1 for null. getId joins the identifying fields into one string
 * that FavouriteBusRoutes uses to find, replace and de-duplicate entries; customName is left out
 * of it, so renaming a route keeps its id.
 */
package com.selridex.app.persistence;

import android.os.Parcel;
import android.os.Parcelable;

import app.pelvonor.OperatorGroup;

import app.util2.StatusText;

import com.google.gson.annotations.SerializedName;

public class FavouriteBusRoute extends BasePlace implements Parcelable {

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel; it delegates to the
     * Parcel constructor.
     */
    public static final Creator<FavouriteBusRoute> CREATOR = new Creator<FavouriteBusRoute>() {
        @Override
        public FavouriteBusRoute createFromParcel(Parcel in) {
            return new FavouriteBusRoute(in);
        }

        @Override
        public FavouriteBusRoute[] newArray(int size) {
            return new FavouriteBusRoute[size];
        }
    };
    private final String ID_ITEMS_SEPARATOR = "-";

    @SerializedName("customName")
    private String customName;

    @SerializedName("atcoCode")
    private String atcoCode;

    @SerializedName("line")
    private String line;

    @SerializedName("direction")
    private String direction;

    @SerializedName("operator")
    private String operator;

    @SerializedName("operatorGroup")
    private OperatorGroup operatorGroup;

    /**
     * Reads in exactly the order writeToParcel writes, so swapping any two reads would put values
     * into the wrong fields.
     */
    protected FavouriteBusRoute(Parcel in) {
        customName = in.readString();
        atcoCode = in.readString();
        line = in.readString();
        direction = in.readString();
        operator = in.readString();
        int tmpOperatorGroup = in.readInt();
        // A value of -1 restores null; any other value indexes OperatorGroup.values(), so stored
        // ordinals stay correct only while the enum keeps its constants in the same order.
        operatorGroup = tmpOperatorGroup == -1 ? null : OperatorGroup.values()[tmpOperatorGroup];
    }

    /**
     * Every field starts null here and is filled through the setters.
     */
    public FavouriteBusRoute() {
    }

    /**
     * For example, atcoCode "123", line "7", direction "in", operator "OP" and a group whose
     * operatorGroup is "G" give "123-7-in-OP-G".
     */
    public String getId() {
        // Composite key built from atcoCode, line, direction, operator and the operator group,
        // with null strings treated as empty. A null operator group, such as a route read back
        // from a -1 parcel value, is treated as empty too.
        return StatusText.orEmpty(getAtcoCode()) + ID_ITEMS_SEPARATOR +
                StatusText.orEmpty(getLine()) + ID_ITEMS_SEPARATOR +
                StatusText.orEmpty(getDirection()) + ID_ITEMS_SEPARATOR +
                StatusText.orEmpty(getOperator()) + ID_ITEMS_SEPARATOR +
                StatusText.orEmpty(getOperatorGroup() == null ? null : getOperatorGroup().operatorGroup);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(customName);
        dest.writeString(atcoCode);
        dest.writeString(line);
        dest.writeString(direction);
        dest.writeString(operator);
        dest.writeInt(operatorGroup == null ? -1 : operatorGroup.ordinal());
    }

    public String getAtcoCode() {
        return atcoCode;
    }

    public String getCustomName() {
        return customName;
    }

    public String getDirection() {
        return direction;
    }

    public String getLine() {
        return line;
    }

    public String getOperator() {
        return operator;
    }

    public OperatorGroup getOperatorGroup() {
        return operatorGroup;
    }

    public void setAtcoCode(String atcoCode) {
        this.atcoCode = atcoCode;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public void setLine(String line) {
        this.line = line;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorGroup(OperatorGroup operatorGroup) {
        this.operatorGroup = operatorGroup;
    }
}
