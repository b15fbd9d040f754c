/*
 * Basket options view that can clear its selection and add a travelcard, with a static helper that
 * emulates default arguments by masking out the options response.
 */
package app.basket2;

import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse;

import java.util.List;

import app.journey.ui.JourneySection;

import app.ralberel.OptionsView;

public interface BasketOptionsView extends OptionsView {
	void clearSelection();
	void addTravelCard(List<? extends JourneySection> sections, String date, String flexiTicketType,
					   AdditionalOptionsResponse optionResponse);

	final class TravelcardControllerHelper {
		// Bit 8 of defaultsMask marks optionResponse as omitted, so it falls back to null.
		public static void addTravelCard(BasketOptionsView basketOptionsView, List<? extends JourneySection> sections, String date, String flexiTicketType, AdditionalOptionsResponse optionResponse, int defaultsMask, Object extra) {
			// Any non-null extra aborts the call before the view is touched, so callers must pass
			// null.
			if (extra != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addTravelCardClicked");
			} else {
				// Only that one bit is tested: a mask of 8 or 9 nulls the response, and a mask of
				// 0 or 7 passes it through unchanged.
				if ((defaultsMask & 8) != 0) {
					optionResponse = null;
				}

				basketOptionsView.addTravelCard(sections, date, flexiTicketType, optionResponse);
			}
		}
	}
}
