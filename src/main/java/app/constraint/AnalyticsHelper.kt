package app.constraint

/**
 * Null-safe helpers: each runs its block only when every value it is given is non-null (a list:
 * non-empty), and returns the block's result, or null when it did not run.
 */
object AnalyticsHelper {

    @JvmStatic
    inline fun <A : Any, B : Any, R> letBoth(a: A?, b: B?, block: (A, B) -> R): R? =
        if (a != null && b != null) block(a, b) else null

    @JvmStatic
    inline fun <A : Any, B : Any, C : Any, R> letAll(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        if (a != null && b != null && c != null) block(a, b, c) else null

    @JvmStatic
    inline fun <A : Any, B : Any, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? = letBoth(a, b, block)

    @JvmStatic
    inline fun <A : Any, B : Any, C : Any, R> safeLet(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
        letAll(a, b, c, block)

    @JvmStatic
    inline fun <A : Any, B : Any, C : Any, D : Any, R> safeLet(
        a: A?, b: B?, c: C?, d: D?, block: (A, B, C, D) -> R
    ): R? = if (a != null && b != null && c != null && d != null) block(a, b, c, d) else null

    @JvmStatic
    inline fun <A : Any, B : Any, R> choose(a: A?, b: B?, block: (A, B) -> R): R? = letBoth(a, b, block)

    @JvmStatic
    inline fun <A : Any, B : Any, R> collect(a: A?, b: B?, block: (A, B) -> R): R? = letBoth(a, b, block)

    @JvmStatic
    inline fun <A : Any, B : Any, R> withJourney(a: A?, b: B?, block: (A, B) -> R): R? = letBoth(a, b, block)

    /** Runs [block] with the from and to stations when both are set. */
    @JvmStatic
    inline fun <A : Any, B : Any, R> validateStations(a: A?, b: B?, block: (A, B) -> R): R? = letBoth(a, b, block)

    @JvmStatic
    inline fun <A : Any, B : Any, R> withActivityAndView(a: A?, b: B?, block: (A, B) -> R): R? =
        letBoth(a, b, block)

    @JvmStatic
    inline fun <A : Any, R> ifNotNull(a: A?, block: (A) -> R): R? = if (a != null) block(a) else null

    @JvmStatic
    inline fun <T, R> ifNotEmpty(list: List<T>?, block: (List<T>) -> R): R? =
        if (!list.isNullOrEmpty()) block(list) else null
}

/** As [AnalyticsHelper.safeLet], for callers that import the function itself. */
inline fun <A : Any, B : Any, R> safeLet(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

inline fun <A : Any, B : Any, C : Any, R> safeLet(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
    if (a != null && b != null && c != null) block(a, b, c) else null
