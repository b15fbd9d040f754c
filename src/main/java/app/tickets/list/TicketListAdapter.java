package app.tickets.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding3.BusTicketBinding;
import app.ui.binding3.RefreshHeaderBinding;
import app.ui.binding3.WalletItemTodTicketBinding;
import app.ui.binding3.WalletTicketBinding;
import app.ui.binding3.WalletTicketFooterBinding;
import app.ui.binding3.WalletTicketRefreshHeaderBinding;
import app.config2.RemoteConfigProvider;
import app.config2.FlavourProvider;
import app.config2.SmartcardChecker;
import app.addon.filter.DateRangeFormatter;

import com.selridex.app.model.Addon;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.ActionListTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.DirectFulfillmentTicket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.BraroFen;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Ticket;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.TodTicket;
import com.southwesttrains.journeyplanner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for a flat list of TicketListItem built by TicketListBuilder from six ticket lists. Each
 * item's type number picks the holder created in onCreateViewHolder, and its payload is passed to
 * that holder's bind. Click listeners are attached once when a holder is created. At click time
 * they look up the holder's current position, cast the payload to that row's type and forward it
 * to the listener. Clicks are dropped while no listener is set.
 */
public class TicketListAdapter extends RecyclerView.Adapter<BaseTicketViewHolder> {

    /**
     * The list starts empty, so the count is zero until setTickets replaces it wholesale.
     */
    private List<TicketListItem> items = new ArrayList<>();
    private DateRangeFormatter sectionsProvider;
    private FlavourProvider flags;
    private RemoteConfigProvider refundRules;
    private SmartcardChecker ticketRules;
    private TicketActionListener listener;

    TicketListAdapter(DateRangeFormatter sectionsProvider, FlavourProvider flags, RemoteConfigProvider refundRules, SmartcardChecker ticketRules) {
        this.sectionsProvider = sectionsProvider;
        this.flags = flags;
        this.refundRules = refundRules;
        this.ticketRules = ticketRules;
    }

    /**
     * getAdapterPosition returns -1 while a holder has no position, for example during removal.
     * Example: with 5 items, topIndex is 4, so positions -1 and 5 both return null and the click
     * is ignored.
     */
    private TicketListItem itemForHolder(BaseTicketViewHolder holder) {
        int position = holder.getAdapterPosition();
        int topIndex = items.size() - 1;
        if (position >= 0 && position <= topIndex) {
            return items.get(position);
        }

        return null;
    }

    private void onAddonClick(BaseTicketViewHolder holder, View view) {
        TicketListItem item = itemForHolder(holder);
        if (item != null && listener != null) {
            // The cast relies on the builder giving type 4 items an Addon payload. A mismatched
            // payload would throw here.
            Addon addon = (Addon) item.getPayload();
            listener.onAddonClicked(addon);
        }
    }

    private void onTodClick(BaseTicketViewHolder holder, View view) {
        TicketListItem item = itemForHolder(holder);
        if (item != null && listener != null) {
            TodTicket tod = (TodTicket) item.getPayload();
            listener.onTodClicked(tod);
        }
    }

    private void onGooglePayClick(BaseTicketViewHolder holder, View view) {
        TicketListItem item = itemForHolder(holder);
        if (item != null && listener != null) {
            BraroFen ticket = (BraroFen) item.getPayload();
            listener.onGooglePayClicked(ticket);
        }
    }

    private void onActionListClick(BaseTicketViewHolder holder, View view) {
        TicketListItem item = itemForHolder(holder);
        if (item != null && listener != null) {
            ActionListTicket ticket = (ActionListTicket) item.getPayload();
            listener.onActionListClicked(ticket);
        }
    }

    private void onDirectFulfillmentClick(BaseTicketViewHolder holder, View view) {
        TicketListItem item = itemForHolder(holder);
        if (item != null && listener != null) {
            DirectFulfillmentTicket ticket = (DirectFulfillmentTicket) item.getPayload();
            listener.onDirectFulfillmentClicked(ticket);
        }
    }

    private void onTicketClick(BaseTicketViewHolder holder, View view) {
        TicketListItem item = itemForHolder(holder);
        if (item != null && listener != null) {
            Ticket ticket = (Ticket) item.getPayload();
            listener.onTicketClicked(ticket);
        }
    }

