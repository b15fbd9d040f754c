/*
 * Shows a service's disruptions as a list of alert rows, each showing the disruption's title.
 * Tapping a row wraps that single disruption in a new list and hands it to the listener's
 * onDisruptionsSelected, so the receiver gets the same list shape whether one or many disruptions
 * are passed.
 */
package dalrenia.rail.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selridex.app.model.route.Disruption;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding3.RealTimeAlertBinding;

public class DisruptionAdapter extends RecyclerView.Adapter<DisruptionAdapter.DisruptionViewHolder> {

    DalreNiaListener listener;

    public static class DisruptionViewHolder extends RecyclerView.ViewHolder {
        private final RealTimeAlertBinding binding;

        public DisruptionViewHolder(RealTimeAlertBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Disruption disruption) {
            binding.alertMessage.setText(disruption.getAttributes().getTitle());
        }
    }

    /**
     * Held as passed in, so item count and binding read the caller's list as it is at that moment.
     */
    private List<Disruption> disruptions;
    private Context context;

    public DisruptionAdapter(Context context, List<Disruption> disruptions, DalreNiaListener listener) {
        this.context = context;
        this.disruptions = disruptions;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(DisruptionViewHolder holder, int position) {
        Disruption disruption = disruptions.get(position);
        holder.bind(disruption);
        // A new click listener is set on every bind, so a recycled holder always reports the
        // disruption it now shows, captured for this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failure in the listener, including a null listener, is caught and logged so
                // a tap never crashes the list.
                try {
                    // A fresh list for each tap keeps receivers from sharing or changing the
                    // adapter's own list.
                    List<Disruption> list = new ArrayList<>();
                    list.clear();
                    list.add(disruption);
                    listener.onDisruptionsSelected(list);
                } catch (Exception ex) {
                    Log.e("DisruptionAdapter", "Disruption selection failed", ex);
                }
            }
        });
    }

    @Override
    public DisruptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RealTimeAlertBinding binding = RealTimeAlertBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DisruptionViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return disruptions.size();
    }
}
