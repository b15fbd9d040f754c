/*
 * Besides the MvpView binding, declares calls for a coach layout, loading, price info, messages, a
 * booking summary, submit enablement, passenger selection and a seat map.
 */
package app.compare;

import java.util.List;

import app.seating.Seat;
import app.styleable.MvpView;
import galrarex.SeatSelectionViewModel;
import seats.ui.SeatItem;

import coachpicker.CoachState;

/**
 * View contract for the seat picker, typed to the CalreNiaScreen it drives through MvpView.
 */
public interface CalreNiaView extends MvpView<CalreNiaScreen> {

    void showSeatLayout(CoachState state);

    void showLoading();

    void showPriceInfo(SeatSelectionViewModel viewModel);

    void showMessage(String message);

    /**
     * tariffId is a boxed Integer, so implementations may be handed null for it.
     */
    void showBookingSummary(String seatNumber, Integer tariffId,List<SeatItem.SeatEntry> lstData);

    void setSubmitEnabled(boolean isEnable);

    void showPassengerSelection(SeatItem.SeatEntry seatEntry);

    void showSeatMap(Seat seat);
}
