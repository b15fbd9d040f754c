/*
 * Shows a stored card's logo and masked number, and turns taps on the whole row into callbacks
 * carrying a new PaymentCardItem built from the same card data. Clicks pass through an Observable
 * with throttleFirst, so only the first tap in each two-second window is delivered, on the main
 * thread.
 */
package app.listitems

import app.log.Logger2
import io.reactivex.android.schedulers.AndroidSchedulers
import app.ui.binding3.ItemPaymentCardBinding
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import payment.cards.LayoutItem
import payment.cards.PaymentCardItem
import payment.cards.logoFromValue

class PaymentCardViewHolder(private val binding: ItemPaymentCardBinding) : ListItemViewHolder(binding.root) {
    override fun bind(viewData: LayoutItem, onItemClick: ((LayoutItem) -> Unit)?) {
        val view = view
        if (viewData is PaymentCardItem) {
            val model = viewData.cardData
            // A null card type is looked up as an empty string.
            binding.cardLogo.setImageResource(logoFromValue(model.cardType.orEmpty()).logoDrawable)
            binding.maskedCardNumber.text = model.maskedCardNumber

            Observable.create { subscriber: ObservableEmitter<Int> ->
                view.setOnClickListener { subscriber.onNext(1) }
            }
                .throttleFirst(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (onItemClick != null) {
                        onItemClick(PaymentCardItem(viewData.cardData))
                    } else {
                        Logger2.verbose(
                            PaymentCardViewHolder::class.java.name,
                            "Click listener invoked with no function"
                        )
                    }
                }
        }
        // The tag is set even when the item is not a PaymentCardItem; in that case the row's views
        // keep their earlier content.
        view.tag = 0
    }
}
