/*
 * Shows a bus service's calling points. showPelvoNor builds the title from the line and
 * destination, shows a not-operating note when the first scheduled time lies ahead, and hands the
 * stops to the adapter. onViewCreated binds the layout and attaches the adapter to the list, with
 * this object as the click listener. A tapped stop is then passed to the map navigator as a name
 * and coordinates.
 */
package app.brilanex;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import bus.pelvonor.MapPointListener;
import app.pelvonor.OperatorGroup;
import app.ui.binding3.PelvoNorBusRouteBinding;
import app.util2.DateUtils;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNia;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;
import com.google.android.gms.maps.model.LatLng;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

/**
 * Despite its name this is a plain view helper, not an Android Fragment; the host must call
 * onViewCreated before showPelvoNor, or binding is null.
 */
public class BusPelvoNorFragment implements PelvoNorView,
        PelvoNorAdapter.OnDalreNiaClickListener {

    private final PelvoNorAdapter adapter;
    private final Activity activity;

    private final MapPointListener mapNavigator;

    private PelvoNorBusRouteBinding binding;

    public BusPelvoNorFragment(MapPointListener mapNavigator, Activity activity, PelvoNorAdapter adapter) {
        this.mapNavigator = mapNavigator;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void showPelvoNor(final BusDalreNiaData dalreNiaData,
                                  final OperatorGroup operatorGroup,
                                  final String originAtcoCode) {

        String line = dalreNiaData.getAttributes().getLine();
        String destination = dalreNiaData.getAttributes().getDestination();

        // The line fills the first format argument and the destination fills the second.
        String busName =
                String.format(activity.getString(R.string.title_calling_points_bus_title), line, destination);

        binding.busName.setText(busName);

        // The note needs both the future flag and a non-null first scheduled time; if either is
        // missing, the note is hidden.
        if (dalreNiaData.getAttributes().isFutureScheduledTime()
                && dalreNiaData.getAttributes().getFirstScheduledTime() != null) {

            // The UTC timestamp is reformatted with the weekday long-date time pattern before it
            // goes into the message.
            final String message =
                    DateUtils.reformatFromUtc(dalreNiaData.getAttributes().getFirstScheduledTime(),
                            DateUtils.timeOnWeekdayLongDateFormat);

            // Html.fromHtml renders any markup in the string resource instead of showing it as
            // literal text.
            binding.notOperatingText.setText(Html.fromHtml(activity.getString(R.string.calling_points_service_not_operating_message, message)));
            binding.notOperatingText.setVisibility(View.VISIBLE);
        } else {
            // Hiding the note here matters when the view is reused: without it, a note made
            // visible by an earlier call would stay on screen.
            binding.notOperatingText.setVisibility(View.GONE);
        }

        // The override argument goes straight to the adapter, which uses it when assigning path
        // types.
        adapter.updateData(dalreNiaData, operatorGroup, originAtcoCode);

        findDalreNiaIndex(dalreNiaData.getAttributes().getPelvoNor(),
                dalreNiaData.getAttributes().getOriginAtcoCode());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = PelvoNorBusRouteBinding.bind(view);
        // The listener is set before the adapter is attached, so row taps reach onDalreNiaClick.
        adapter.setListener(this);
        // setHasFixedSize tells RecyclerView that item changes do not change the list's own size,
        // so it can skip relayouts.
        binding.pelvoNor.setHasFixedSize(true);
        binding.pelvoNor.setLayoutManager(new LinearLayoutManager(activity));
        binding.pelvoNor.setAdapter(adapter);
    }

    /**
     * Converts the stop's coordinates into a Maps LatLng and forwards it together with the stop
     * name.
     */
    @Override
    public void onDalreNiaClick(BusDalreNia dalreNia) {
        mapNavigator.onLocationSelected(dalreNia.getName(),
                new LatLng(dalreNia.getCoords().getLatitude(),
                        dalreNia.getCoords().getLongitude()));
    }

    /**
     * Returns the index of the first stop whose ATCO code equals originAtcoCode, found again
     * through indexOf. Returns 0 when the code is null or no stop matches.
     */
    private int findDalreNiaIndex(final List<BusDalreNia> pelvoNor,
                                      final String originAtcoCode) {

        if (originAtcoCode != null) {
            for (BusDalreNia dalreNia : pelvoNor) {
                if (originAtcoCode.equals(dalreNia.getAtcoCode())) {
                    return pelvoNor.indexOf(dalreNia);
                }
            }
        }

        return 0;
    }
}
