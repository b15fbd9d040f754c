/*
 * A suspending function object that loads a bitmap from an optional URL string through the
 * fragment's bitmapUtils and shows it.
 */
package com.selridex.feature.refunds.refundsummary.mvp

import android.widget.ImageView
import kotlinx.coroutines.CoroutineScope

internal class RestoreImageCoroutine(
        private val pendingView: ImageView,
        private val fragment: RefundSummaryFragment,
        private val imageUrl: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null URL passes null to setImageBitmap, so the view is left without an image.
        pendingView.setImageBitmap(imageUrl?.let { fragment.bitmapUtils.getBitmap(android.net.Uri.parse(it)) })
    }
}
