/*
 * Holds basket discount figures and flags bound from hyphenated JSON keys by @SerializedName. The
 * accessors are plain, and no logic links the numbers to the flags. None of the fields carries
 * @Expose, so a Gson set to serialise only exposed fields would skip all of them.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

public class BasketDisount {

    /**
     * A double field whose setter takes an int. setBasketDiscountAmountInPrice(250) stores 250.0,
     * and only JSON can supply a fractional value.
     */
    @SerializedName("basket-discount-amount-in-pence")
    private double mBasketDiscountAmountInPrice;
    @SerializedName("maximum-spend")
    private int mMaximumSpend;
    /**
     * The three booleans read as false when their keys are absent, which looks the same as an
     * explicit false.
     */
    @SerializedName("maximum-spend-exceeded")
    private boolean mMaximumSpendExceeded;
    @SerializedName("minimum-spend")
    private int mMinimumSpend;
    @SerializedName("minimum-spend-achieved")
    private boolean mMinimumSpendAchived;
    @SerializedName("show-topup-message")
    private boolean mShowToupMessage;

    public double getBasketDiscountAmountInPrice() {
        return mBasketDiscountAmountInPrice;
    }

    public int getMaximumSpend() {
        return mMaximumSpend;
    }

    public int getMinimumSpend() {
        return mMinimumSpend;
    }

    public boolean isMaximumSpendExceeded() {
        return mMaximumSpendExceeded;
    }

    public boolean isMinimumSpendAchived() {
        return mMinimumSpendAchived;
    }

    public boolean isShowToupMessage() {
        return mShowToupMessage;
    }

    /**
     * The int argument is widened to double on assignment.
     */
    public void setBasketDiscountAmountInPrice(int mBasketDiscountAmountInPrice) {
        this.mBasketDiscountAmountInPrice = mBasketDiscountAmountInPrice;
    }

    public void setMaximumSpend(int mMaximumSpend) {
        this.mMaximumSpend = mMaximumSpend;
    }

    public void setMaximumSpendExceeded(boolean mMaximumSpendExceeded) {
        this.mMaximumSpendExceeded = mMaximumSpendExceeded;
    }

    public void setMinimumSpend(int mMinimumSpend) {
        this.mMinimumSpend = mMinimumSpend;
    }

    public void setMinimumSpendAchived(boolean mMinimumSpendAchived) {
        this.mMinimumSpendAchived = mMinimumSpendAchived;
    }

    public void setShowToupMessage(boolean mShowToupMessage) {
        this.mShowToupMessage = mShowToupMessage;
    }
}
