/*
 * Holds two composable lazy-list item lambdas, one drawing the title and the other a bottom-page
 * divider.
 */
package app.refunds.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selridex.feature.refunds.refundticketselection.mvi.DrawTitle
import gallania.dividers.DividerBottomPage

/**
 * Because these are vals of an object, each lambda is created once and shared by every caller.
 */
internal object RefundSelvoDorComposables {

    /**
     * Draws the list title.
     */
    val selvoDorLambda1: @Composable LazyItemScope.() -> Unit = {
        DrawTitle()
    }

    /**
     * Draws the bottom-page divider.
     */
    val selvoDorLambda2: @Composable LazyItemScope.() -> Unit = {
        DividerBottomPage()
    }
}
