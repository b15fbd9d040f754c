/*
 * Adapts clicks on one view into an RxJava observable: each subscription sets a listener on the
 * view that emits 1 per click, and cancellation takes that listener off again.
 */
package app.myaccount.registration

import android.view.View

// Emits 1 on every click of the view.
class BackClickSource<T> : io.reactivex.ObservableOnSubscribe<Any> {

    private final val view: View

    private var current: BackClickListener? = null

    constructor(view: View) {
        this.view = view
    }

    override fun subscribe(subscriber: io.reactivex.ObservableEmitter<Any>) {
        val listener = BackClickListener(subscriber)
        current = listener
        view.setOnClickListener(listener)
        subscriber.setCancellable {
            // The view keeps only one listener, so a later subscription replaces an earlier one;
            // the earlier one's cancel then finds a different current listener and leaves the
            // newer listener in place.
            if (current === listener) {
                current = null
                view.setOnClickListener(null)
            }
        }
    }

    class BackClickListener : View.OnClickListener {

        private val subscriber: io.reactivex.ObservableEmitter<Any>

        constructor(subscriber: io.reactivex.ObservableEmitter<Any>) {
            this.subscriber = subscriber
        }

        override fun onClick(view: View) {
            subscriber.onNext(1)
        }
    }
}
