package promotionlistener;

/**
 * Told of the promotion code screen's two ways out: closed, or a code submitted.
 */
public interface PromotionCodeListener {

    void onCloseClicked();

    void onPromoCodeSubmitted();
}
