/*
 * Holds basket payment details bound from JSON: a deferral string, a list of vouchers and a
 * loyalty amount.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BasketPaymentDetails {
    @SerializedName("defer-fulfilment-until")
    private String mDeferFulfilmentUntil;
    /**
     * Null when the e-vouchers key is absent. Each element is read as an EVouchers object.
     */
    @SerializedName("e-vouchers")
    private List<EVouchers> mEVouchersList;
    /**
     * A double field with an int setter, so a value set in code is a whole number widened, for
     * example 40 becomes 40.0.
     */
    @SerializedName("loyalty-point-pence")
    private double mLoyalityPointInPence;

    public String getDeferFulfilmentUntil() {
        return mDeferFulfilmentUntil;
    }

    public List<EVouchers> getEVouchersList() {
        return mEVouchersList;
    }

    public double getLoyalityPointInPence() {
        return mLoyalityPointInPence;
    }

    public void setDeferFulfilmentUntil(String mDeferFulfilmentUntil) {
        this.mDeferFulfilmentUntil = mDeferFulfilmentUntil;
    }

    public void setEVouchersList(List<EVouchers> mEVouchersList) {
        this.mEVouchersList = mEVouchersList;
    }

    public void setLoyalityPointInPence(int mLoyalityPointInPence) {
        this.mLoyalityPointInPence = mLoyalityPointInPence;
    }
}
