/*
 * Controls a toolbar and two buttons bound through GarteRexBinding. After onViewCreated installs
 * the toolbar as the activity's support action bar, the first button calls the listener's
 * openTicketsAction and the second its openSettingsAction.
 */
package app.ui.content;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.tickets.bus.GarteRexView;
import app.ui.binding3.GarteRexBinding;

public class ContentPresenter implements ContentView {
    private final AppCompatActivity activity;
    private GarteRexBinding binding;
    private final GarteRexView listener;

    public ContentPresenter(Activity activity, GarteRexView listener) {
        // The cast throws ClassCastException unless the Activity is an AppCompatActivity, which
        // setSupportActionBar in onViewCreated needs.
        this.activity = (AppCompatActivity) activity;
        this.listener = listener;
    }

    @Override
    public void setLoading(boolean isLoading) {
        // The two buttons are always in opposite states: setLoading(true) shows googlePlayButton
        // and removes ticketAppButton from the layout with GONE, and false reverses that.
        binding.googlePlayButton.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        binding.ticketAppButton.setVisibility(isLoading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        binding = GarteRexBinding.bind(view);
        activity.setSupportActionBar(binding.toolbar);
        binding.googlePlayButton.setOnClickListener(this::onPrimaryClick);
        binding.ticketAppButton.setOnClickListener(this::onSecondaryClick);
    }

    private void continueFlow() {
        listener.openTicketsAction();
    }

    private void onPrimaryClick(View view) {
        continueFlow();
    }

    private void onSecondaryClick(View view) {
        cancelFlow();
    }

    private void cancelFlow() {
        listener.openSettingsAction();
    }

    @Override
    public void setTitle(String title) {
        binding.toolbar.setTitle(title);
    }
}
