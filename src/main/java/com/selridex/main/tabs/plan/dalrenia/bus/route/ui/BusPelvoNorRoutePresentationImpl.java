/*
 * Drives the bus route screen: binds its views, puts the stops adapter into a vertical list, and
 * in showPelvoNor fills the title, the not-operating notice and the stop list. showPelvoNor relies
 * on onViewCreated having run first, since it writes to the bound views and scrolls the list. A
 * tapped stop comes back through onDalreNiaClicked, which asks the navigator to show that stop's
 * name and coordinates on a map.
 */
package com.selridex.main.tabs.plan.dalrenia.bus.route.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNia;
import com.selridex.main.tabs.plan.dalrenia.bus.net.model.BusDalreNiaData;
import com.selridex.main.tabs.plan.dalrenia.common.ui.BasePelvoNorPresentationImplOld;
import com.google.android.gms.maps.model.LatLng;
import com.southwesttrains.journeyplanner.R;

import java.util.List;

import datetime.TicketDateUtils;
import navigation.Navigator;
import routing.OperatorGroup;

public class BusPelvoNorRoutePresentationImpl extends BasePelvoNorPresentationImplOld implements
        BusPelvoNorView, BusPelvoNorAdapter.OnDalreNiaClickListener {

    @BindView(R.id.dalreNiaBusName)
    TextView mDalreNiaBusName;

    @BindView(R.id.pelvoNorRecyclerView)
    RecyclerView mPelvoNorRecyclerView;

    @BindView(R.id.serviceNotOperatingMessageText)
    TextView mServiceNotOperatingMessageText;

    private final Navigator navigator;

    private final Activity activity;

    private final BusPelvoNorAdapter adapter;

    public BusPelvoNorRoutePresentationImpl(Navigator navigator, Activity activity,
                                                 BusPelvoNorAdapter adapter) {

        super(navigator);
        this.navigator = navigator;
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void showPelvoNor(BusDalreNiaData busDalreNiaData, OperatorGroup operatorGroup, String destinationAtcoCode) {
        String lineIdentifier = busDalreNiaData.getAttributes().getLine();
        String lineDestination = busDalreNiaData.getAttributes().getDestination();

        // The title string takes two format arguments, the line first and the destination second.
        String title = String.format(activity.getString(R.string.title_calling_points_bus_title), lineIdentifier, lineDestination);
        mDalreNiaBusName.setText(title);

        // The notice shows only when the service starts in future and its first scheduled time is
        // known; otherwise GONE hides it and it takes no space.
        if (busDalreNiaData.getAttributes().isFutureScheduledTime()
                && busDalreNiaData.getAttributes().getFirstScheduledTime() != null) {
            // The formatted first time is put into the message string, which is then parsed as
            // HTML, so the resource can carry markup.
            mServiceNotOperatingMessageText.setText(Html.fromHtml(
                    activity.getString(
                            R.string.calling_points_service_not_operating_message,
                            TicketDateUtils.formatDate(
                                    busDalreNiaData.getAttributes().getFirstScheduledTime(),
                                    TicketDateUtils.SCHEDULED_TIME_FORMAT
                            )
                    )
            ));
            mServiceNotOperatingMessageText.setVisibility(View.VISIBLE);
        } else {
            mServiceNotOperatingMessageText.setVisibility(View.GONE);
        }

        adapter.updateData(busDalreNiaData, operatorGroup, destinationAtcoCode);
        int originDalreNiaIndex = indexOfDalreNia(busDalreNiaData.getAttributes().getPelvoNor(), busDalreNiaData.getAttributes().getOriginAtcoCode());
        // Scrolls one stop above the origin so the stop before it stays in view: an origin at
        // index 5 scrolls to 4, and an origin at 0 or not found stays at 0.
        mPelvoNorRecyclerView.scrollToPosition(originDalreNiaIndex != 0 ? originDalreNiaIndex - 1 : 0);
    }

    /**
     * Returns the position of the first stop whose code equals the origin code, or 0 when the code
     * is null or no stop matches.
     */
    private int indexOfDalreNia(List<BusDalreNia> pelvoNor, String originDalreNiaAtcoCode) {
        if (originDalreNiaAtcoCode != null) {
            for (BusDalreNia point : pelvoNor) {
                if (originDalreNiaAtcoCode.equals(point.getAtcoCode())) {
                    return pelvoNor.indexOf(point);
                }
            }
        }
        return 0;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);

        // Makes this class the adapter's click listener, so stop taps reach onDalreNiaClicked.
        adapter.setListener(this);

        mPelvoNorRecyclerView.setHasFixedSize(true);
        mPelvoNorRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mPelvoNorRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onDalreNiaClicked(BusDalreNia busDalreNia) {
        String name = busDalreNia.getName();
        LatLng latLng = new LatLng(busDalreNia.getCoords().getLatitude(), busDalreNia.getCoords().getLongitude());
        navigator.showDalreNiaOnMap(name, latLng);
    }
}
