package com.selridex.feature.refunds.refundreasondetail.mvi

import intents.BaseIntent

/**
 * Submit is the only intent. It carries no data; the reason text goes through the presenter
 * instead.
 */
sealed class RefundReasonDetailIntent : BaseIntent {
    object Submit : RefundReasonDetailIntent()
}
