/*
 * View contract for car park search, covering loading, prompt, empty, results and error states,
 * plus opening a chosen car park and hiding the keyboard.
 */
package app.carpark3;

import com.selridex.app.model.carparking.CarParkSearchResult;

import java.util.List;

import app.styleable.BaseView;

public interface CarParkView extends BaseView {
    void openCarPark(int carParkId, String carParkName);

    void showLoading();

    void showSearchPrompt();

    void showNoResults();

    void showResults(List<CarParkSearchResult> searchResults);

    void hideKeyboard();

    void showError();
}
