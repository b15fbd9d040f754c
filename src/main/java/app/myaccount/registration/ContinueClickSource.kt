package app.myaccount.registration

import android.view.View

// Emits 1 on every click of the view.
class ContinueClickSource<T> : io.reactivex.q_2<Any> {

    private final val view: View

    constructor(view: View) {
        this.view = view
    }

    /**
     * Each subscription installs a new listener and replaces the previous one, so earlier
     * subscribers stop receiving clicks.
     */
    override fun a(subscriber: io.reactivex.p_2<Any>) {
        view.setOnClickListener(ContinueClickListener(subscriber))
    }

    class ContinueClickListener : View.OnClickListener {

        private val subscriber: io.reactivex.p_2<Any>

        constructor(subscriber: io.reactivex.p_2<Any>) {
            this.subscriber = subscriber
        }

        override fun onClick(view: View) {
            // The value is a constant; only the fact that a click happened matters.
            subscriber.onNext(1)
        }
    }
}
