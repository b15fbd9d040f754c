/*
 * Adapts an owner-supplying function into a zero-argument Lambda, and each invoke calls producer
 * again with no caching.
 */
package app.wallet5

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Returns the [ViewModelStoreOwner] supplied by [producer].
 */
class OwnerProducer(private val producer: () -> ViewModelStoreOwner) : Lambda<ViewModelStoreOwner>(0), () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = producer()
}
