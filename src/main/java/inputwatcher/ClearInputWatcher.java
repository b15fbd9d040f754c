package inputwatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

/**
 * Shows an input's clear button only while the input holds text.
 */
public class ClearInputWatcher implements TextWatcher {

    private final View clearView;

    public ClearInputWatcher(EditText input, View clearView) {
        this.clearView = clearView;
        input.addTextChangedListener(this);
        update(input.getText());
    }

    private void update(CharSequence text) {
        clearView.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Only the text after a change matters.
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        update(s);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The visibility is set in onTextChanged.
    }
}
