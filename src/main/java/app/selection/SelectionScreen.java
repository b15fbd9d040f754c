/*
 * Search presenter for the selection screen. It adds no behaviour: the constructor and
 * onViewCreated only forward to BaseSearchPresenter.
 */
package app.selection;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.navigation2.BaseSearchPresenter;

import filter.OptionsView;

public class SelectionScreen extends BaseSearchPresenter implements SelectionScreenView {

    public SelectionScreen(Activity context, OptionsView navigation) {
        super(context, navigation);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
