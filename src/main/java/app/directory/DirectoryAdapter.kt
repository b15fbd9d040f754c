/*
 * Shows MenuItem rows in a RecyclerView and picks each row's layout and holder from the runtime
 * class of its item. getItemViewType returns the class hash code, onCreateViewHolder maps that
 * hash back to an inflated holder, and onBindViewHolder hands the item to that holder's bind.
 * Action rows run the item's own action on click. Submenu rows pass their child list and title id
 * to submenuCallback so the caller can show the next level.
 */
package app.directory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding4.IconLabelBinding
import app.ui.binding4.SingleTextBinding
import app.ui.binding4.TextBinding

class DirectoryAdapter(
    myDataset: List<MenuItem>,
    private var submenuCallback: (items: List<MenuItem>, stringId: Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced whole by updateDataset; positions given to onBindViewHolder and getItemViewType
     * index into whatever list is current.
     */
    private var items: List<MenuItem> = myDataset

    fun updateDataset(adapterDataset: List<MenuItem>) {
        items = adapterDataset
        // No per-item diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    // Create new views (invoked by the layout manager)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The keys must match getItemViewType's class hash codes. An unlisted item class falls
        // back to a plain text row, and TitleViewHolder's bind then leaves that row unchanged.
        val holder = when (viewType) {
            MenuItem.ActionItem::class.java.hashCode() -> CallbackViewHolder(
                IconLabelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
            MenuItem.TextItem::class.java.hashCode() -> {
                val binding = TextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding.root)
            }
            MenuItem.TextStringItem::class.java.hashCode() -> {
                val binding = SingleTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TitleViewHolder(binding.root)
            }
            MenuItem.SubmenuItem::class.java.hashCode() -> {
                val binding = IconLabelBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                LinkViewHolder(binding)
            }

            else -> TitleViewHolder(
                TextBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            )
        }
        return holder
    }

    // Replace the contents of a view (invoked by the layout manager)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above extends DirectoryViewHolder, so this check passes for them,
        // and each bind checks the item type itself.
        if (holder is DirectoryViewHolder) {
            holder.bind(items[position])
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].javaClass.hashCode()

    open inner class DirectoryViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {

        open fun bind(directoryAdapterData: MenuItem) {
            // The base holder binds nothing; subclasses handle their own item types.
        }

        fun getView(): View = view
    }

    /**
     * Serves TextItem (text from a resource id), TextStringItem (literal text) and the
     * unknown-type fallback.
     */
    inner class TitleViewHolder(private val root: TextView) :
        DirectoryViewHolder(root) {

        override fun bind(directoryAdapterData: MenuItem) {
            if (directoryAdapterData is MenuItem.TextItem) {
                root.setText(directoryAdapterData.stringId)
            } else if (directoryAdapterData is MenuItem.TextStringItem) {
                root.text = directoryAdapterData.text
            }
        }
    }

    inner class CallbackViewHolder(private val binding: IconLabelBinding) :
        DirectoryViewHolder(binding.root) {

        override fun bind(directoryAdapterData: MenuItem) {
            if (directoryAdapterData is MenuItem.ActionItem) {
                binding.secondLabel.setText(directoryAdapterData.stringId)
                binding.secondIcon.setImageResource(directoryAdapterData.iconId)
                // A null actionIconId clears the icon, so a recycled row does not keep the
                // previous item's icon.
                directoryAdapterData.actionIconId?.let {
                    binding.firstIcon.setImageResource(it)
                } ?: binding.firstIcon.setImageDrawable(null)

                // The listener is reset on every bind, so a recycled row runs the action of its
                // current item.
                getView().setOnClickListener { onItemClick(directoryAdapterData, it) }
                val descriptionId = directoryAdapterData.descriptionId
                // A null descriptionId hides the label. Otherwise the label is set and made
                // visible again, since a recycled row may have been hidden before.
                if (descriptionId == null) {
                    binding.firstLabel.visibility = View.GONE
                } else {
                    binding.firstLabel.setText(descriptionId)
                    binding.firstLabel.visibility = View.VISIBLE
                }
            }
        }

        private fun onItemClick(directoryAdapterData: MenuItem, view: View) {
            (directoryAdapterData as MenuItem.ActionItem).also {
                it.action()
            }
        }
    }

    inner class LinkViewHolder(private val binding: IconLabelBinding) :
        DirectoryViewHolder(binding.root) {

        override fun bind(directoryAdapterData: MenuItem) {
            if (directoryAdapterData is MenuItem.SubmenuItem) {
                binding.firstLabel.visibility = View.GONE
                binding.secondLabel.setText(directoryAdapterData.stringId)
                binding.secondIcon.setImageResource(directoryAdapterData.iconId)
                directoryAdapterData.actionIconId?.let {
                    binding.firstIcon.setImageResource(it)
                } ?: binding.firstIcon.setImageDrawable(null)

                getView().setOnClickListener { onItemClick(directoryAdapterData, it) }
            }
        }

        private fun onItemClick(directoryAdapterData: MenuItem, view: View) {
            (directoryAdapterData as MenuItem.SubmenuItem).also {
                // Hands the child items and title id to the callback; the adapter does not change
                // its own list here.
                submenuCallback.invoke(it.submenu, it.stringId)
            }
        }
    }
}
