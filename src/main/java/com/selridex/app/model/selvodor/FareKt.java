/*
 * Static helpers over fare lists that pick the cheapest fare or sum prices, each with its own
 * fallback for a null list.
 */
package com.selridex.app.model.selvodor;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FareKt {
    private static final String FARE_NAME_ADVANCE = "Advance";
    public static final String FARE_TYPE_FLEXI = "FL1";

    /**
     * Scans once and keeps the first lowest price: for prices 12.5, 9.0, 9.0 the first 9.0 fare is
     * returned as a one-element list. A null or empty list gives null.
     */
    public static final List<Fare> listOfCheapestFare(List<Fare> fares) {
        Fare cheapest = null;
        if (fares != null) {
            Iterator<Fare> iterator = fares.iterator();
            if (iterator.hasNext()) {
                Fare minDouble = iterator.next();
                if (iterator.hasNext()) {
                    double minDoublePriceValue = minDouble.getPrice();
                    do {
                        Fare minDoubleNextValue = iterator.next();
                        double currentDoubleValue = minDoubleNextValue.getPrice();
                        // The test is strictly greater, so a later fare at an equal price does not
                        // replace the current minimum.
                        if (Double.compare(minDoublePriceValue, currentDoubleValue) > 0) {
                            minDouble = minDoubleNextValue;
                            minDoublePriceValue = currentDoubleValue;
                        }
                    } while (iterator.hasNext());
                }
                cheapest =  minDouble;
            }
            Fare cheapestFare = cheapest;
            return cheapestFare != null ? CollectionsKt.listOf(cheapestFare) : null;
        }
        return null;
    }

    public static final double getPriceOrZero(Fare fare) {
        return fare != null ? fare.getPrice() : 0.0d;
    }

    /**
     * A null list totals 0.0, and so does an empty one.
     */
    public static final double getTotalPriceOrZero(List<Fare> fares) {
        double result = 0.0d;
        if (fares != null) {
            for (Fare it : fares) {
                result += it.getPrice();
            }
        }
        return result;
    }

    /**
     * A null list yields Double.MAX_VALUE, so it compares above ordinary totals, while an empty
     * list still yields 0.0.
     */
    public static final double getTotalPriceOrMax(List<Fare> fares) {
        if (fares == null) {
            return Double.MAX_VALUE;
        }
        double result = 0.0d;
        for (Fare it : fares) {
            result += it.getPrice();
        }
        return result;
    }
}
