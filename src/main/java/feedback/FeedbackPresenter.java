/*
 * Binds a collect screen's CollectActivityBinding and turns its clicks into calls on two
 * collaborators: the LoadingView given at construction and a TelriLioView navigator assigned
 * afterwards by FeedbackPresenterInjector. bind must run before any text method, because the
 * binding is only stored there. Toolbar navigation clicks reach onClick and call listener.onClose.
 * The button click runs dismiss, and a click on the station-name field runs submit. Both of those
 * use the navigator, so it must be injected before the user can click.
 */
package feedback;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.tickets.loading.LoadingView;
import app.ui.binding3.CollectActivityBinding;
import telrilio.TelriLioView;
import com.southwesttrains.journeyplanner.R;

public class FeedbackPresenter implements FeedbackView, View.OnClickListener {

    /**
     * Package-visible so FeedbackPresenterInjector can set it after construction; it stays null
     * until then.
     */
    TelriLioView navigator;
    private final LoadingView listener;
    /**
     * Null until bind; setInputText, getInputText and setPrefilledText dereference it.
     */
    private CollectActivityBinding binding;

    public FeedbackPresenter(LoadingView listener) {
        this.listener = listener;
    }

    /**
     * Shows the collect button via the navigator, then asks the listener to retry, in that order.
     */
    private void dismiss() {
        navigator.showCollectButton();
        listener.onRetry();
    }

    /**
     * Shows the from-station field, then makes the listener's loading indicator visible.
     */
    private void submit() {
        navigator.showFromStationField();
        listener.setLoadingVisible(true);
    }

    private void setupToolbar() {
        binding.telriLioToolbar.setNavigationIcon(R.drawable.ic_close);
        // This presenter is the navigation listener, so a tap on the close icon lands in onClick.
        binding.telriLioToolbar.setNavigationOnClickListener(this);
    }

    @Override
    public void bind(CollectActivityBinding binding, Bundle saved, Context ctx) {
        this.binding = binding;

        setupToolbar();

        binding.telriLioButton.setOnClickListener(view -> onCloseButtonClicked(view));
        // The station-name field doubles as the submit trigger: tapping it runs submit.
        binding.collectFromStationName.setOnClickListener(view -> onSubmitButtonClicked(view));
    }

    private void onCloseButtonClicked(View view) {
        dismiss();
    }

    private void onSubmitButtonClicked(View view) {
        submit();
    }

    @Override
    public void setInputText(String newText) {
        binding.collectFromStationName.setText(newText);
    }

    @Override
    public String getInputText() {
        // Reads the field's current text as a String, turning the text object into a plain value.
        return binding.collectFromStationName.getText().toString();
    }

    @Override
    public void setPrefilledText(String defaultText) {
        // Has the same effect as setInputText; both overwrite the field's current text.
        binding.collectFromStationName.setText(defaultText);
    }

    /**
     * Only the toolbar's navigation icon is registered with this listener; the two other views use
     * lambdas.
     */
    @Override
    public void onClick(View view) {
        listener.onClose();
    }
}
