package app.constraint

/**
 * This text, or the fallback's when it is null or empty.
 */
fun String?.orDefault(fallback: () -> String): String = if (isNullOrEmpty()) fallback() else this
