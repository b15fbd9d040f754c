/*
 * Turns an int count of hundredths into a GBP currency string.
 */
package com.selridex.main.tabs.tickets.rail.selvodor.model.basket;

import java.text.NumberFormat;
import java.util.Currency;

public final class BasketOptionalItemKt {
   public static final String toFormattedCost(int cost) {
      NumberFormat currencyFormat = NumberFormat.getCurrencyInstance();
      currencyFormat.setCurrency(Currency.getInstance("GBP"));
      currencyFormat.setMaximumFractionDigits(2);
      // Divides by 100 before formatting. For example, 1250 becomes 12.5 and prints as £12.50 in a
      // UK locale, while other default locales change the symbol placement and separators.
      return currencyFormat.format((double)cost / (double)100.0F);
   }
}
