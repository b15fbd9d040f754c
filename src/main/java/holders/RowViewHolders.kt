/*
 * Binds the carriage list's rows. bind picks a Counter position from the RowItem's subtype, and
 * bindCar fills a car row's four views by id. The seven subclasses add no code, so each of them
 * binds exactly as RowViewHolder does.
 */
package holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import carriage.Counter
import com.southwesttrains.journeyplanner.R
import tickets.list.Carriage
import tickets.list.RowItem

/** A row of the carriage list; car rows show the coach's letter, class, drawable and how busy it is. */
open class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * occupancyPresent changes only rows whose coach has no capacity text (see bindCar); other
     * rows ignore it.
     */
    open fun bind(item: RowItem, occupancyPresent: Boolean) {
        // The Counter chosen here reaches only getCapacityDrawable, so a coach's place in the
        // train can change its picture but none of its text.
        when (item) {
            is RowItem.FirstCarItem -> bindCar(item.data, Counter.Front, occupancyPresent)
            is RowItem.MiddleCarItem -> bindCar(item.data, Counter.Middle, occupancyPresent)
            is RowItem.LastCarItem -> bindCar(item.data, Counter.Back, occupancyPresent)
            is RowItem.CarItem -> bindCar(item.data, Counter.Old, occupancyPresent)
            // Header, footer and separator rows show only their layout's fixed content.
            else -> Unit
        }
    }

    /**
     * requireViewById throws when an id is missing, so every layout bound as a car row must hold
     * carriageLetter, carriageFirstClass, carriageCapacity and carriageImage.
     */
    private fun bindCar(carriage: Carriage, counter: Counter, occupancyPresent: Boolean) {
        itemView.requireViewById<TextView>(R.id.carriageLetter).text = carriage.displayText
        itemView.requireViewById<TextView>(R.id.carriageFirstClass).apply {
            val first = carriage.firstClassText
            // Visibility is set on every bind, not only when text is present, because holders are
            // reused: a row that last showed a first-class coach would otherwise keep that label.
            visibility = if (first == null) View.GONE else View.VISIBLE
            if (first != null) setText(first)
        }
        itemView.requireViewById<TextView>(R.id.carriageCapacity).apply {
            val capacity = carriage.capacityText
            // Rows keep the capacity line's room when any coach reports occupancy, so they line up.
            visibility = if (capacity != null) View.VISIBLE else if (occupancyPresent) View.INVISIBLE else View.GONE
            if (capacity != null) setText(capacity)
        }
        itemView.requireViewById<ImageView>(R.id.carriageImage).apply {
            val drawable = carriage.getCapacityDrawable(counter)
            // Clearing the image when there is no drawable keeps a reused row from showing the
            // previous coach's picture.
            if (drawable != null) setImageResource(drawable) else setImageDrawable(null)
        }
    }
}

/**
 * These holders add no code: what a row shows depends only on the RowItem passed to bind, not on
 * which of these classes holds it.
 */
class HeaderViewHolder(view: View) : RowViewHolder(view)
class FooterViewHolder(view: View) : RowViewHolder(view)
class SeparatorViewHolder(view: View) : RowViewHolder(view)
class FirstCarViewHolder(view: View) : RowViewHolder(view)
class MiddleCarViewHolder(view: View) : RowViewHolder(view)
class LastCarViewHolder(view: View) : RowViewHolder(view)
class CarViewHolder(view: View) : RowViewHolder(view)
