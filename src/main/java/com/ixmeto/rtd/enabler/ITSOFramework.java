package com.ixmeto.rtd.enabler;

import com.ixmeto.rtd.enabler.callback.IDetectCardCallback;
import com.ixmeto.rtd.enabler.callback.IITSOFrameworkCallback;
import com.ixmeto.rtd.enabler.types.Outcome;
import com.ixmeto.rtd.enabler.types.RTDEException;
import com.ixmeto.rtd.enabler.types.card.CardInformation;
import com.ixmeto.rtd.enabler.types.card.itso.ITSOCard;
import com.ixmeto.rtd.enabler.types.itso.DirEntry;
import com.ixmeto.rtd.enabler.types.itso.Product;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's card framework over the cards the reader layer ({@link CardRegistry}) holds: detection
 * makes the card on the reader the active one and reports it, and products are read off the
 * active card. The calls taking a callback read on a thread of their own.
 */
public class ITSOFramework implements IITSOFramework {

    protected ITSOFramework() {
    }

    /** The framework the platform's configuration was made with. */
    public static IITSOFramework getInstance() {
        return ConfigManager.getInstance().getITSOFramework();
    }

    @Override
    public CardInformation detectCard(boolean autoMobileAuthenticationEnabled, String... filters) {
        ITSOCard card = activeCard();
        return card == null ? null : card.getCardInformation();
    }

    /**
     * The callback hears of the card on the reader now, if there is one, and of each card that
     * comes or goes later; a null callback stops that.
     */
    @Override
    public void detectCard(IDetectCardCallback callback, boolean autoMobileAuthenticationEnabled, String... filters) {
        CardRegistry.getInstance().setCallback(callback);
        CardInformation present = callback == null ? null : detectCard(autoMobileAuthenticationEnabled, filters);
        if (present != null) {
            callback.onCardDetected(present);
        }
    }

    @Override
    public List<Product> getProducts(DirEntry... entries) {
        ITSOCard card = activeCard();
        if (card == null) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT), "No card to read products from");
        }
        List<Product> products = new ArrayList<>();
        for (DirEntry entry : entries) {
            products.add(card.readProduct(entry.getIndex()));
        }
        return products;
    }

    @Override
    public void getProducts(final IITSOFrameworkCallback callback, final DirEntry... entries) {
        new Thread(() -> {
            try {
                callback.onReadComplete(getProducts(entries));
            } catch (RTDEException e) {
                callback.onReadError(e.getOutcome().getCode());
            }
        }).start();
    }

    /**
     * The active card's products whose type (TYP) is in the product code filter; the card layer
     * reads no authority reference or location off a product, so a product matches those filters
     * only when they are empty or {@link #READ_ALL}.
     */
    @Override
    public List<Product> searchProducts(int[] applicationAuthorityRefFilter, int[] productCode, int[] locationIdFilter) {
        ITSOCard card = activeCard();
        if (card == null) {
            throw new RTDEException(new Outcome(null, Outcome.Code.ERROR_CM_NOT_PRESENT), "No card to search products on");
        }
        List<Product> found = new ArrayList<>();
        if (!isEmpty(applicationAuthorityRefFilter) || !isEmpty(locationIdFilter)) {
            return found;
        }
        for (DirEntry entry : card.getCardInformation().getIPEHeaderList()) {
            if (isEmpty(productCode) || contains(productCode, entry.getTYP())) {
                found.add(card.readProduct(entry.getIndex()));
            }
        }
        return found;
    }

    @Override
    public void searchProducts(final IITSOFrameworkCallback callback, final int[] applicationAuthorityRefFilter,
                               final int[] productCode, final int[] locationIdFilter) {
        new Thread(() -> {
            try {
                callback.onReadComplete(searchProducts(applicationAuthorityRefFilter, productCode, locationIdFilter));
            } catch (RTDEException e) {
                callback.onReadError(e.getOutcome().getCode());
            }
        }).start();
    }

    /** The active card, or else the first ITSO card on a reader, made active. */
    private static ITSOCard activeCard() {
        CardRegistry registry = CardRegistry.getInstance();
        CardDetector active = registry.getActiveCard();
        if (active instanceof ITSOCard) {
            return (ITSOCard) active;
        }
        List<ITSOCard> cards = registry.getCardsOfType(ITSOCard.class, false);
        if (cards.isEmpty()) {
            return null;
        }
        registry.setActiveCard(cards.get(0));
        return cards.get(0);
    }

    private static boolean isEmpty(int[] filter) {
        return filter == null || filter.length == 0;
    }

    private static boolean contains(int[] filter, int value) {
        for (int item : filter) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }
}