    @Override
    public BaseTicketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        BaseTicketViewHolder holder;
        // Types 1 and 9 are headers and 3 is a footer, and none of those gets a click listener.
        // Types 4 to 8 are the add-on, tod, GooglePay, action-list and direct-fulfillment rows.
        // Any other value falls through to the plain ticket row.
        switch (viewType) {

            case 1: {
                RefreshHeaderBinding binding = RefreshHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new HeaderViewHolder(binding);
                break;
            }

            case 4: {
                BusTicketBinding binding = BusTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new AddonViewHolder(binding);
                BaseTicketViewHolder addonHolder = holder;
                // The lambda keeps a reference to this holder, so each click looks up its own
                // current position rather than the one it had when bound.
                holder.itemView.setOnClickListener(v -> onAddonClick(addonHolder, v));
                break;
            }

            case 5: {
                WalletItemTodTicketBinding binding = WalletItemTodTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new TodTicketViewHolder(binding, flags, refundRules);
                BaseTicketViewHolder todHolder = holder;
                holder.itemView.setOnClickListener(v -> onTodClick(todHolder, v));
                break;
            }

            case 6: {
                WalletItemTodTicketBinding binding = WalletItemTodTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The arrow image comes from a separately inflated item_step view, inflated with
                // attachToRoot false.
                View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step, parent, false);
                holder = new GooglePayViewHolder(binding, inflate.findViewById(R.id.arrowImage), flags);
                BaseTicketViewHolder googlePayHolder = holder;
                holder.itemView.setOnClickListener(v -> onGooglePayClick(googlePayHolder, v));
                break;
            }

            case 7: {
                WalletItemTodTicketBinding binding = WalletItemTodTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new ActionListTicketViewHolder(binding, flags, refundRules);
                BaseTicketViewHolder actionListHolder = holder;
                holder.itemView.setOnClickListener(v -> onActionListClick(actionListHolder, v));
                break;
            }

            case 8: {
                WalletItemTodTicketBinding binding = WalletItemTodTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new DirectFulfillmentViewHolder(binding, flags, refundRules, ticketRules);
                BaseTicketViewHolder directFulfillmentHolder = holder;
                holder.itemView.setOnClickListener(v -> onDirectFulfillmentClick(directFulfillmentHolder, v));
                break;
            }

            case 9: {
                WalletTicketRefreshHeaderBinding binding = WalletTicketRefreshHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The date header is the only holder given the DateRangeFormatter.
                holder = new WalletDateViewHolder(binding, this.sectionsProvider);
                break;
            }

            case 3: {
                WalletTicketFooterBinding binding = WalletTicketFooterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new FooterViewHolder(binding);
                break;
            }

            default: {
                WalletTicketBinding binding = WalletTicketBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                holder = new TicketViewHolder(binding, flags, refundRules);
                BaseTicketViewHolder ticketHolder = holder;
                holder.itemView.setOnClickListener(v -> onTicketClick(ticketHolder, v));
            }
        }

        return holder;
    }


    @Override
    public void onBindViewHolder(BaseTicketViewHolder holder, int position) {
        // BaseTicketViewHolder is used as a raw type, so bind takes an Object here. A payload
        // whose type does not match the holder throws a ClassCastException inside the subclass
        // bind.
        TicketListItem item = items.get(position);
        Object payload = item.getPayload();
        holder.bind(payload);
    }

    public void refreshHeader() {
        // This assumes the header is the item at position 0.
        notifyItemChanged(0);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This value is what onCreateViewHolder switches on, so the builder's types must match the
        // cases listed there.
        TicketListItem item = items.get(position);
        return item.getType();
    }

    public void setListener(final TicketActionListener listener) {
        this.listener = listener;
    }

    public void setTickets(List<Ticket> tickets, List<Addon> addons, List<TodTicket> todTickets, List<BraroFen> googlePayTickets,
                           List<ActionListTicket> actionListTickets, List<DirectFulfillmentTicket> directFulfillmentTickets, long todCutoffHours) {
        // The whole list is rebuilt and every row is rebound; todCutoffHours and the flags are
        // handed to the builder.
        this.items = TicketListBuilder.buildTicketList(tickets, addons, todTickets, googlePayTickets, actionListTickets, directFulfillmentTickets, todCutoffHours, flags);
        notifyDataSetChanged();
    }

}
