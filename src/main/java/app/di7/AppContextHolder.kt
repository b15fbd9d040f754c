/*
 * Keeps a single process-wide Context; reading appContext before it is assigned throws.
 */
package app.di7

import android.content.Context

object AppContextHolder {
    lateinit var appContext: Context
}
