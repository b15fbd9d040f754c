/*
 * Classifies a journey leg's mode, attaching a drawable icon id and a colour resource id for
 * drawing it. init turns a mode string into a constant and falls back to OTHER on anything
 * unrecognised, so parsing never throws. Each is* helper compares its argument with one constant.
 */
package com.selridex.app.model;

import com.southwesttrains.journeyplanner.R;

import com.google.gson.annotations.SerializedName;

/**
 * Class represents journey type
 */

public enum JourneyType {

    WALK(R.drawable.ic_walk, R.color.transport_icons),
    TUBE(R.drawable.ic_london_tube, R.color.transport_icons),
    FERRY(R.drawable.ic_ferry, R.color.transport_icons),
    METRO(R.drawable.ic_tube, R.color.transport_icons),
    BUS(R.drawable.ic_bus, R.color.transport_icons),
    TRAM(R.drawable.ic_tram, R.color.transport_icons),
    OTHER(R.drawable.ic_invalid_transparent, R.color.transport_icons),
    /**
     * TRANSFER shares the walking icon with WALK, but isWalking returns false for it.
     */
    TRANSFER(R.drawable.ic_walk, R.color.transport_icons),
    TRAIN(R.drawable.ic_train, R.color.transport_icons);

    /**
     * These mode strings equal the BUS and TRAIN constant names, so init(TRAIN_MODE) returns
     * TRAIN.
     */
    public static final String BUS_MODE = "BUS";
    public static final String TRAIN_MODE = "TRAIN";

    @SerializedName("iconid")
    public final int iconid;

    @SerializedName("color")
    public final int color;

    JourneyType(int iconid, int color) {
        this.iconid = iconid;
        this.color = color;
    }

    /**
     * Matching is case-sensitive: init("bus") returns OTHER, not BUS. A null argument also gives
     * OTHER, because the NullPointerException from valueOf is caught.
     */
    public static JourneyType init(String journeyType) {
        try {
            return JourneyType.valueOf(journeyType);
        } catch (Exception e) {
            return JourneyType.OTHER;
        }
    }

    public static boolean isWalking(JourneyType journeyType) {
        return journeyType == WALK;
    }

    public static boolean isTube(JourneyType journeyType) {
        return journeyType == TUBE;
    }

    public static boolean isMetro(JourneyType journeyType) {

        return journeyType == METRO;
    }

    public static boolean isFerry(JourneyType journeyType) {

        return journeyType == FERRY;
    }



    public static boolean isTram(JourneyType journeyType) {

        return journeyType == TRAM;
    }

    public static boolean isBus(JourneyType journeyType) {

        return journeyType == BUS;
    }

    public static boolean isTrain(JourneyType journeyType) {

        return journeyType == TRAIN;
    }

    public static boolean isOther(JourneyType journeyType) {

        return journeyType == OTHER;
    }

    public static boolean isTransfer(JourneyType journeyType) {

        return journeyType == TRANSFER;

    }
}
