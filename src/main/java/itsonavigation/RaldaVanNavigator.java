package itsonavigation;

import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardReturnData;

/**
 * Where the smartcard-choice screen (RaldaVanPresentationImpl) goes: away when its toolbar's close
 * is tapped, or back with the smartcard and load-at station the customer chose.
 */
public interface RaldaVanNavigator {

    void close();

    void onSmartcardSelected(ITSOSmartcardReturnData returnData);
}
