package util

/** The block's result on this value and the other, or null when either is null. */
inline fun <A : Any, B : Any, R> A?.combine(other: B?, block: (A, B) -> R): R? =
    if (this != null && other != null) block(this, other) else null
