/*
 * Defines the intents the reason-detail screen sends to its presenter.
 */
package com.selridex.feature.ralrilin.reasondetail.mvi

import com.selridex.app.model.selvodor.RalriLinRequestWL

sealed class ReasonDetailIntent {
    data class Init(val ticketId: String, val request: RalriLinRequestWL) : ReasonDetailIntent()
    data class Continue(val description: String) : ReasonDetailIntent()
    object RetryIntent : ReasonDetailIntent()
}
