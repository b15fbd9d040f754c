/*
 * Checks that the purchase controller rejects a basket before any request, using a controller
 * whose API is a proxy that fails on any call. If a check were skipped and the controller went on
 * to the API, the proxy's AssertionError is not a RuntimeException, so assertThrows would fail on
 * the exception's type.
 */
package purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;

import com.selridex.app.DeviceApp;
import com.selridex.app.model.basket.FulfilmentType;
import com.selridex.app.persistence.ConfigManagerImpl;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.net.models.PaymentType;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketData;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketDelivery;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.BasketDeliveryOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.Collections;

import api.AppApi;
import app.crashlytics.CrashlyticsLogger;

/** The purchase's own checks, made before anything is sent: a delivery option, a saved card's agreement. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DeviceApp.class)
public class PurchaseControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final PurchaseController controller = new PurchaseController(new ConfigManagerImpl(app), unused(AppApi.class), new CrashlyticsLogger(app));

    @Test
    public void aBasketWithoutADeliveryOptionIsNotBought() {
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> controller.submitPurchase(PaymentType.CARD, new BasketData(), unused(PurchaseController.PurchaseDelegate.class), null));
        // The message is matched exactly, so any change to the controller's wording breaks this
        // test.
        assertEquals("Basket does not have a fulfilmentType", e.getMessage());
    }

    @Test
    public void aSavedCardPaymentNeedsTheCardsAgreement() {
        BasketDeliveryOptions eTicket = new BasketDeliveryOptions(1, "E-ticket", FulfilmentType.E_TICKET, null, null);
        // The basket has a delivery, so it gets past the check the first test trips and reaches
        // the saved-card one.
        BasketData basket = new BasketData(null, new BasketDelivery(0.0, null, eTicket, eTicket), 542, null, null, 542, "WD-1", "OPEN", Collections.emptyList());
        RuntimeException e = assertThrows(RuntimeException.class,
                () -> controller.submitPurchase(PaymentType.CARD_AWC_SAVED, basket, unused(PurchaseController.PurchaseDelegate.class), null));
        assertEquals("Requires agreemendID if Saved Card", e.getMessage());
    }

    /** A collaborator the checks never reach. */
    private static <T> T unused(Class<T> type) {
        // Every method reaches the handler and throws, hashCode, equals and toString included, so
        // any use of the collaborator shows up with its method name.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            throw new AssertionError("called " + method.getName());
        }));
    }
}
