/*
 * Gson target for a refund amount, whether a refund is allowed and the rule id behind it; getters
 * return the stored values and setters overwrite them.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

public class RefundAndRebookInfo {
    @SerializedName("refund-pence")
    private double mRefundPence;
    @SerializedName("refund-allowed")
    private boolean mRefundAllowed;
    @SerializedName("refund-and-rebook-rule-id")
    private int mRefundAndRebookRuleId;

    public int getRefundAndRebookRuleId() {
        return mRefundAndRebookRuleId;
    }

    public double getRefundPence() {
        return mRefundPence;
    }

    public boolean isRefundAllowed() {
        return mRefundAllowed;
    }

    public void setRefundAllowed(boolean mRefundAllowed) {
        this.mRefundAllowed = mRefundAllowed;
    }

    public void setRefundAndRebookRuleId(int mRefundAndRebookRuleId) {
        this.mRefundAndRebookRuleId = mRefundAndRebookRuleId;
    }

    /**
     * Takes an int but stores a double, so setRefundPence(250) makes getRefundPence() return
     * 250.0, while the JSON may still carry fractions.
     */
    public void setRefundPence(int refundPence) {
        this.mRefundPence = refundPence;
    }
}
