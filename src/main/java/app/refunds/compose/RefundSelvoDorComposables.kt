package app.refunds.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selridex.feature.refunds.refundticketselection.mvi.drawTitle
import gallania.dividers.DividerBottomPage

internal object RefundSelvoDorComposables {

    /**
     * Draws the list title.
     */
    val selvoDorLambda1: @Composable LazyItemScope.() -> Unit = {
        drawTitle()
    }

    /**
     * Draws the bottom-page divider.
     */
    val selvoDorLambda2: @Composable LazyItemScope.() -> Unit = {
        DividerBottomPage()
    }
}
