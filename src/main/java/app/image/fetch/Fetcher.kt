package app.image.fetch

import app.image.request.FetchOptions

/**
 * Turns one input into another for image loading; null means this fetcher does not handle the
 * input, so the next one may be tried.
 */
interface Fetcher<T : Any, R : Any> {
    fun fetch(data: T, options: FetchOptions): R?
}
