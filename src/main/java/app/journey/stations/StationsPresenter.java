/*
 * Holds the journey screen's origin and destination text fields and the swap button, and sends
 * taps on their overlays to a JourneyFieldListener. onViewCreated finds every view and attaches
 * the click handlers, so it must run before showFromStation, showToStation or animateSwitch touch
 * those fields. Each show method sets the text and an accessibility description that falls back to
 * a default prompt string when the name is empty.
 */
package app.journey.stations;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import app.ui.JourneyFieldListener;

import com.selridex.app.persistence.PreferencesManager;
import com.southwesttrains.journeyplanner.R;

/**
 * Binds the from/to station fields and forwards their clicks to the journey listener.
 */
public class StationsPresenter implements StationsView {

    private final JourneyFieldListener router;
    private final PreferencesManager preferences;
    private final Context context;

    View fromOverlay;
    View toOverlay;
    View fromTitle;
    TextView fromTextView;
    TextView toTextView;
    View switchButton;

    public StationsPresenter(JourneyFieldListener router,
                             PreferencesManager preferences,
                             Context context) {
        this.router = router;
        this.preferences = preferences;
        this.context = context;
    }

    @Override
    public void showToStation(String name) {
        toTextView.setText(name);
        // Only the destination field takes focus when set; showFromStation leaves focus alone.
        toTextView.requestFocus();

        setFieldDescription(toTextView, R.string.content_description_to_station, name, R.string.content_description_add_destination_station);
    }

    /**
     * Asks the router to swap the two locations, then removes focus from the switch button.
     */
    public void resetFocus() {
        router.swapLocations();
        switchButton.clearFocus();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        fromOverlay = view.findViewById(R.id.fromOverlay);
        toOverlay = view.findViewById(R.id.toOverlay);
        fromTitle = view.findViewById(R.id.fromTextViewTitle);
        fromTextView = (TextView) view.findViewById(R.id.fromTextView);
        toTextView = (TextView) view.findViewById(R.id.toTextView);
        switchButton = view.findViewById(R.id.switchAction);
        fromOverlay.setOnClickListener(v -> selectFromStation());
        toOverlay.setOnClickListener(v -> selectToStation());
        switchButton.setOnClickListener(v -> resetFocus());
    }

    @Override
    public void showFromStation(String name) {
        fromTextView.setText(name);

        setFieldDescription(fromTextView, R.string.content_description_from_station, name, R.string.content_description_add_departure_station);
    }

    private void setFieldDescription(TextView field, int description, String value, int defaultValue) {
        // A null or empty value uses the default string, so the description is never built around
        // a blank name.
        if (value == null || value.isEmpty()) {
            value = context.getString(defaultValue);
        }
        // The description resource is a format string that receives the station name or the
        // default prompt.
        field.setContentDescription(context.getString(description, value));
    }

    public void selectFromStation() {
        router.onDestinationChanged(fromTextView.getText().toString());
    }

    public void selectToStation() {
        router.onOriginChanged(toTextView.getText().toString());
    }

    @Override
    public void animateSwitch() {
        // Loads the animation resource on each call and starts it on the switch button.
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate_180_right);
        switchButton.startAnimation(rotation);
    }
}
