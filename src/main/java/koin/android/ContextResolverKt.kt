/*
 * Fetches the Context registered in this scope and reports any failure as a KoinException that
 * names androidContext().
 */
package koin.android

import android.content.Context
import errors.KoinException
import scope.Scope

fun Scope.resolveContext(): Context {
    return try {
        resolveInstance<Context>()
    } catch (e: Exception) {
        throw KoinException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
