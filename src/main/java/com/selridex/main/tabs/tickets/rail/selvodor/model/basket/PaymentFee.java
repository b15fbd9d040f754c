/*
 * Gson target for one payment fee rule: a percentage kept as text, integer cap and flat amounts,
 * include and exclude strings, a type, a sundry code and a display name. Fields carry
 * @SerializedName without @Expose, and each getter and setter touches one field only, with no
 * validation or calculation.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

public class PaymentFee {
    @SerializedName("percentage")
    private String percentage;

    /**
     * Absent keys leave cap and flat at 0, and Gson rejects a fractional JSON number for these int
     * fields with a parse error.
     */
    @SerializedName("cap")
    private int cap;

    @SerializedName("flat")
    private int flat;

    @SerializedName("exclude")
    private String exclude;

    @SerializedName("include")
    private String include;

    @SerializedName("type")
    private String type;

    /**
     * Exposed as getSoundryCode and setSoundryCode; the m prefix is dropped.
     */
    @SerializedName("sundry-code")
    private String mSoundryCode;

    @SerializedName("display-name")
    private String mDisplayName;

    public int getCap() {
        return cap;
    }

    public String getDisplayName() {
        return mDisplayName;
    }


    public String getExclude() {
        return exclude;
    }

    public int getFlat() {
        return flat;
    }

    public String getInclude() {
        return include;
    }

    public String getPercentage() {
        return percentage;
    }

    public String getSoundryCode() {
        return mSoundryCode;
    }

    public String getType() {
        return type;
    }

    public void setCap(int cap) {
        this.cap = cap;
    }

    public void setDisplayName(String mDisplayName) {
        this.mDisplayName = mDisplayName;
    }

    public void setExclude(String exclude) {
        this.exclude = exclude;
    }

    public void setFlat(int flat) {
        this.flat = flat;
    }

    public void setInclude(String include) {
        this.include = include;
    }

    public void setPercentage(String percentage) {
        this.percentage = percentage;
    }

    public void setSoundryCode(String mSoundryCode) {
        this.mSoundryCode = mSoundryCode;
    }

    public void setType(String type) {
        this.type = type;
    }
}
