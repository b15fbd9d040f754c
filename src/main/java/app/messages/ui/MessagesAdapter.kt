package app.messages.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.southwesttrains.journeyplanner.R
import app.message.InboxMessageType
import app.message.Message as Message2
import com.selridex.myaccount.databinding.ItemMessageBinding as CardBinding
import app.util.format

class MessagesAdapter(
    private val onMessageClick: (position: Int) -> Unit
) : RecyclerView.Adapter<MessagesAdapter.ViewHolder>() {

    /**
     * The getter returns a copy, so callers cannot change the backing list. The setter replaces
     * every item and redraws the whole list.
     */
    var items: List<Message2>
        get() = _items.toList()
        set(value) {
            _items.clear()
            _items.addAll(value)
            notifyDataSetChanged()
        }

    private val _items = mutableListOf<Message2>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = CardBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Goes through the copying getter, so each bind copies the full list.
        val item = items[position]

        holder.bind(item, onMessageClick)
    }

    /**
     * Reads the backing list directly to avoid a copy on every call.
     */
    override fun getItemCount(): Int = _items.size

    /**
     * Position must be valid for the current list, or removeAt throws. Only the removed row is
     * animated.
     */
    fun removeItem(position: Int) {
        _items.removeAt(position)
        notifyItemRemoved(position)
    }

    class ViewHolder(binding: CardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Colors are resolved once per holder rather than on every bind.
         */
        private val unreadColor = ContextCompat.getColor(binding.root.context, R.color.message_unread)
        private val readColor = ContextCompat.getColor(binding.root.context, R.color.message_read)
        private val titleView: TextView = binding.messageTitle
        private val dateView: TextView = binding.messageDate
        private val iconView: AppCompatImageView = binding.messageIcon
        private val foreground: View = binding.messagesForeground

        fun bind(item: Message2, onMessageClick: (position: Int) -> Unit) {
            titleView.text = item.subject
            dateView.text = item.sendDateUtc?.format()
            // The position is read when the click happens, not at bind time. It stays correct
            // after removals shift the rows. It can be RecyclerView.NO_POSITION (-1) during a
            // pending layout.
            itemView.setOnClickListener { onItemClick(onMessageClick) }

            if (item.isRead == true) {
                titleView.setTextColor(unreadColor)
                if (item.type == InboxMessageType.MARKETING) {
                    iconView.setImageResource(R.drawable.ic_marketing_unread)
                } else {
                    iconView.setImageResource(R.drawable.ic_message_unread)
                }
            } else {
                titleView.setTextColor(readColor)
                if (item.type == InboxMessageType.MARKETING) {
                    iconView.setImageResource(R.drawable.ic_marketing_read)
                } else {
                    iconView.setImageResource(R.drawable.ic_message_read)
                }
            }
        }

        private fun onItemClick(onMessageClick: (position: Int) -> Unit) {
            val position = adapterPosition
            onMessageClick(position)
        }

        /**
         * Swipe drawing moves only this view, so whatever sits behind it in the card stays
         * visible.
         */
        fun getForeground(): View {
            return foreground
        }
    }
}
