/*
 * A RecyclerView section that lists bus services under a fixed header. setItems copies the data
 * in, getSize reports the row count, and the section base class asks this class to create and bind
 * the header and item holders. Each row shows the line, a formatted destination description, and a
 * logo that appears only for the FIRST_BUS operator group. Tapping a row forwards that row's
 * attributes to the inherited listener, which setListener requires to be an
 * OnBusServiceClickListener, so the cast in onItemClick holds.
 */
package app.quanerex.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.pelvonor.OperatorGroup;
import app.ui.LocationSelectionListener;
import app.ui.sectionadapter.SectionAdapterItem;
import com.selridex.app.model.search.MeldaLinData;
import com.selridex.app.model.search.MeldaLinDataAttributes;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

public class BusServiceSection extends SectionAdapterItem {

    /**
     * Listener type this section requires. Because it extends LocationSelectionListener, it can
     * pass through the base class's setListener.
     */
    public interface OnBusServiceClickListener extends LocationSelectionListener {
        void onBusServiceClicked(MeldaLinDataAttributes attrs);
    }

    /**
     * Owned copy of the rows, refilled by setItems rather than keeping a reference to the caller's
     * list.
     */
    private final List<MeldaLinData> items = new ArrayList<>();

    public BusServiceSection() {
        super(R.layout.item_header, R.layout.item_bus_service);
    }

    /**
     * Does nothing when no listener has been set.
     */
    private void onItemClick(MeldaLinDataAttributes attrs, View v) {
        if (listener != null) {
            ((OnBusServiceClickListener) listener).onBusServiceClicked(attrs);
        }
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder, int i) {
        final BusServiceHeaderViewHolder busServiceHeaderViewHolder = (BusServiceHeaderViewHolder) holder;
        busServiceHeaderViewHolder.headerText.setText(R.string.bus_services_header);

    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int i) {
        final BusServiceViewHolder busServiceViewHolder = (BusServiceViewHolder) holder;
        // The row index i reads straight from items, so it must be below getSize().
        final MeldaLinDataAttributes attrs = items.get(i).getAttributes();
        busServiceViewHolder.lineText.setText(attrs.getLine());
        busServiceViewHolder.descriptionText.setText(busServiceViewHolder.descriptionText.getContext().getString(R.string.bus_services_destination_description, attrs.getDestinationDescription()));

        // The operator group string is mapped to the enum, and only FIRST_BUS shows the logo.
        // Every other value sets it to GONE, so a recycled holder never keeps a previous row's
        // logo.
        final OperatorGroup operatorGroup = OperatorGroup.fromOperatorGroup(attrs.getOperatorGroup());

        if (operatorGroup == OperatorGroup.FIRST_BUS) {
            busServiceViewHolder.logoImage.setVisibility(View.VISIBLE);
        } else {
            busServiceViewHolder.logoImage.setVisibility(View.GONE);
        }

        // The lambda captures this row's attrs, so a rebound holder gets a new listener pointing
        // at its current item.
        final View.OnClickListener onClickListener = view1 -> onItemClick(attrs, view1);

        busServiceViewHolder.container.setOnClickListener(onClickListener);
    }

    @Override
    public void setListener(LocationSelectionListener listener) {
        // Rejects any other listener type up front. A null listener is rejected as well, because
        // null is never an instance of anything.
        if (!(listener instanceof OnBusServiceClickListener)) throw new IllegalArgumentException("OnBusServiceItemClickListener instance was expected");
        super.setListener(listener);
    }

    /**
     * Nothing is redrawn here. The hosting adapter has to be refreshed separately after the items
     * change.
     */
    public void setItems(List<MeldaLinData> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public RecyclerView.ViewHolder createHeaderHolder(View view) {
        return new BusServiceHeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createItemHolder(View view) {
        return new BusServiceViewHolder(view);
    }

    @Override
    public int getSize() {
        return items.size();
    }

    public class BusServiceViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView lineText;
        ImageView logoImage;
        TextView descriptionText;

        public BusServiceViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.containerLayout);
            lineText = (TextView) itemView.findViewById(R.id.lineText);
            logoImage = (ImageView) itemView.findViewById(R.id.firstBusLogo);
            descriptionText = (TextView) itemView.findViewById(R.id.descriptionText);
        }
    }

    public class BusServiceHeaderViewHolder extends RecyclerView.ViewHolder {
        View container;
        TextView headerText;

        public BusServiceHeaderViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.containerLayout);
            headerText = (TextView) itemView.findViewById(R.id.headerTextView);
            // The header background is forced to white whatever the layout declares.
            container.setBackgroundColor(ContextCompat.getColor(container.getContext(), R.color.white));
        }
    }
}
