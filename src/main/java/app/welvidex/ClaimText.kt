/*
 * Pairs a title string resource with a body resource that may be null.
 */
package app.welvidex

import androidx.annotation.StringRes

data class ClaimText(
    @StringRes val title: Int,
    @StringRes val body: Int?
)
