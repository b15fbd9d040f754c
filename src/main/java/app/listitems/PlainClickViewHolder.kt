/*
 * A row whose only behaviour is a throttled click: each tap on the item view is emitted through an
 * Observable, and throttleFirst lets one through per two seconds. The callback then runs on the
 * main thread.
 */
package app.listitems

import android.view.View
import app.log.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import payment.cards.LayoutItem
import payment.cards.NewCardItem

class PlainClickViewHolder(itemView: View) : ListItemViewHolder(itemView) {
    override fun bind(viewData: LayoutItem, onItemClick: ((LayoutItem) -> Unit)?) {
        val view = view
        Observable.create { subscriber: ObservableEmitter<Int> ->
            view.setOnClickListener { subscriber.onNext(1) }
        }
            .throttleFirst(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (onItemClick != null) {
                    // A fresh NewCardItem is sent on every delivered click; the bound LayoutItem
                    // is ignored.
                    onItemClick(NewCardItem())
                } else {
                    Logger2.verbose(
                        PlainClickViewHolder::class.java.name,
                        "Click listener invoked with no function"
                    )
                }
            }
        view.tag = 0
    }
}
