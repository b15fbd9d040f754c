/*
 * Binds an alternative payment method row, taking its title and icon from resource ids in the
 * PayWithMethodItem and its check state from isSelected. The row has two routes to the callback.
 * Changing the check writes the new value into the item and then reports it. Tapping the row goes
 * through an Observable throttled to the first tap per two seconds and reports the item without
 * changing it. Both routes pass the same item instance.
 */
package app.listitems

import androidx.core.content.ContextCompat
import app.log.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.binding3.PayWithAltMethodItemBinding
import com.selridex.gallania.listview.ListItemSmallView
import com.selridex.gallania.listview.ListItemView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import payment.cards.LayoutItem
import payment.cards.PayWithMethodItem

class SelectableViewHolder(private val binding: PayWithAltMethodItemBinding) : ListItemViewHolder(binding.root) {
    override fun bind(viewData: LayoutItem, onItemClick: ((LayoutItem) -> Unit)?) {
        // Other item types return before anything is set, leaving the recycled view as it was.
        if (viewData !is PayWithMethodItem) return

        val listItemView: ListItemView = binding.listItemView

        listItemView.apply {
            labelText = context.resources.getString(viewData.titleRes)

            setIconStart(ContextCompat.getDrawable(context, viewData.drawableRes), true)

            setChecked(viewData.isSelected)

            setOnCheckChangedListener(object : ListItemSmallView.OnCheckChangedListener {
                override fun onCheckChanged(isChecked: Boolean) {
                    viewData.isSelected = isChecked
                    if (onItemClick != null) {
                        onItemClick(viewData)
                    } else {
                        Logger2.verbose(
                            CardViewHolder::class.java.name,
                            "Click listener invoked with no function"
                        )
                    }
                }
            })

            // This click listener sits on the list item view itself, apart from the check listener
            // above, so a plain row tap does not change isSelected here.
            Observable.create { subscriber: ObservableEmitter<Int> ->
                listItemView.setOnClickListener { subscriber.onNext(1) }
            }
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (onItemClick != null) {
                        onItemClick(viewData)
                    } else {
                        Logger2.verbose(
                            SelectableViewHolder::class.java.name,
                            "Click listener invoked with no function"
                        )
                    }
                }
            tag = 0
        }
    }
}
