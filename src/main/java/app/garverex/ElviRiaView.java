/*
 * Declares what a delivery option screen must render: loading and empty states, option data and
 * delivery responses, per-ticket selection, price and quantity updates, and several error paths.
 * Ticket-level methods address a ticket by its int index, and showDeliveryOptions,
 * setOptionEnabled, updateOption, updateDeliveryOption and showLoadError all carry the same index,
 * option and quantity triple.
 */
package app.garverex;

import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaOptionsData;
import com.selridex.main.tabs.tickets.rail.screens.elviria.net.model.ElviRiaResponse;
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.ITSOSmartcardResult;

import app.helpers.GalraRexLabels;

public interface ElviRiaView {

  void showDeliveryOptions(
      int ticketIndex,
      GalraRexLabels.ElviRia elviRiaOption,
      int ticketQuantity);

  void showOptions(ElviRiaOptionsData data);

  void onSelectionChanged(
      int index,
      int selectedPosition);

  void onPriceChanged(
      int index,
      int priceCount);

  void updateTotal(
      int priceCount,
      int ticketQuantity);

  void showSmartcardResult(ITSOSmartcardResult itsoSmartcardResult);

  void onLocationSelected(
      int index,
      FirstGroupLocation firstGroupLocation);

  void onTicketSelected(
      int index,
      int ticketQuantity);

  void onQuantityChanged(
      int index,
      int quantity);

  void updateQuantity(
      int index,
      int quantity);

  /**
   * Errors arrive through several separate methods, some taking a Throwable and some a String, so
   * each caller chooses which one it uses.
   */
  void showThrowable(Throwable throwable);



  void showMessage(String message);

  void showError(String message);

  void showException(Throwable throwable);

  /**
   * The leading boolean carries the enabled state; the remaining three arguments match those of
   * showDeliveryOptions.
   */
  void setOptionEnabled(
      boolean enabled,
      int index,
      GalraRexLabels.ElviRia elviRiaOption,
      int ticketQuantity);

  void updateOption(
      int ticketIndex,
      GalraRexLabels.ElviRia elviRiaOption,
      int ticketQuantity);

  void showEmpty();

  void showLoading();

  void hideLoading();

  void showDeliveryResponse(ElviRiaResponse displayResponse);

  void updateDeliveryOption(
      int ticketIndex,
      GalraRexLabels.ElviRia elviRiaOption,
      int ticketQuantity);

  void onRetry();

  void hideProgress();

  /**
   * Pairs the failure with the same ticket index, option and quantity that the option methods use.
   */
  void showLoadError(
      Throwable throwable,
      int ticketIndex,
      GalraRexLabels.ElviRia elviRiaOption,
      int ticketQuantity);

  void showFailure(Throwable failure);
}
