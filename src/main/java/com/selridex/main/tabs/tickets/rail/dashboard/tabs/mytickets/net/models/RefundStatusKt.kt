/*
 * Parses refund codes, decides whether a status can be refunded and looks up remote-config display
 * text for a status.
 */
@file:JvmName("RefundStatusKt")

package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import app.config2.RemoteConfigProvider

fun String.toRefundStatus(): RefundStatus {
    RefundStatus.values().forEach {
        if (this.equals(it.value, ignoreCase = true)) return it
    }

    return RefundStatus.UNKNOWN
}

/**
 * Only a missing status or REFUND_DECLINED counts as refundable, so UNKNOWN returns false.
 */
fun RefundStatus?.isRefundable(): Boolean = this == null || this == RefundStatus.REFUND_DECLINED

fun RefundStatus?.getDescription(remoteConfigProvider: RemoteConfigProvider): String? {
    val keyCopies = remoteConfigProvider.getRefundStatusCopies() ?: return null
    return keyCopies.firstOrNull { it.key?.toRefundStatus() == this }?.copy
}
