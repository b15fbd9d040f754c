/*
 * Submit is the only event; the presenter dispatches it on each submission.
 */
package com.selridex.feature.refunds.refundreasondetail.mvi

import app.styleable.Event

sealed class RefundReasonDetailIntent : Event {
    object Submit : RefundReasonDetailIntent()
}
