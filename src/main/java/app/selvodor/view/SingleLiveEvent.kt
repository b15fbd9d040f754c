/*
 * Wraps each registered observer so that it forwards a change only while a shared pending flag is
 * set. setValue raises the flag before dispatching. The first wrapper to see the value clears the
 * flag, so other observers and later re-deliveries, such as after a lifecycle restart, get
 * nothing.
 */
package app.selvodor.view

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.log.Logger2 as Logger
import java.util.concurrent.atomic.AtomicBoolean

// LiveData that delivers each set value at most once, to a single observer.
class SingleLiveEvent<T: Any> : MutableLiveData<T>() {
    /**
     * True from a setValue until the first wrapped observer consumes that value.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasObservers()) {
            // Extra observers are still registered, but they race on the one flag.
            Logger.trace("Multiple observers registered but only one will be notified of changes.")
        }

        super.observe(
            owner,
            Observer { value ->
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(value)
                }
            }
        )
    }

    @MainThread
    override fun setValue(value: T?) {
        // The flag must be raised before super.setValue dispatches, or the wrapper would find it
        // false and drop the value.
        pending.set(true)
        super.setValue(value)
    }
}
