/*
 * Turns clicks on a View into an RxJava stream by installing a click listener on each
 * subscription.
 */
package app.ticketsearch

import android.view.View
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class ViewClickObservable<V : Any> constructor(private val view: View) :
    ObservableOnSubscribe<V> {
    override fun subscribe(subscriber: ObservableEmitter<V>) {
        view.setOnClickListener {
            subscriber.onNext(1 as V)
        }
        // Disposal clears the listener; since a view holds only one, a newer subscription replaces
        // an older one's.
        subscriber.setCancellable { view.setOnClickListener(null) }
    }
}
