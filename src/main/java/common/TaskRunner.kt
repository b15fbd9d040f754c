package common

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Runs work off the calling thread, one task after another on a single background thread, so
 * start-up chores do not hold up the main thread.
 */
class TaskRunner(private val executor: ExecutorService = Executors.newSingleThreadExecutor()) {

    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
