/*
 * Promo code view contract, on top of ViewLifecycle: read the entered code or set it.
 */
package app.promocode;

import app.navigation2.ViewLifecycle;

public interface PromoCodeView extends ViewLifecycle
{
    String getPromoCode();

    void setPromoCode(String promoCode);
}
