package com.selridex.feature.refunds.refundreasondetail.mvi

/** The explanation the passenger wrote for the refund reason, handed in when they continue. */
data class RefundReasonDetailModel(val text: String)
