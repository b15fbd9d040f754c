package app.image.request

import android.content.Context

/**
 * What a fetcher gets beside its input: the context whose package and resources it looks in.
 */
class FetchOptions(val context: Context)
