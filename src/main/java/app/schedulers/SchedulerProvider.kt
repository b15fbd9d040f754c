package app.schedulers

import io.reactivex.Scheduler

/**
 * The RxJava schedulers work is subscribed and observed on, injected so tests can run everything
 * on one thread.
 */
interface SchedulerProvider {

    /** Blocking work: network, disk, database. */
    fun io(): Scheduler

    /** The Android main thread, where views are updated. */
    fun ui(): Scheduler

    /** CPU-bound work. */
    fun computation(): Scheduler

    fun main(): Scheduler = ui()

    fun mainThread(): Scheduler = ui()

    val ioScheduler: Scheduler
        get() = io()

    val mainScheduler: Scheduler
        get() = ui()
}
