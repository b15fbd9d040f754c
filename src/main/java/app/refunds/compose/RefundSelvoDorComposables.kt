package app.refunds.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.selridex.feature.refunds.refundticketselection.mvi.drawTitle
import gallania.dividers.DividerBottomPage

internal object RefundSelvoDorComposables {

    /**
     * Draws the list title; the key and trace text must pair with this lambda for tracing and
     * recomposition to match.
     */
    val selvoDorLambda1:
        (LazyItemScope.(Composer, Int) -> Unit) = composableLambdaInstance(
        key = -1733418465,
        tracked = false,
    ) { _: LazyItemScope, composer: Composer, it: Int ->
        // Skip only when nothing changed and the composer allows skipping
        if ((it and 0b0101_0001) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                // Tracing runs only while a trace is recording, so normal frames pay nothing for
                // it.
                traceEventStart(
                    -1733418465,
                    it,
                    -1,
                    "com.selridex.feature.refunds.refundticketselection.mvi.ComposableSingletons\$RefundSelvoDorComposableKt.lambda-1.<anonymous> (RefundSelvoDorComposable.kt:118)"
                )
            }
            drawTitle(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Skipping must still close the group, otherwise the composer's slot table falls out
            // of step.
            composer.skipToGroupEnd()
        }
    } as (LazyItemScope.(Composer, Int) -> Unit)

    /**
     * Draws the bottom-page divider; it uses the same skip check as the title lambda.
     */
    val selvoDorLambda2:
        (LazyItemScope.(Composer, Int) -> Unit) = composableLambdaInstance(
        key = 713762791,
        tracked = false,
    ) { _: LazyItemScope, composer: Composer, it: Int ->
        if ((it and 0b0101_0001) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    713762791,
                    it,
                    -1,
                    "com.selridex.feature.refunds.refundticketselection.mvi.ComposableSingletons\$RefundSelvoDorComposableKt.lambda-2.<anonymous> (RefundSelvoDorComposable.kt:147)"
                )
            }
            DividerBottomPage(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    } as (LazyItemScope.(Composer, Int) -> Unit)
}
