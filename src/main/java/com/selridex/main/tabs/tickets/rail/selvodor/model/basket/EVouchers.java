/*
 * Holds one e-voucher that Gson reads from JSON, with each field bound to a key through
 * @SerializedName. Gson binds by field, so the accessor names play no part in the mapping and only
 * the keys must match the payload. Dates stay as strings, and nothing here relates balance to
 * value.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import com.google.gson.annotations.SerializedName;

public class EVouchers {
    @SerializedName("balance")
    private int balance;
    @SerializedName("claim-date")
    private String claimDate;
    /**
     * Bound to the key create-ddate exactly as written, so a payload key spelt any other way would
     * leave createdDate null.
     */
    @SerializedName("create-ddate")
    private String createdDate;
    @SerializedName("description")
    private String description;
    @SerializedName("gift-voucher-code")
    private String giftVoucherVode;
    /**
     * The id is a String here, unlike the int ids in other basket types.
     */
    @SerializedName("id")
    private String id;
    /**
     * Both boolean flags read as false when their keys are absent.
     */
    @SerializedName("is-single-use")
    private boolean isSingleUse;
    @SerializedName("is-voucher-cancelled")
    private boolean isVoucherCancelled;
    @SerializedName("purchase-date")
    private String purchasedate;
    @SerializedName("valid-for-toc-code")
    private String validForTocCode;
    @SerializedName("value")
    private int value;

    public int getBalance() {
        return balance;
    }

    public String getClaimDate() {
        return claimDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDescription() {
        return description;
    }

    public String getGiftVoucherVode() {
        return giftVoucherVode;
    }

    public String getId() {
        return id;
    }

    public String getPurchasedate() {
        return purchasedate;
    }

    public String getValidForTocCode() {
        return validForTocCode;
    }

    public int getValue() {
        return value;
    }

    /**
     * The getter shares its name with the boolean field, which Java allows because methods and
     * fields live in separate namespaces.
     */
    public boolean isSingleUse() {
        return isSingleUse;
    }

    public boolean isVoucherCancelled() {
        return isVoucherCancelled;
    }

    public void setBalance(int balance) {
        this.balance = balance;
    }

    public void setClaimDate(String claimDate) {
        this.claimDate = claimDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGiftVoucherVode(String giftVoucherVode) {
        this.giftVoucherVode = giftVoucherVode;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPurchasedate(String purchasedate) {
        this.purchasedate = purchasedate;
    }

    public void setSingleUse(boolean singleUse) {
        // No "this." qualifier is needed because the parameter singleUse differs from the field
        // name isSingleUse.
        isSingleUse = singleUse;
    }

    public void setValidForTocCode(String validForTocCode) {
        this.validForTocCode = validForTocCode;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public void setVoucherCancelled(boolean voucherCancelled) {
        isVoucherCancelled = voucherCancelled;
    }
}
