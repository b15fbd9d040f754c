package recyclerview

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapters.BaseViewHolder

/** The name the ticket details lists use for the adapter's row holder. */
typealias BaseAdapterViewHolder<T> = BaseViewHolder<T>

/**
 * A list of [BaseSeatItem] rows: each row is inflated from the item's layout, which is its view
 * type, handed to [createViewHolder], and bound to its item.
 */
abstract class BaseAdapter<VH : BaseViewHolder<in T>, T : BaseSeatItem>(
    open var dataSet: List<T>
) : RecyclerView.Adapter<VH>() {

    /** The holder for [view], already inflated from the layout [viewType] names. */
    abstract fun createViewHolder(view: View, viewType: Int): VH

    override fun getItemViewType(position: Int): Int = dataSet[position].layoutId

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view: View = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return createViewHolder(view, viewType)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(dataSet[position])
    }

    override fun getItemCount(): Int = dataSet.size

    /** Replaces the rows; adapters that can tell what changed override this with a diff. */
    @SuppressLint("NotifyDataSetChanged")
    open fun setDataset(adapterDataset: List<T>) {
        dataSet = adapterDataset
        notifyDataSetChanged()
    }

    open fun updateDataSet(adapterDataset: List<T>) = setDataset(adapterDataset)
}
