/*
 * Holds one payment value with the payment method and, depending on the constructor, a sales tax
 * and a currency code. Every constructor maps the method byte to a PaymentMeansCode by its
 * position in that enum's values, and any field a constructor does not take stays zero.
 */
package com.ixmeto.rtd.enabler.types.itso;

import java.io.Serializable;

public class Amount implements Serializable {

    private final ITSOCodeResolver.PaymentMeansCode methodOfPayment;
    /**
     * Not final, so the constructors without a currency code can leave it at 0.
     */
    private byte currencyCode;
    private final int amount;
    private short salesTax;

    public Amount(byte methodOfPayment, short salesTax, int amount) {

        // The byte is used as an ordinal, so 2 picks the third constant, while a negative value or
        // one past the last constant throws ArrayIndexOutOfBoundsException.
        this.methodOfPayment = ITSOCodeResolver.PaymentMeansCode.values()[methodOfPayment];
        this.salesTax = salesTax;
        this.amount = amount;
    }

    public Amount(byte methodOfPayment, short salesTax, byte currencyCode, int amount) {

        this.methodOfPayment = ITSOCodeResolver.PaymentMeansCode.values()[methodOfPayment];
        this.salesTax = salesTax;
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    public Amount(byte methodOfPayment, byte currencyCode, int amount) {

        this.methodOfPayment = ITSOCodeResolver.PaymentMeansCode.values()[methodOfPayment];
        this.currencyCode = currencyCode;
        this.amount = amount;
    }

    public Amount(byte methodOfPayment, int amount) {

        this.methodOfPayment = ITSOCodeResolver.PaymentMeansCode.values()[methodOfPayment];
        this.amount = amount;
    }


    public int getAmount() {
        return this.amount;
    }

    public byte getCurrencyCode() {
        return this.currencyCode;
    }

    public ITSOCodeResolver.PaymentMeansCode getMethodOfPayment() {
        return this.methodOfPayment;
    }

    public short getSalesTax() {
        return this.salesTax;
    }

    @Override
    public String toString() {
        return "Amount [MethodOfPayment=" + methodOfPayment +
                ", SalesTax=" + salesTax +
                ", CurrencyCode=" + currencyCode +
                ", Amount=" + amount +
                "]";
    }

}
