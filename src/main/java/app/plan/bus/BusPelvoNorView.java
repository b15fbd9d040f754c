/*
 * Extends ViewLifecycle with a call to show a bus service result with its map listener, and a call
 * to toggle the favourite indicator.
 */
package app.plan.bus;

import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusServiceResult;

import app.pelvonor.OperatorGroup;

import app.navigation2.ViewLifecycle;

/**
 * Manages displaying BusService calling point data once received
 */
public interface BusPelvoNorView extends ViewLifecycle {

    void showBusService(BusServiceResult busServiceResult, OperatorGroup operatorGroup, String serviceId, BusMapListener listener);

    void setFavouriteIndicator(boolean isFavourite);
}
