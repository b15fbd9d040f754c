/*
 * Adapts clicks on one view into an RxJava observable: each subscription sets a listener that
 * emits 1 per click, and cancellation clears the view's listener.
 */
package app.myaccount.registration

import android.view.View

// Emits 1 on every click of the view.
class CancelClickSource<T> : io.reactivex.ObservableOnSubscribe<Any> {

    private final val view: View

    constructor(view: View) {
        this.view = view
    }

    override fun subscribe(subscriber: io.reactivex.ObservableEmitter<Any>) {
        view.setOnClickListener(CancelClickListener(subscriber))
        // Clears the listener without checking whose it is, so cancelling an older subscription
        // also removes a listener set by a later one on the same view.
        subscriber.setCancellable { view.setOnClickListener(null) }
    }

    class CancelClickListener : View.OnClickListener {

        private val subscriber: io.reactivex.ObservableEmitter<Any>

        constructor(subscriber: io.reactivex.ObservableEmitter<Any>) {
            this.subscriber = subscriber
        }

        override fun onClick(view: View) {
            subscriber.onNext(1)
        }
    }
}
