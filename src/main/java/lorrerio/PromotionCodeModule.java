/*
 * Feeds the promotion code factories in this package. They read the held activity from here, and
 * the navigator and screen implementations pass through as their interfaces.
 */
package lorrerio;

import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.promotion.controller.PromotionCodeActivity;

import tickets.rail.promo.PromoCodeNavigator;
import tickets.rail.promo.PromoCodeNavigatorImpl;
import loading.LoadingCallbacks;
import app.promocode.PromoCodeView;
import app.promocode.PromoCodeScreen;

/**
 * The one activity supplied here is exposed both as AppCompatActivity and as the LoadingCallbacks view.
 */
public class PromotionCodeModule {

    private PromotionCodeActivity activity;

    public PromotionCodeModule(PromotionCodeActivity activity) {
        this.activity = activity;
    }

    androidx.appcompat.app.AppCompatActivity provideActivity() {
        return activity;
    }

    /**
     * Identity binding: the instance passed in is the one the navigator factory hands out.
     */
    PromoCodeNavigator bindNavigator(PromoCodeNavigatorImpl presenterImpl) {
        return presenterImpl;
    }

    LoadingCallbacks provideView() {
        return activity;
    }

    /**
     * Identity binding: the PromoCodeScreen passed in is returned as the PromoCodeView.
     */
    PromoCodeView bindHelper(PromoCodeScreen helper) {
        return helper;
    }
}
