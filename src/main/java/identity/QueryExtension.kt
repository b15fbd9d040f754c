/*
 * Turns SQLDelight queries into flows that re-run when their tables change and emit only when the
 * result differs from the previous one.
 */
package identity

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * Emits null when no row matches; executeAsOneOrNull throws when more than one row comes back.
 */
fun <T : Any> Query<T>.asFlowDistinct(): Flow<T?> =
    asFlow()
        .map { it.executeAsOneOrNull() }
        .distinctUntilChanged()

fun <T : Any> Query<T>.asFlowDistinctList(): Flow<List<T>> =
    asFlow()
        .mapToList()
        .distinctUntilChanged()
